package com.midelix.ydyl.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.Presener.InvitationActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.InvitationActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.InvitationAdapter;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.sortlistView.SideBar;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.PhoneContactsUtils;
import com.midelix.ydyl.tools.SQLiteUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Invite phone contacts: reads the address book into the local contacts table (keeping the invited
 * state of numbers seen before), uploads it, and invites one contact or all not yet invited.
 */
public class InvitationActivity extends BaseActivity<InvitationActivityPresenter>
        implements InvitationActivityView, AdapterView.OnItemClickListener {
    WhitePublicTitleView title_name_auto;
    ListView lv_invitation;
    LinearLayout ll_search;
    TextView tv_invitation;
    RelativeLayout rl_no_permission;
    Button bt_setting;
    SideBar sideBar;
    TextView dialog;
    InvitationAdapter invitationAdapter;
    List<PhoneContactsEntity> mListContacts = new ArrayList<>();
    SQLiteUtils mSQLiteUtils;
    /**
     * Index of the contact being invited; -1 while everyone not yet invited is being invited.
     */
    int mPosition = 0;

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected InvitationActivityPresenter loadPresenter() {
        return new InvitationActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        setBaseTitleState(View.GONE);
        title_name_auto.setTitleNam("邀请通讯录好友");
        title_name_auto.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(InvitationActivity.this);
            }
        });
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = invitationAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv_invitation.setSelection(position);
                }
            }
        });
        lv_invitation.setOnItemClickListener(this);
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invite(mPosition);
            }
        });
    }

    @Override
    protected void initData() {
        mSQLiteUtils = SQLiteUtils.getInstance();
        invitationAdapter = new InvitationAdapter(mListContacts, mContext);
        lv_invitation.setAdapter(invitationAdapter);
    }

    @Override
    protected void initListener() {
        ll_search.setOnClickListener(this);
        tv_invitation.setOnClickListener(this);
        bt_setting.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission may have been granted in the system settings meanwhile.
        if (PhoneContactsUtils.isReadContactCanUse(this)) {
            rl_no_permission.setVisibility(View.GONE);
            if (mListContacts.isEmpty()) {
                loadContacts();
            }
        } else {
            rl_no_permission.setVisibility(View.VISIBLE);
        }
    }

    private void loadContacts() {
        List<PhoneContactsEntity> contacts = PhoneContactsUtils.getAllPhoneContacts(this);
        Set<String> invited = new HashSet<>();
        for (Object stored : mSQLiteUtils.selectAllContacts()) {
            if ("1".equals(((PhoneContactsEntity) stored).getUserSate())) {
                invited.add(((PhoneContactsEntity) stored).getPhone());
            }
        }
        JsonArray upload = new JsonArray();
        for (PhoneContactsEntity contact : contacts) {
            String pinyin = CharacterParser.getInstance().getSelling(String.valueOf(contact.getName()));
            String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
            contact.setField1(letter.matches("[A-Z]") ? letter : "#");
            if (invited.contains(contact.getPhone())) {
                contact.setUserSate("1");
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", contact.getName());
            item.addProperty("phone", contact.getPhone());
            upload.add(item);
        }
        // Letters A-Z first, "#" last.
        Collections.sort(contacts, new Comparator<PhoneContactsEntity>() {
            @Override
            public int compare(PhoneContactsEntity a, PhoneContactsEntity b) {
                return (a.getField1().equals("#") ? "[" : a.getField1()).compareTo(b.getField1().equals("#") ? "[" : b.getField1());
            }
        });
        mSQLiteUtils.setContactsToDao(contacts);
        mListContacts = contacts;
        invitationAdapter.notifyDataSetChanged(mListContacts, "");
        if (!contacts.isEmpty() && AppUtils.isAccessNetwork(mContext)) {
            mPresenter.uploadForAddressList(upload.toString());
        }
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                SwitchActivityManager.startInvitation2Activity(this, ll_search);
                break;
            case R.id.tv_invitation:
                invite(-1);
                break;
            case R.id.bt_setting:
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("1".equals(mListContacts.get(position).getUserSate())) {
            toast("已邀请");
            return;
        }
        invite(position);
    }

    /**
     * Invites the contact at position, or with -1 every contact not yet invited (numbers joined
     * by commas).
     */
    private void invite(int position) {
        String phones = "";
        if (position == -1) {
            for (PhoneContactsEntity contact : mListContacts) {
                if (!"1".equals(contact.getUserSate())) {
                    phones += (phones.isEmpty() ? "" : ",") + contact.getPhone();
                }
            }
        } else if (position < mListContacts.size()) {
            phones = mListContacts.get(position).getPhone();
        }
        if (phones.isEmpty()) {
            toast("已全部邀请");
        } else if (AppUtils.isAccessNetwork(mContext)) {
            mPosition = position;
            mPresenter.invitationFriends(1, phones);
        } else {
            toast("请检查网络");
        }
    }

    @Override
    public void successinfo(CotactsServerEntity entity) {
    }

    @Override
    public void failinfo(int status, String msg) {
    }

    @Override
    public void successInvitationFriends(InvitationFriendsEntity invitationFriendsEntity) {
        showNoNetWork(false);
        if (mPosition == -1) {
            mSQLiteUtils.upAllSateContacts();
            for (PhoneContactsEntity contact : mListContacts) {
                contact.setUserSate("1");
            }
        } else if (mPosition < mListContacts.size()) {
            ArrayList<PhoneContactsEntity> invited = new ArrayList<>();
            invited.add(mListContacts.get(mPosition));
            mSQLiteUtils.upSateContacts(invited);
            mListContacts.get(mPosition).setUserSate("1");
        }
        invitationAdapter.notifyDataSetChanged(mListContacts, "");
        toast("邀请已发送");
    }

    @Override
    public void failInvitationFriends(int status, String msg) {
        if (status == 408) {
            showNoNetWork(true);
        } else {
            toast(msg);
        }
    }
}
