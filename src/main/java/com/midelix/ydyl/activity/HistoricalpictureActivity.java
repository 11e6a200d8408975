/*
 * Shows a grid of past pictures, videos and web entries and opens the one tapped. The entries come
 * from the static Constans.Mlist, which must be filled before this screen starts; initData takes
 * it into mList and the adapter, and onDestroy sets it back to null. A tap picks the target from
 * the entry's type: a web view with its share link, or the picture-and-video viewer with a cached
 * video path or a picture value.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.HistoryPicAndVideoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.adapter.HistoricalpictureActivityAdadpter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.utils.FileUtil;

import java.util.ArrayList;

public class HistoricalpictureActivity extends BaseActivity {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    HistoricalpictureActivityAdadpter adadpter;
    /**
     * Reference to the shared list taken in initData; every tap reads its entry from here by
     * position.
     */
    ArrayList<HistoryPicAndVideoEntity> mList;
    int p_current = -1;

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
    protected void initData() {
        mList = Constans.Mlist;
        adadpter = new HistoricalpictureActivityAdadpter(mContext);
        adadpter.clear();
        adadpter.setmList(mList);
        gridView.setAdapter(adadpter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types other than 1, 2 and 3 do nothing on tap.
                int Type = mList.get(position).getType();
                if (Type == 3) {
                    // Type 3 entries open a web view with the entry's share type, title and share
                    // link.
                    SwitchActivityManager.startBaseWebViewActivityCard(mList.get(position).getTypeShare(),
                            mContext, mList.get(position).getTitile(), mList.get(position).getShareLink());
                } else if (Type == 2) {
                    // A video, like a picture, opens when the list holds at least one item.
                    if (mList.size() >= 1) {
                        Intent intent = new Intent(HistoricalpictureActivity.this, ShowPicAndVideoActivity.class);
                        // The viewer gets the video's location as resolved by
                        // FileUtil.getCacheFilePath from the stored video path, under the key
                        // video_path; pictures instead pass the stored value under image_path.
                        intent.putExtra("video_path", FileUtil.getCacheFilePath(mList.get(position).getVideo_path()));
                        startActivity(intent);
                    }
                } else if (Type == 1) {
                    if (mList.size() >= 1) {
                        Intent intent = new Intent(HistoricalpictureActivity.this, ShowPicAndVideoActivity.class);
                        intent.putExtra("image_path", mList.get(position).getPic());
                        startActivity(intent);
                    }
                }
            }
        });
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(HistoricalpictureActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this, "#ff2e2e2e");
        // On Android 6.0 and later the decor view also gets the layout-stable flag after the
        // full-screen setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.historical_picture_activity;
    }

    @Override
    protected void otherViewClick(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared list releases it once the screen is gone; the next opening of this
        // screen needs Constans.Mlist set again before it starts.
        Constans.Mlist = null;
    }
}
