/*
 * Shows a full-screen pager of images given as strings in the intent extras "imgs" and "count",
 * with a "position/total" label and a save button. Each page is a zoomable PhotoView filled by
 * AppUtils.loadBitmap, and tapping any page closes the screen. The adapter and label read imgs, so
 * initView must have filled it before initData builds the adapter. Saving downloads the selected
 * image into save_dir through DownloadUtil with this activity as listener, shows a spinner, and on
 * success closes it and broadcasts a media scan of the saved file.
 */
package com.midelix.ydyl.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DownloadUtil;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.io.File;

public class LookBigSlidePicture extends BaseActivity implements DownloadUtil.OnDownloadListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.visible_count)
    TextView visibleCount;
    /**
     * Image strings from the "imgs" extra; its length is both the page count and the label total.
     */
    private String[] imgs;
    /**
     * Starting page index from the "count" extra, 0 when absent.
     */
    private int count;
    /**
     * Index of the page last selected; the save button downloads imgs at this index.
     */
    private int mposition;
    @BindView(R.id.save)
    TextView save;
    /**
     * Created on the first save tap and reused afterwards.
     */
    private ProgressDialog pd;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Built once when the activity object is created, under the external storage root.
     */
    String save_dir = Environment.getExternalStorageDirectory() + "/jyyd/DownLoadVideoAndPic/";
    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void initData() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new PhotoView is made per page and returned as the page key; isViewFromObject
                // compares by identity, which matches because that key is the view itself.
                PhotoView mPhoto = new PhotoView(LookBigSlidePicture.this);
                mPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchActivityManager.exitActivity(LookBigSlidePicture.this);
                    }
                });

                AppUtils.loadBitmap(mContext, R.mipmap.ic_launcher, (imgs[position]), mPhoto);

                container.addView(mPhoto);

                return mPhoto;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
        // Example: count 2 opens the third image and sets mposition to 2; count 0 is already the
        // pager's first page.
        if (count != 0) {
            viewPager.setCurrentItem(count);
            mposition = count;
        }


    }


    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The label is 1-based: position 0 of 5 images shows "1/5".
                visibleCount.setText(position+1+"/"+imgs.length);
                mposition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download starts before the dialog appears; the dialog only shows a spinner,
                // not progress.
                DownloadUtil.getInstance().download(1, imgs[mposition].toString(), save_dir, LookBigSlidePicture.this);
                if (pd == null) {
                    pd = new ProgressDialog(mContext);
                    pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);  //显示的风格可以有多种
                }
                pd.setMessage("保存中");
                pd.show();
            }
        });

    }

    @Override
    protected void initView() {
        fullScreen(this);
        Intent intent = getIntent();
        if (null != intent) {
            imgs = intent.getStringArrayExtra("imgs");
            count = intent.getIntExtra("count", 0);
        }
        // Example: count 2 with 4 images shows "3/4" before any page change.
        visibleCount.setText(count+1+"/"+imgs.length);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookbigslidepicture;
    }

    @Override
    protected void otherViewClick(View v) {

    }





    /**
     * On API 21 and above the layout extends under a transparent status bar; on API 19–20 the
     * status bar is made translucent; below API 19 nothing changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onDownloadSuccess(String path,File file) {
        toast("保存成功");
        if (pd != null) {
            pd.cancel();
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }

    /**
     * Progress values are not shown.
     */
    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onDownloadFailed() {

    }

}
