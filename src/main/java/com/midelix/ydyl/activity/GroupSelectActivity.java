/*
 * Lets the user choose up to twenty of the contacts the presenter returns as recipients of a bulk
 * message. initData asks the presenter for the list; sucessData fills mGroupList, gives each entry
 * a sort letter and sorts it for the side bar. Row taps and the select-all title button flip each
 * entry's selected flag and keep selectNumber equal to the number of selected entries, recoloring
 * the next button. The search screen can hand back an updated list through onActivityResult, and
 * the next button passes the selected entries on to GroupSelect3Activity.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Presener.GroupSelectActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyFouseFragmentView;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.GroupSelectAdapter;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.sortlistView.ChoosePersonPinyinComparator;
import com.midelix.ydyl.sortlistView.SideBar;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群发选择联系人
 */
public class GroupSelectActivity extends BaseActivity<GroupSelectActivityPresenter> implements MyFouseFragmentView {

    @BindView(R.id.wt_title)
    WhitePublicTitleView wt_title;
    @BindView(R.id.lv_group)
    ListView lv_group;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Adapter and screen share mGroupList; every change to the flags is followed by
     * notifyDataSetChanged so the rows redraw.
     */
    GroupSelectAdapter mGroupSelectAdapter;
    ArrayList<MyFouseEntity.ContentBean> mGroupList = new ArrayList<>();

    private CharacterParser characterParser;// 根据拼音来排列ListView里面的数据类
    private ChoosePersonPinyinComparator pinyinComparator;
    /**
     * Whether the title button is in its select-all or its cancel state.
     */
    boolean isAllselct=false;
    /**
     * Row taps, select-all and onActivityResult keep this equal to the number of set flags, and it
     * gates the next button.
     */
    int selectNumber=0;
    /**
     * Shown whenever a selection would go past twenty; built in initView.
     */
    PayErroDialog payErroDialog;
    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected GroupSelectActivityPresenter loadPresenter() {
        return new GroupSelectActivityPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getEachOtherFouseList();
    }

