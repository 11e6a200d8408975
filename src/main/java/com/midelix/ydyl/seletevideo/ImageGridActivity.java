package com.midelix.ydyl.seletevideo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Video picker: lists the device's videos from MediaStore, newest first, and returns the tapped
 * one's file "path" (String) and "size" (long, bytes) with RESULT_OK.
 */
public class ImageGridActivity extends BaseActivity {
    /**
     * paths, sizes and the shown names are filled in step, so one list position indexes all three.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<Long> sizes = new ArrayList<>();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_grid;
    }

    @Override
    protected void initView() {
        setBaseTitle("选择视频");
    }

    @Override
    protected void initData() {
        List<String> names = new ArrayList<>();
        // Columns are read by index in projection order: 0 path, 1 size, 2 display name.
        // Reordering the projection means changing those indexes.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves all lists empty, so tv_empty is shown.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                sizes.add(cursor.getLong(1));
                // The size is shown in MB with one decimal, e.g. 5242880 bytes gives "(5.0M)".
                // Locale.US keeps the decimal point a dot.
                names.add(String.format(Locale.US, "%s  (%.1fM)", cursor.getString(2), cursor.getLong(1) / 1024f / 1024f));
            }
            cursor.close();
        }
        ListView lv_video = (ListView) findViewById(R.id.lv_video);
        lv_video.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        findViewById(R.id.tv_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        lv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("path", paths.get(position));
                // Unboxed so that the long overload of putExtra is chosen, matching the documented
                // "size" type.
                data.putExtra("size", sizes.get(position).longValue());
                setResult(RESULT_OK, data);
                SwitchActivityManager.exitActivity(ImageGridActivity.this);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void otherViewClick(View view) {
    }
}
