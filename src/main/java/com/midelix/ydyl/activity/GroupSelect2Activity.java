/*
 * Shows a list of people for building a group chat, in one of two modes chosen by the "type"
 * extra. For type 3, the people passed in as "mDates" get pinyin sort letters, are sorted, and can
 * be ticked up to twenty at a time. The other types list follow relations that are reloaded
 * through the presenter, and there tapping a row opens that person's profile. A search box filters
 * the list by name or organisation into filterDateList; positions from taps and callbacks are read
 * against whichever list is on screen, and changes are copied back to mDatas by uid. Leaving by
 * the cancel button or the back key returns mDatas with result code 222.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Presener.GroupSelect2ActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.FouseMeView;
import com.midelix.ydyl.Widget.IOSPromptDialog;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.GroupSelect2Adapter;
import com.midelix.ydyl.adapter.GroupSelectAdapter;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.sortlistView.ChoosePersonPinyinComparator;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群聊的选择人页面
 * type：0 互相关注，1 关注我的 2 行业大咖 3 我关注的（一次最多二十个）
 */

public class GroupSelect2Activity extends BaseActivity<GroupSelect2ActivityPresenter> implements AdapterView.OnItemClickListener, FouseMeView {


    @BindView(R.id.tv_cancles)
    TextView tv_cancles;
    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.lv_person)
    ListView lv_person;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_empt)
    TextView tv_empt;
    /**
     * Turns a Chinese name into its pinyin spelling; filledData uses it to pick each entry's sort
     * letter.
     */
    private CharacterParser characterParser;
    private ChoosePersonPinyinComparator pinyinComparator;
    //互相关注类数据适配器
    GroupSelect2Adapter mGroupSelect2Adapter;
    //通讯录类数据适配器
    GroupSelectAdapter mGroupSelectAdapter;
    //获取传递过来的值，来处理类型
    int type;
    /**
     * The full list for this screen; filterDateList is a filtered copy of it that is shown while
     * the search box has text.
     */
    ArrayList<MyFouseEntity.ContentBean> mDatas = new ArrayList<>();
    List<MyFouseEntity.ContentBean> filterDateList = new ArrayList<>();
    PayErroDialog payErroDialog;
    /**
     * Counts ticked entries in type 3; filledData seeds it from the incoming selections and
     * onItemClick keeps it at twenty or below.
     */
    int selecNumber = 0;
    private String followUid;
    /**
     * Confirmation dialog for unfollowing; initView creates it, initListener attaches its
     * callback, and it is shown from the adapter's follow callback.
     */
    private IOSPromptDialog iosPromptDialog;
    //用来记录点击取消关注是哪个列表点击的
    private int mFollowPosition;

    @Override
    protected GroupSelect2ActivityPresenter loadPresenter() {
        return new GroupSelect2ActivityPresenter();
    }

    @Override
    protected void initData() {
        WhitePublicTitleView.fullScreen(this);
        ArrayList<MyFouseEntity.ContentBean> mDates = (ArrayList<MyFouseEntity.ContentBean>) getIntent().getSerializableExtra("mDates");
        if (mDates != null) {
            mDatas.addAll(mDates);
        }
        type = getIntent().getIntExtra("type", 0);
        mGroupSelect2Adapter = new GroupSelect2Adapter(mDatas, mContext);
        // Only type 3 gets sort letters and the selection adapter; mGroupSelect2Adapter is still
        // built above because initListener registers its follow callback in every mode.
        if (type == 3) {
            // filledData changes the entries in place and returns the same list, so the sort below
            // orders the list the adapter will show.
            mDatas = filledData(mDatas);
            // 根据a-z进行排序源数据
            Collections.sort(mDatas, pinyinComparator);
            mGroupSelectAdapter = new GroupSelectAdapter(mDatas, mContext);
            lv_person.setAdapter(mGroupSelectAdapter);
        } else {
            lv_person.setAdapter(mGroupSelect2Adapter);
        }
        lv_person.setOnItemClickListener(this);
    }

    /**
     * 填充数据
     */
    private ArrayList<MyFouseEntity.ContentBean> filledData(ArrayList<MyFouseEntity.ContentBean> date) {
        // Example: a name whose pinyin starts with "z" gets "Z", a name starting with a digit gets
        // "#", and an empty pinyin also becomes "#".
        for (int i = 0; i < date.size(); i++) {
            String pinyin = characterParser.getSelling(date.get(i).getName());
            if (TextUtils.isEmpty(pinyin)) {
                pinyin = "#";
            }
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                date.get(i).setSortLetters("#");
            }
            // Entries arriving already ticked count toward the limit of twenty, so earlier choices
            // are not lost when the screen is reopened.
            if (date.get(i).getIsSelect()) {
                selecNumber++;
            }
        }
        return date;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload is triggered only while the shared flag is 200; it is set to 100 after a
        // request so the reload happens once, but without a network the flag stays at 200 and the
        // next resume tries again. Type 3 has no reload branch.
        if (Constans.refre_contas == 200) {
            if (AppUtils.isAccessNetwork(mContext)) {
                if (type == 0) {
                    mPresenter.getEachOtherFouseList(0, 2);
                } else if (type == 1) {
                    mPresenter.getMyFouseList(0, 2);
                } else if (type == 2) {
                    mPresenter.getAllIndustry(0, 2);
                }
                Constans.refre_contas = 100;
            } else {
                toast("请检查您的网络");
            }
        }
    }

    @Override
    protected void initListener() {
        // tv_cancles and iv_delete route through the base class's click handling into
        // otherViewClick.
        tv_cancles.setOnClickListener(this);
        et_key.addTextChangedListener(mTextWatcher);
        iv_delete.setOnClickListener(this);
        //互相关注类的点击事件，以及回调
        mGroupSelect2Adapter.setFollowCallBack(new GroupSelect2Adapter.OnFollowCallBack() {
            @Override
            public void cancelFollow(String followId, String status, int position) {
                followUid = followId;
                mFollowPosition = position;
                // Status "0" follows directly; any other status asks for confirmation first, and
                // the unfollow runs from clickokBtn using the followUid saved just above.
                if (status.equals("0")) {
                    mPresenter.getFollow(followUid);
                } else {
                    if (iosPromptDialog != null) {
                        iosPromptDialog.show();
                    }
                }
            }
        });
        iosPromptDialog.setJurDialogCallBack(new IOSPromptDialog.IOSPromptDialogCallBack() {
            @Override
            public void clickokBtn() {
                if (!TextUtils.isEmpty(followUid)) {
                    mPresenter.cancelFollow(followUid);
                }
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // limitEditText may rewrite the box's text, so the key is read back from et_key
            // instead of using s.
            AppUtils.limitEditText(s.toString(), et_key);
            String key = et_key.getText() == null ? "" : et_key.getText().toString();
            filterData(key);
        }
    };

    /**
     * 搜索的同时，根据文字的改变来筛选原始数据
     */
    private void filterData(String filterStr) {
        // The clear icon follows the text even when the list is empty, because this check runs
        // before the early return below.
        if (TextUtils.isEmpty(filterStr)) {
            iv_delete.setVisibility(View.GONE);
        } else {
            iv_delete.setVisibility(View.VISIBLE);
        }
        // With no data, the filtered list and the empty-state view are left as they were.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            filterDateList.addAll(mDatas);
        } else {
            filterDateList.clear();
            for (MyFouseEntity.ContentBean item : mDatas) {
                String name = item.getName();
                // Matching is a case-sensitive substring test on the name, or on duty when
                // auth_type_id is "4" and on org_name otherwise; e.g. the key "王" keeps an entry
                // named "王明".
                String com = item.getAuth_type_id().equals("4") ? item.getDuty() : item.getOrg_name();
                if (name.indexOf(filterStr.toString()) != -1 || com.indexOf(filterStr.toString()) != -1) {
                    filterDateList.add(item);
                }
            }
        }
        //根据不同的数据来使用不同的适配器
        if (type == 3) {
            mGroupSelectAdapter.notifyDataSetChanged(filterDateList, filterStr);
        } else {
            mGroupSelect2Adapter.notifyDataSetChanged(filterDateList, filterStr);
        }
        // An empty result hides the list and shows tv_empt in its place.
        if (filterDateList.size() == 0) {
            //当过滤之后的数据为空的时候，显示为空页面
            showPersonDate(false);
        } else {
            showPersonDate(true);
        }
    }


    //动态显示是否有数据
    public void showPersonDate(boolean has) {
        if (has) {
            lv_person.setVisibility(View.VISIBLE);
            tv_empt.setVisibility(View.GONE);
        } else {
            lv_person.setVisibility(View.GONE);
            tv_empt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        iosPromptDialog = new IOSPromptDialog(mContext);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new ChoosePersonPinyinComparator();
        payErroDialog = new PayErroDialog(this, 3);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select2;
    }


    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancles:
                Intent intent = getIntent();
                // The whole list, with each entry's selection state, goes back to the caller under
                // "mData"; the back key does the same, so both ways of leaving keep the
                // selections.
                intent.putExtra("mData", mDatas);
                setResult(222, intent);
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.iv_delete:
                et_key.setText("");
                break;
        }
    }

    //手机返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //判断用户点击的是否是返回键
            Intent intent = getIntent();
            intent.putExtra("mData", mDatas);
            setResult(222, intent);
            ActivityCompat.finishAfterTransition(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void sucessData(MyFouseEntity entity) {
        // The list is replaced with the server's content; while a search key is present, the
        // filter is run again so the shown list matches the new data.
        mDatas.clear();
        if (entity.getContent() != null) {
            mDatas.addAll(entity.getContent());
        }
        if (!TextUtils.isEmpty(et_key.getText())) {
            filterData(et_key.getText() == null ? "" : et_key.getText().toString());
        }
        // Only mGroupSelect2Adapter is refreshed here, because onResume requests data only for
        // types 0 to 2.
        mGroupSelect2Adapter.notifyDataSetChanged(TextUtils.isEmpty(et_key.getText()) ? mDatas : filterDateList, et_key.getText() == null ? "" : et_key.getText().toString());
    }


    @Override
    public void failmsg(int code, String erromsg) {
    }

    @Override
    public void sucessFollow(AttentionEntity entity) {
        // mFollowPosition indexes the list that was on screen when the user tapped: mDatas with an
        // empty key, filterDateList otherwise.
        if (TextUtils.isEmpty(et_key.getText())) {
            mDatas.get(mFollowPosition).setIs_attention("1");
            mGroupSelect2Adapter.notifyDataSetChanged(mDatas, et_key.getText() == null ? "" : et_key.getText().toString());
        } else {
            filterDateList.get(mFollowPosition).setIs_attention("1");
            // The filtered entry is matched back to mDatas by uid, so the full list shows the same
            // state once the search is cleared.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getUid() == filterDateList.get(mFollowPosition).getUid()) {
                    mDatas.get(i).setIs_attention("1");
                }
            }
            mGroupSelect2Adapter.notifyDataSetChanged(filterDateList, et_key.getText() == null ? "" : et_key.getText().toString());
        }
    }

    @Override
    public void failFollow(int code, String erromsg) {
    }

    @Override
    public void sucessNotFollow(AttentionEntity entity) {
        // Type 2 keeps the person and only marks them unfollowed; the other types remove the entry
        // from both lists.
        if (type == 2) {
            //如果是行业数据的情况下
            if (TextUtils.isEmpty(et_key.getText())) {
                mDatas.get(mFollowPosition).setIs_attention("0");
            } else {
                filterDateList.get(mFollowPosition).setIs_attention("0");
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getUid() == filterDateList.get(mFollowPosition).getUid()) {
                        mDatas.get(i).setIs_attention("0");
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(et_key.getText())) {
                mDatas.remove(mFollowPosition);
            } else {
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getUid() == filterDateList.get(mFollowPosition).getUid()) {
                        mDatas.remove(i);
                    }
                }
                filterDateList.remove(mFollowPosition);
            }
        }
        mGroupSelect2Adapter.notifyDataSetChanged(TextUtils.isEmpty(et_key.getText()) ? mDatas : filterDateList, et_key.getText() == null ? "" : et_key.getText().toString());
    }

    @Override
    public void failNotFollow(int code, String erromsg) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //type==3是表示我关注的，是通讯录列表的展示样式
        if (type == 3) {
            if (!TextUtils.isEmpty(et_key.getText())) {
                // Ticking is refused at twenty selections, and the dialog is shown only if it is
                // not already open; unticking is always allowed and lowers the count.
                if (!filterDateList.get(position).getIsSelect()) {
                    if (selecNumber >= 20) {
                        if (payErroDialog != null) {
                            if (!payErroDialog.isShowing()) {
                                payErroDialog.show();
                            }
                        }
                        return;
                    }
                    filterDateList.get(position).setIsSelect(true);
                    selecNumber++;
                } else {
                    filterDateList.get(position).setIsSelect(false);
                    selecNumber--;
                }
                // The change is copied to the matching mDatas entry by uid, so the full list keeps
                // the selection after the search is cleared; the loop stops at the first match.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getUid() == filterDateList.get(position).getUid()) {
                        mDatas.get(i).setIsSelect(filterDateList.get(position).getIsSelect());
                        break;
                    }
                }
                mGroupSelectAdapter.notifyDataSetChanged(filterDateList, et_key.getText().toString());
            } else {
                if (!mDatas.get(position).getIsSelect()) {
                    if (selecNumber >= 20) {
                        if (payErroDialog != null) {
                            if (!payErroDialog.isShowing()) {
                                payErroDialog.show();
                            }
                        }
                        return;
                    }
                    mDatas.get(position).setIsSelect(true);
                    selecNumber++;
                } else {
                    mDatas.get(position).setIsSelect(false);
                    selecNumber--;
                }
                mGroupSelectAdapter.notifyDataSetChanged(mDatas, "");
            }
        } else {
            // Outside type 3, a tap opens the tapped person's profile, with the uid taken from the
            // list currently shown.
            String uid = TextUtils.isEmpty(et_key.getText()) ? mDatas.get(position).getUid() + "" : filterDateList.get(position).getUid() + "";
            SwitchActivityManager.startPersonalInformationActivity(mContext, uid);
        }
    }
}