    @Override
    protected void initListener() {
        wt_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(GroupSelectActivity.this);
            }
        });
        wt_title.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the title button does nothing.
                if (mGroupList.size()==0)return;
                if (isAllselct){
                    isAllselct=false;
                    wt_title.setRight("全选",0);
                    tv_next.setTextColor(Color.parseColor("#f1a8a9"));
                    selectNumber=0;
                }else{
                    // Select-all is refused with the limit dialog when the list holds more than
                    // twenty entries: with 25 contacts nothing changes, while with 20 all are
                    // selected and selectNumber becomes 20.
                    if (mGroupList.size()>20){
                        if (payErroDialog!=null&&!payErroDialog.isShowing()){
                            payErroDialog.show();
                        }
                        return;
                    }
                    isAllselct=true;
                    wt_title.setRight("取消",0);
                    tv_next.setTextColor(Color.parseColor("#de3031"));
                    selectNumber=mGroupList.size();
                }

                // Sets every entry to the new state, so cancel also clears selections made one row
                // at a time.
                for(int i=0;i<mGroupList.size();i++){
                    mGroupList.get(i).setIsSelect(isAllselct);
                }
                mGroupSelectAdapter.notifyDataSetChanged(mGroupList,"");
            }
        });
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A row tap toggles that entry; deselecting lowers the count and switches the next
                // button to the first color once it reaches zero.
                if (mGroupList.get(i).getIsSelect()) {
                    mGroupList.get(i).setIsSelect(false);
                    selectNumber -= 1;
                    if (selectNumber<=0){
                        tv_next.setTextColor(Color.parseColor("#f1a8a9"));

                    }else{
                        tv_next.setTextColor(Color.parseColor("#de3031"));

                    }
                } else {
                    // Selecting stops at twenty: at selectNumber 20 a tap on an unselected row
                    // only shows the dialog and leaves its flag unset.
                    if (selectNumber >= 20) {
                        if (payErroDialog != null && !payErroDialog.isShowing()) {
                            payErroDialog.show();
                        }
                    } else {
                        tv_next.setTextColor(Color.parseColor("#de3031"));
                        selectNumber += 1;
                        mGroupList.get(i).setIsSelect(true);
                    }
                }
                mGroupSelectAdapter.notifyDataSetChanged(mGroupList,"");
            }
        });
        ll_search.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        wt_title.setTitleNam("选择收信人");
        wt_title.setRight("全选",0);
        mGroupSelectAdapter = new GroupSelectAdapter(mGroupList, mContext);
        lv_group.setAdapter(mGroupSelectAdapter);


        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ChoosePersonPinyinComparator();
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mGroupSelectAdapter.getPositionForSection(s.charAt(0));
                // A letter with no entries yields -1 and leaves the list where it is.
                if (position != -1) {
                    lv_group.setSelection(position);
                }
            }
        });
        payErroDialog = new PayErroDialog(this, 3);
    }

    /**
     * 为ListView填充数据
     *
     * @param data
     * @return
     */
    private ArrayList<MyFouseEntity.ContentBean> filledData(ArrayList<MyFouseEntity.ContentBean> data) {

        // Gives each entry a sort letter from the first letter of its name's pinyin, uppercased,
        // changing the entries in place and returning the same list: a pinyin starting with "zh"
        // gets Z, while an empty pinyin or one starting with a digit or symbol gets "#".
        for (int i = 0; i < data.size(); i++) {
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getName());
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "#";
            }
            // An empty or null pinyin was replaced with "#" above, so there is always a first
            // character to take.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                data.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                data.get(i).setSortLetters("#");
            }
        }
        return data;

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // Opens the search screen with the whole list; its result comes back in
                // onActivityResult.
                SwitchActivityManager.startGroupSelect2Activity(this, mGroupList,3,ll_search);
                break;
            case R.id.tv_next:
                // Does nothing until at least one entry is selected; the chosen entries keep the
                // sorted list order.
                if (selectNumber>0){
                    ArrayList<MyFouseEntity.ContentBean> mSendList=new ArrayList<>();
                for(int i=0;i<mGroupList.size();i++){
                    if(mGroupList.get(i).getIsSelect()){
                        mSendList.add(mGroupList.get(i));
                    }
                }
                    SwitchActivityManager.startGroupSelect3Activity(this,mSendList);
                }
                break;
        }
    }

    @Override
    public void sucessData(MyFouseEntity mMyFouseEntity) {
        List<MyFouseEntity.ContentBean> mData = mMyFouseEntity.getContent();

        // Clearing first means a reload replaces the list rather than appending to it; a null
        // content leaves it empty and shows the no-data image.
        mGroupList.clear();

        if (mData != null) {
            mGroupList.addAll(mData);
        }

        // filledData labels the entries and returns mGroupList itself, so the sort reorders
        // mGroupList in place before the adapter is refreshed.
        Collections.sort(filledData(mGroupList), pinyinComparator);
        mGroupSelectAdapter.notifyDataSetChanged(mGroupList, "");
        if (mData != null && mData.size() > 0) {
            no_data.setVisibility(View.GONE);
            lv_group.setVisibility(View.VISIBLE);
        } else {
            no_data.setVisibility(View.VISIBLE);
            lv_group.setVisibility(View.GONE);
        }
    }

    @Override
    public void failmsg(int code, String msg) {

    }

    @Override
    public void successCancelFollow(AttentionEntity result) {

    }

    @Override
    public void failCancelFollow(int code, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("suyan","============onActivityResult");
        // Handles any returned Intent regardless of request or result code; an absent or empty
        // "mData" list leaves the current list and selection untouched.
        if (data != null) {
            ArrayList<MyFouseEntity.ContentBean> mList = (ArrayList<MyFouseEntity.ContentBean>) data.getExtras().getSerializable("mData");
            if (mList != null && mList.size() != 0) {
                int size=mList.size();
                // The returned list replaces mGroupList wholesale, and selectNumber is recounted
                // from its flags rather than carried over, so selections made on the search screen
                // count here.
                mGroupList.clear();
                mGroupList.addAll(mList);
                mGroupSelectAdapter.notifyDataSetChanged(mList,"");
                //计算选择的人数
                selectNumber=0;
                for(int i=0;i<size;i++){
                    if(mGroupList.get(i).getIsSelect())selectNumber++;
                }
                if (selectNumber<=0){
                    tv_next.setTextColor(Color.parseColor("#f1a8a9"));

                }else{
                    tv_next.setTextColor(Color.parseColor("#de3031"));
                }

            }
        }

    }


}
