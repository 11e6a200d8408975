/*
 * Hosts a three-page contacts pager (messages, recommendations, newest members) and, above it, a
 * one-time panel of suggested users to follow one at a time or all at once. initUisize reads a
 * stored per-uid flag to decide whether the panel shows, and if so asks the presenter for
 * suggestions. The presenter answers through sucessInfo, sucessFollow and sucessBatchFollow, which
 * update mCommentList and refresh the grid. Unless a load opens the empty-list dialog, the list
 * ends with a blank placeholder entry. The grid treats that entry as a dismiss tile and the follow
 * loops skip it. Dismissing the panel, or leaving the page while it shows, stores the flag for the
 * current uid.
 */
package com.midelix.ydyl.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.UserCommentEntity;
import com.midelix.ydyl.Presener.MyContactsFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ContactFragmentView;
import com.midelix.ydyl.Widget.BuildingDialog;
import com.midelix.ydyl.Widget.ExplosionField;
import com.midelix.ydyl.Widget.PagerSlidingTabStrip;
import com.midelix.ydyl.adapter.CommentGridAdapter;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.UiSizeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactsFragment extends BaseFragment<MyContactsFragmentPresener> implements ContactFragmentView {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip  tabs;
    @BindView(R.id.viewpager_contacs)
    ViewPager             viewPager;
    @BindView(R.id.contas_ser)
    ImageView             contas_ser;
    @BindView(R.id.contas_invitation)
    ImageView             contas_invitation;
    @BindView(R.id.tv_one_key)
    TextView              tv_one_key;
    @BindView(R.id.ll_comment_parent)
    LinearLayout          ll_comment_parent;
    @BindView(R.id.ll_comment)
    LinearLayout          ll_comment;
    @BindView(R.id.tv_huan)
    TextView              tv_huan;
    @BindView(R.id.iv_huan)
    ImageView             iv_huan;
    @BindView(R.id.gv_contact)
    GridView              gv_contact;
    @BindView(R.id.tv_jump)
    TextView              tv_jump;
    /**
     * Created at the end of initUisize. It is shown when a suggestion load comes back empty, and
     * its OK button dismisses the panel.
     */
    BuildingDialog        mBuildingDialog;
    CommentGridAdapter    mCommentGridAdapter;
    /**
     * Holds the suggested users plus the trailing placeholder. It is passed to the grid adapter
     * and sent again on each refresh.
     */
    ArrayList<UserCommentEntity.ContentBean> mCommentList = new ArrayList<>();
    /**
     * Set when an empty result arrives while the page is hidden, so setUserVisibleHint can open
     * the dialog once the page becomes visible.
     */
    boolean isShowDialog = false;
    LatestAdditionFragment latestAdditionFragment;
    RecommendForYouFragment recommendForYouFragment;
    MyToastFragment         myToastFragment;
    MyPagerTopAdapter       topAdapter;
    /**
     * True after a batch follow succeeds. It blocks another batch request until the next
     * suggestion load resets it.
     */
    boolean isClickOnKey =false;
    private ExplosionField mExplosionField;
    RotateAnimation rotate;
    /**
     * Grid index of the most recent single follow request, read by sucessFollow to mark that entry
     * as followed.
     */
    int mPosition;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.contactsfragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the messages page gets an argument, fromsource set to contacts_fragment. All three
        // page instances are created here and handed out later by MyPagerTopAdapter, so this must
        // run before the pager asks for pages.
        myToastFragment = new MyToastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fromsource", "contacts_fragment");
        myToastFragment.setArguments(bundle);
        recommendForYouFragment = new RecommendForYouFragment();
        latestAdditionFragment = new LatestAdditionFragment();
    }

    @Override
    protected void release() {
    }

    @Override
    protected MyContactsFragmentPresener loadMPresenter() {
        return new MyContactsFragmentPresener();
    }

    @Override
    protected void initListener() {
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contas_ser.setOnClickListener(mOnClickListener);
        contas_invitation.setOnClickListener(mOnClickListener);
        tv_huan.setOnClickListener(mOnClickListener);
        iv_huan.setOnClickListener(mOnClickListener);
        tv_jump.setOnClickListener(mOnClickListener);
        tv_one_key.setOnClickListener(mOnClickListener);
        gv_contact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps beyond the list are ignored. The last entry is the placeholder, and tapping
                // it dismisses the panel instead of following.
                if (position < mCommentList.size()){
                    if (position == mCommentList.size()-1){
                        hidRecommentUpDate();
                        return;
                    }
                    // For example, with three users plus the placeholder, tapping an unfollowed
                    // user at index 1 stores mPosition 1 and sends that user's uid as text.
                    // Tapping a followed user only shows a toast.
                    if (!mCommentList.get(position).getAttention()){
                        mPosition  = position;
                        mFragmentPrensenter.getFollow(mCommentList.get(position).getUid()+"");
                    }else {
                        toast("已关注");
                    }

                }
            }
        });
        // This dereferences mBuildingDialog, which is created at the end of initUisize, so
        // initUisize must run before initListener. Confirming the dialog dismisses the panel the
        // same way the skip button does.
        mBuildingDialog.setDialogCallBack(new BuildingDialog.DialogCallBack() {
            @Override
            public void clickokBtn() {
                hidRecommentUpDate();
            }
        });
    }
    /**
     * The rotation is built once and reused. Each call starts one 500 ms spin of the refresh icon
     * around its centre, and fillAfter keeps the final angle.
     */
    public void startRoteAnimation(){
        if (rotate == null) {
            rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(500);//设置动画持续时间
            rotate.setRepeatCount(0);//设置重复次数
            rotate.setFillAfter(true);
        }
        iv_huan.startAnimation(rotate);
    }
    @Override
    protected void initUisize() {
        tabs.setIndicatorColorResource(R.color.de30);
        tabs.setIndicatorHeight(UiSizeHelper.dip2px(mContext, 3));
        tabs.setUnderlineColorResource(R.color.white);
        tabs.setTextColor(Color.parseColor("#555555"));
        tabs.setSelectedTextColor(Color.RED);
        tabs.setUnderWidth(false);
        // A limit of 2 keeps all three pages alive while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        topAdapter = new MyPagerTopAdapter(getFragmentManager());
        viewPager.setAdapter(topAdapter);
        tabs.setViewPager(viewPager);
        mCommentGridAdapter = new CommentGridAdapter(mContext,mCommentList);
        gv_contact.setAdapter(mCommentGridAdapter);
        // A missing or false entry for the current uid means the panel has not been dismissed for
        // this user yet. In that case suggestions are requested and the explosion overlay is
        // attached; otherwise the panel stays hidden and mExplosionField stays null.
        if (ConfigUtils.getPeopleEnter().get(ConfigUtils.getUid())==null||
                !ConfigUtils.getPeopleEnter().get(ConfigUtils.getUid())){
            mFragmentPrensenter.getUserCommend();
            ll_comment_parent.setVisibility(View.VISIBLE);
            mExplosionField = ExplosionField.attach2Window(getActivity());
        }else {
            ll_comment_parent.setVisibility(View.GONE);
        }
        mBuildingDialog = new BuildingDialog(mContext);
    }
    /**
     * A message count of 0 turns the tab strip's drag flag off, and any other count turns it on.
     * Calls made before the views are bound are ignored because of the null check.
     */
    public void refreMessage(long mMessage){
        if (tabs!=null)
              if (mMessage == 0){
                  tabs.setIs_drag(false);
              }else {
                  tabs.setIs_drag(true);
              }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void sucessInfo(UserCommentEntity mResult) {
        // A fresh load resets the one-key state, so the batch button turns red and usable again.
        isClickOnKey = false;
        setRedOneKey();
        mCommentList.clear();
        mCommentList.addAll(mResult.getContent());
        // For an empty result on a visible page, the dialog opens now and the flag is cleared
        // again. When the page is hidden, isShowDialog stays set so the dialog opens later.
        if (mCommentList.size()==0){
            isShowDialog = true;
        }
        if (mCommentList.size()==0&&getUserVisibleHint()) {
            mBuildingDialog.show();
            isShowDialog = false;
        }else {
            // trailing placeholder item
            mCommentList.add(new UserCommentEntity.ContentBean());
            // An empty result on a hidden page also reaches this branch, so the grid then holds
            // only the placeholder, and tapping it dismisses the panel.
            mCommentGridAdapter.notifyDataSetChanged(mCommentList);
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible opens a deferred empty-list dialog. Becoming hidden while the panel
        // shows hides it and stores the per-uid flag, so leaving the page counts as dismissing the
        // panel. The null check covers calls made before the views are bound.
        if (isVisibleToUser&&isShowDialog){
            mBuildingDialog.show();
            isShowDialog = false;
        }else if (!isVisibleToUser&&ll_comment_parent!=null&&ll_comment_parent.getVisibility()==View.VISIBLE){
            ll_comment_parent.setVisibility(View.GONE);
            Map<String,Boolean> peopleEnter = ConfigUtils.getPeopleEnter();
            peopleEnter.put(ConfigUtils.getUid(),true);
            // The cast requires getPeopleEnter to return a HashMap; any other Map type would throw
            // ClassCastException here.
            ConfigUtils.savePeopleEnter((HashMap<String, Boolean>) peopleEnter);
        }
    }

    @Override
    public void failInfo(int errorCode, String msg) {

    }

    @Override
    public void sucessFollow(AttentionEntity mResult) {
        // The bounds check skips the update if the list was reloaded to a shorter size after the
        // request was sent.
        if (mPosition<mCommentList.size()){
            mCommentList.get(mPosition).setAttention(true);
            mCommentGridAdapter.notifyDataSetChanged(mCommentList);
            toast("关注成功");
        }

    }

    @Override
    public void failFollow(int errorCode, String msg) {
        toast("关注失败");
    }

    @Override
    public void sucessBatchFollow(AttentionEntity mResult) {
        isClickOnKey = true;
        setHuiOnekey();
        // The loop stops before the last index so the placeholder stays untouched. For example,
        // four entries mark indices 0 to 2.
        for (int i=0;i<mCommentList.size()-1;i++){
            mCommentList.get(i).setAttention(true);
        }
        mCommentGridAdapter.notifyDataSetChanged(mCommentList);
        toast("关注成功");
    }

    @Override
    public void failBatchFollow(int errorCode, String msg) {

    }
    /**
     * Plays the explosion over the panel when the overlay exists and hides the panel 400 ms later
     * so the effect can finish; without an overlay it hides at once. It then stores the per-uid
     * flag and switches the pager to the recommendations page immediately.
     */
    public void hidRecommentUpDate() {
        if (mExplosionField!=null){
            mExplosionField.explode(ll_comment);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_comment_parent.setVisibility(View.GONE);
                Map<String,Boolean> peopleEnter = ConfigUtils.getPeopleEnter();
                peopleEnter.put(ConfigUtils.getUid(),true);
                ConfigUtils.savePeopleEnter((HashMap<String, Boolean>) peopleEnter);
            }
        }, mExplosionField == null ? 0 : 400);
        viewPager.setCurrentItem(1);
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.contas_ser:
                    SwitchActivityManager.startMyConcernedActivity(mContext);
                    break;
                case R.id.contas_invitation:
                    SwitchActivityManager.startInvationWeixinActivity(mContext);
                    break;
                case R.id.iv_huan :
                case R.id.tv_huan:
                    // Refresh requests a new batch and spins the icon once. The spin is not tied
                    // to when the response arrives.
                    mFragmentPrensenter.getUserCommend();
                    startRoteAnimation();
                    break;
                case R.id.tv_jump:
                    hidRecommentUpDate();
                    break;
                case R.id.tv_one_key:
                    // Builds a comma-separated uid list of every real entry, including ones
                    // already followed, and checks whether all of them are followed. For example,
                    // uids 7, 9 and 12 give 7,9,12. If all three are followed, only the toast
                    // shows and the button turns grey, with no request sent.
                    if (!isClickOnKey){
                        String ids="";
                        // is_have starts true, so when the list holds only the placeholder, or
                        // nothing has loaded, the loop does not run and the all-followed branch is
                        // taken.
                        boolean is_have = true;
                        // skip the trailing placeholder item
                        for (int i=0;i<mCommentList.size()-1;i++){
                            is_have = is_have&&mCommentList.get(i).getAttention();
                            if (i==0){
                                ids =ids+ mCommentList.get(i).getUid();
                            }else {
                                ids = ids+","+mCommentList.get(i).getUid();
                            }
                        }
                        if (is_have){
                            toast("已关注所有用户");
                            setHuiOnekey();
                        }else {
                            mFragmentPrensenter.getBatchAttention(ids);
                        }
                    }else {
                        toast("已关注");
                    }

                    break;
            }
        }
    };
    /**
     * The grey style marks the batch button as used, and setRedOneKey below restores the active
     * style.
     */
    public void setHuiOnekey(){
        tv_one_key.setBackgroundResource(R.drawable.bt_corners_hui);
        tv_one_key.setTextColor(Color.parseColor("#bbbbbb"));
    }
    public void setRedOneKey(){
        tv_one_key.setBackgroundResource(R.drawable.bt_corners_red);
        tv_one_key.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // When Constans.contacts_choose_1 is true, this resume sends the pager to the messages
        // page and clears the flag, so later resumes keep the current page.
        if (Constans.contacts_choose_1){
            viewPager.setCurrentItem(0);
            Constans.contacts_choose_1 = false;
        }
    }

    /**
     * Hands out the three fragment instances built in initData by position. The titles array sets
     * both the page count, 3, and the tab labels, and any position outside 0 to 2 returns null.
     */
    class MyPagerTopAdapter extends FragmentPagerAdapter {
        String[] titles = {"我的消息", "为您推荐", "最新加入"};
        public MyPagerTopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return myToastFragment;
                case 1:
                    return recommendForYouFragment;
                case 2:
                    return latestAdditionFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles[position];
        }

    }
}
