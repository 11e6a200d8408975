/*
 * Shows a four-page welcome guide in a ViewPager, with a row of indicator dots that follows the
 * selected page. On the last page the dots are hidden and a start button appears; it opens the
 * login screen and leaves this one. initViewPager must run before initPoint, because the dot count
 * comes from viewList. The back key opens a confirmation dialog whose OK callback closes the whole
 * application.
 */
package com.midelix.ydyl.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.adapter.WelComeAdapter;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ClearContentDialog.DialogCallBack {

    Long mExitTime;
    ClearContentDialog clearContentDialog;
    @BindView(R.id.welconme_viewpager)
    ViewPager welconmeViewpager;
    @BindView(R.id.guide_ll_point)
    LinearLayout pointLayout;

    @BindView(R.id.guide_ib_start)
    TextView ib_start;
    int[] imageIdArray;
    private List<View> viewList;
    private ImageView iv_point;
    private ImageView[] ivPointArray;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        initViewPager();
        initPoint();
        // Records true through ConfigUtils.saveGuide as soon as the pages are built, before the
        // user reaches the start button.
        ConfigUtils.saveGuide(true);
    }

    private void initPoint() {
        // Creates one dot per page; only the first starts in the pressed image, matching page 0.
        ivPointArray = new ImageView[viewList.size()];
        for (int i = 0; i <viewList.size(); i++) {
            iv_point = new ImageView(this);
            // The dot size and left margin are produced by passing pixel values through
            // UiSizeHelper.px2dip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiSizeHelper.px2dip(mContext, 140), UiSizeHelper.px2dip(mContext, 24));
            params.setMargins(UiSizeHelper.px2dip(mContext, 80), 0, 0, 0);
            iv_point.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_point.setLayoutParams(params);
            ivPointArray[i] = iv_point;
            if (i == 0) {
                iv_point.setBackgroundResource(R.mipmap.lock_pattern_node_pressed);
            } else {
                iv_point.setBackgroundResource(R.mipmap.lock_pattern_node_normal);
            }
            pointLayout.addView(ivPointArray[i]);
        }
    }

    private void initViewPager() {
        // The page count comes from this array: four images, so the last page index is 3.
        imageIdArray = new int[]{R.mipmap.welcome_img_1, R.mipmap.welcome_img_2, R.mipmap.welcome_img_3, R.mipmap.welcome_img_4};
        viewList = new ArrayList<>();
        ImageView imageView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int j = 0; j < imageIdArray.length; j++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageDrawable(getResources().getDrawable(imageIdArray[j]));
            viewList.add(imageView);
        }
        welconmeViewpager.setAdapter(new WelComeAdapter(viewList));
        welconmeViewpager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < imageIdArray.length; i++) {
            // Each pass marks the selected dot pressed and resets every other dot. For example,
            // position 2 leaves dot 2 pressed and dots 0, 1 and 3 normal.
            ivPointArray[position].setBackgroundResource(R.mipmap.lock_pattern_node_pressed);
            if (position != i) {
                ivPointArray[i].setBackgroundResource(R.mipmap.lock_pattern_node_normal);
            }
        }

        // Only the last page (index 3 here) shows the start button and hides the dot row; leaving
        // that page reverses this.
        if (position == imageIdArray.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.GONE);
        } else {
            ib_start.setVisibility(View.GONE);
            pointLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initListener() {
        ib_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.startLoginActivity(mContext);
                // Leaves the welcome screen after starting login, so back does not return to the
                // guide.
                SwitchActivityManager.exitSplash(WelcomeActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        clearContentDialog = new ClearContentDialog(mContext, 1);
        clearContentDialog.setDialogCallBack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the exit confirmation instead of closing the screen. Returning true for
            // every key code consumes all key-down events, not only back.
            clearContentDialog.show();
        }
        return true;
    }

    public void exitMainApp() {
        MyApplication.getmApplication().exitApp();
        System.exit(0);
    }


    @Override
    public void clickokBtn() {
        clearContentDialog.cancel();
        finish();
        // After finish, the application's exitApp runs and System.exit(0) then ends the process.
        exitMainApp();
    }
}
