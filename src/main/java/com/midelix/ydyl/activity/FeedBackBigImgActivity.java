/*
 * Shows a full-screen, swipeable pager of zoomable images whose paths come in the starting intent,
 * with a counter such as 2/5 and a popup to delete the current image. initView reads the paths and
 * start index and builds the popup, initData attaches a pager adapter over the path list, and
 * initListener wires page changes and the popup buttons. Each deletion records the current index,
 * and leaving by the back view, the back key or deleting the last image returns those indices as
 * extra delete_imgs with result code 666.
 */
package com.midelix.ydyl.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBigImgActivity extends BaseActivity {
    @BindView(R.id.feedback_bigimg_back)
    TextView feedbackBigimgBack;
    @BindView(R.id.feedback_bigimg_delete)
    TextView feedbackBigimgDelete;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.visible_count)
    TextView visibleCount;
    List<String> mlist = new ArrayList<>();
    int count = 0;
    /**
     * Page last reported by onPageSelected; the popup's delete button removes this index.
     */
    private int show_item = 0;
    IosPopupWindow iosPopupWindow;
    ViewpagerAdapter viewpagerAdapter;
    View pop_content;
    /**
     * Indices removed, in deletion order; each is an index into the list as it stood at that
     * moment, so deleting the first image twice out of three records 0, 0.
     */
    ArrayList<Integer> mdeleteList = new ArrayList<>();
    TextView pop_cancel;
    TextView pop_delete;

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
        /*中间图*/
        viewpagerAdapter = new ViewpagerAdapter(mlist, mContext);
        // The adapter keeps the list object held in mlist at this point, so later removals from
        // that object change its count.
        viewPager.setAdapter(viewpagerAdapter);
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                visibleCount.setText((position + 1) + "/" + mlist.size());
                show_item = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is added so a start index other than 0 reaches onPageSelected and
        // show_item follows it.
        viewPager.setCurrentItem(count);

        pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
                // Example: with three images and show_item 1, index 1 is recorded, the list drops
                // to two and the counter is redrawn from the pager's current item over 2.
                mdeleteList.add(show_item);
                mlist.remove(show_item);
                // getItemPosition returns POSITION_NONE, so this makes the pager discard and
                // rebuild every page instead of keeping the removed image's view.
                viewpagerAdapter.notifyDataSetChanged();
                visibleCount.setText((viewPager.getCurrentItem() + 1) + "/" + mlist.size());

                // No image left to show: return the recorded deletions and close.
                if (mlist.isEmpty()) {
                    fnishActivity();
                }


            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iosPopupWindow != null && iosPopupWindow.isShowing()) {
                    iosPopupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void initView() {
        AppUtils.fullScreen(this);
        Intent intent = getIntent();
        if (intent != null) {
            mlist = intent.getStringArrayListExtra("imgs");
            count = intent.getIntExtra("count", 0);
        }
        // The counter starts at the start index plus one over the total, e.g. count 0 of 4 shows
        // 1/4.
        visibleCount.setText((count + 1) + "/" + mlist.size());
        // Builds the popup and its two buttons, which initListener attaches handlers to, so it has
        // to run before that.
        initpop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedbackbigimg;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    private void initpop() {
        iosPopupWindow = new IosPopupWindow(mContext, this);
        pop_content = LayoutInflater.from(mContext).inflate(R.layout.pop_feedback_delete, null);
        pop_delete = (TextView) pop_content.findViewById(R.id.pop_feedback_delete);
        pop_cancel = (TextView) pop_content.findViewById(R.id.pop_feedback_cancel);

    }

    /**
     * Pager adapter that creates one zoomable PhotoView per path on demand and removes it when the
     * pager discards it.
     */
    class ViewpagerAdapter extends PagerAdapter {
        private List<String> mlist;
        private Context context;

        public ViewpagerAdapter(List<String> mlist, Context context) {
            this.mlist = mlist;
            this.context = context;

        }

        @Override
        public int getCount() {
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(context);
            AppUtils.loadBitmap(context, R.mipmap.ic_launcher, mlist.get(position), photoView);
            // The page view itself is the key returned to the pager, which is why isViewFromObject
            // compares by identity.
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @OnClick({R.id.feedback_bigimg_back, R.id.feedback_bigimg_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_bigimg_back:
                Intent intent = new Intent();
                intent.putExtra("delete_imgs", mdeleteList);
                setResult(666, intent);
                SwitchActivityManager.exitActivity(this);
                break;
            case R.id.feedback_bigimg_delete:
                // The popup is shown relative to the back view; nothing is removed until its
                // delete button is tapped.
                iosPopupWindow.showPop(pop_content, feedbackBigimgBack);
                break;
        }
    }

    private void fnishActivity() {
        Intent intent = new Intent();
        intent.putExtra("delete_imgs", mdeleteList);
        setResult(666, intent);
        SwitchActivityManager.exitActivity(this);
    }

    /**
     * 返回键:带回已删除的图片位置并退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press returns the result, so holding the back key does not
        // repeat it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("delete_imgs", mdeleteList);
            setResult(666, intent);
            SwitchActivityManager.exitActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
