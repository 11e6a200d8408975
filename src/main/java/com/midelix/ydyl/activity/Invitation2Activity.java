/*
 * Searches the phone contacts stored in the local SQLite database by a typed key and invites a
 * tapped contact through the presenter. Typing, or the keyboard's search action, runs
 * setDataToList, which reloads mListContacts from SQLiteUtils and passes it to the adapter with
 * the key. A tap sends the invitation when the network is up and stores the contact in
 * mTappedContact. On success, that contact is marked "1" in the database and in the list. On error
 * code 408 the no-network panel appears, and tapping the panel retries the same contact.
 */
package com.midelix.ydyl.activity;

import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.CotactsServerEntity;
import com.midelix.ydyl.Entity.InvitationFriendsEntity;
import com.midelix.ydyl.Entity.PhoneContactsEntity;
import com.midelix.ydyl.Presener.Invitation2ActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.InvitationActivityView;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.InvitationAdapter;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

public class Invitation2Activity extends BaseActivity<Invitation2ActivityPresenter>
        implements AdapterView.OnItemClickListener, InvitationActivityView {
    @BindView(R.id.tv_cancles)
    TextView tv_cancles;
    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.lv_invitation)
    ListView lv_invitation;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    InvitationAdapter invitationAdapter;
    /**
     * Holds the last result of a non-empty search. setDataToList swaps in a new list object rather
     * than editing this one.
     */
    List<PhoneContactsEntity> mListContacts = new ArrayList<>();
    SQLiteUtils mSQLiteUtils;
    /**
     * Index of the last tapped contact in the list shown at the time of the tap.
     */
    int mPosition = 0;
    /**
     * The last tapped contact; the invite-success handler and the no-network retry both use it.
     */
    private PhoneContactsEntity mTappedContact;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successinfo(CotactsServerEntity mCotactsServerEntity) {

    }

    @Override
    public void failinfo(int code, String mess) {

    }

    @Override
    public void successInvitationFriends(InvitationFriendsEntity mInvitationFriendsEntity) {
        //成功隐藏无网络提示界面
        showNoNetWork(false);
//        成功邀请一个好友之后，把好友的按钮变成已邀请
        if (mTappedContact != null) {
            /*更新数据库的状态*/
            ArrayList<PhoneContactsEntity> mList = new ArrayList<>();
            // Only the phone is set on this entity, so SQLiteUtils.upSateContacts receives a
            // one-element list identified by phone number.
            PhoneContactsEntity mPhoneContactsEntity = new PhoneContactsEntity();
            mPhoneContactsEntity.setPhone(mTappedContact.getPhone());
            mList.add(mPhoneContactsEntity);
            mSQLiteUtils.upSateContacts(mList);
            /*数据集合更新*/
            mTappedContact.setUserSate("1");
            // Every list entry with the same phone is marked. This covers the case where
            // mTappedContact and the entry are different objects, for example after a new search
            // replaced mListContacts. TextUtils.equals also counts two null phones as equal.
            for (PhoneContactsEntity contact : mListContacts) {
                if (TextUtils.equals(contact.getPhone(), mTappedContact.getPhone())) {
                    contact.setUserSate("1");
                }
            }
            // The adapter receives the current key along with the list; an empty string is passed
            // when the text is null.
            invitationAdapter.notifyDataSetChanged(mListContacts, et_key.getText() == null ? "" : et_key.getText().toString());
        }
    }

    @Override
    public void failInvitationFriends(int code, String mess) {
        // Only code 408 shows the no-network panel; other failure codes are ignored here.
        if (code == 408) {
            //无网络
            showNoNetWork(true);
        }
    }

    @Override
    protected Invitation2ActivityPresenter loadPresenter() {
        return new Invitation2ActivityPresenter();
    }

    @Override
    protected void initData() {
        // The shared SQLiteUtils instance must be set here before any typing, because
        // setDataToList and successInvitationFriends both use it.
        mSQLiteUtils = SQLiteUtils.getInstance();
        // The adapter starts with the empty mListContacts, so nothing is listed until a key is
        // typed.
        invitationAdapter = new InvitationAdapter(mListContacts, mContext);
        lv_invitation.setAdapter(invitationAdapter);
    }

    @Override
    protected void initListener() {
        tv_cancles.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        et_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the editor still apply its default handling after the
                // search runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = et_key.getText().toString();
                    setDataToList(key);
                }
                return false;
            }
        });
        et_key.addTextChangedListener(mTextWatcher);
        lv_invitation.setOnItemClickListener(this);
        //        没有网络点击事件
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry uses mTappedContact, so nothing is sent if no contact has been tapped
                // yet. In that case the network toast appears even when the network is up.
                if (AppUtils.isAccessNetwork(mContext) && mTappedContact != null) {
                    mPresenter.invitationFriends(1, mTappedContact.getPhone());
                } else {
                    toast("请检查网络");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation2;
    }

    @Override
    protected void otherViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancles:
                AppUtils.hideInputMethod(this);
                // new Handler() on the UI thread posts to the main looper, so the finish runs 300
                // ms after the keyboard is asked to hide.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ActivityCompat.finishAfterTransition(Invitation2Activity.this);
                    }
                }, 300);
                break;
            case R.id.iv_delete:
                // Clearing the text fires mTextWatcher, which runs setDataToList with an empty
                // key, hiding this icon and emptying the shown list.
                et_key.setText("");
                break;
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The key is read back from et_key after AppUtils.limitEditText has been applied to
            // the new text, rather than taken from editable.
            AppUtils.limitEditText(editable.toString(), et_key);
            String key = et_key.getText().toString();
            setDataToList(key);
        }
    };

    public void setDataToList(String key) {
        // A non-empty key shows the delete icon and queries SQLiteUtils.selectwhereContacts. An
        // empty key hides the icon and gives the adapter a fresh empty list, leaving mListContacts
        // unchanged.
        if (!TextUtils.isEmpty(key)) {
            iv_delete.setVisibility(View.VISIBLE);
            mListContacts = mSQLiteUtils.selectwhereContacts(key);
            invitationAdapter.notifyDataSetChanged(mListContacts, et_key.getText() == null ? "" : et_key.getText().toString());
        } else {
            iv_delete.setVisibility(View.GONE);
            invitationAdapter.notifyDataSetChanged(new ArrayList<PhoneContactsEntity>(), et_key.getText() == null ? "" : et_key.getText().toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // "1" is the state successInvitationFriends writes, so an already invited contact is
        // refused here. getUserSate must not return null.
        if (mListContacts.get(position).getUserSate().equals("1")) {
            toast("已邀请");
            return;
        }

        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.invitationFriends(1, mListContacts.get(position).getPhone());
        } else {
            toast("请检查网络");
        }
        // The contact is saved even when there is no network, so the no-network retry can use it
        // later.
        mPosition = position;
        mTappedContact = mListContacts.get(position);
    }
}
