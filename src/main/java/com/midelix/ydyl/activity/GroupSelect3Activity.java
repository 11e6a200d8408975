/*
 * Lets the user type one text and send it as separate chat messages to each contact chosen on the
 * previous screen. initData reads the chosen contacts from the launching Intent into mSendList and
 * shows their names and count, and the text watcher keeps the send icon in step with the input.
 * otherViewClick sends the text to every contact in mSendList, then after a delay closes the
 * selection screens. Each message the chat layer reports as sent comes back through onSuccess and
 * is passed on to MessageEvent.
 */
package com.midelix.ydyl.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.BasePresenter;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;

public class GroupSelect3Activity extends BaseActivity implements TIMValueCallBack<TIMMessage> {


    @BindView(R.id.tv_names)
    TextView tv_names;
    @BindView(R.id.tv_selects)
    TextView tv_selects;
    @BindView(R.id.title)
    WhitePublicTitleView title;
    @BindView(R.id.et_sendmessage)
    EditText et_sendmessage;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_sound)
    ImageView iv_sound;
    @BindView(R.id.iv_emj)
    ImageView iv_emj;
    /**
     * Recipients for this send, filled once in initData and read on every send.
     */
    ArrayList<MyFouseEntity.ContentBean> mSendList = new ArrayList<>();
    /**
     * Runs the delayed close after sending, on the thread that creates the activity.
     */
    Handler mHandler = new Handler();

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
        Intent intent = getIntent();
        ArrayList<MyFouseEntity.ContentBean> mList = (ArrayList<MyFouseEntity.ContentBean>) intent.getSerializableExtra("mSendList");
        // A missing or empty extra leaves mSendList empty, so the label reads zero people and a
        // send loops over nobody.
        if (mList != null && mList.size() != 0) {
            mSendList.addAll(mList);
        }
        int size = mSendList.size();
        String str = "";
        // Joins names with "、": for A, B, C the first pass leaves str empty and appends A, then
        // each later pass adds the separator before the name, giving "A、B、C".
        for (int i = 0; i < size; i++) {
            str = TextUtils.isEmpty(str) ? "" : (str + "、");
            str += mSendList.get(i).getName();
        }
        tv_names.setText(str);
        tv_selects.setText("已选中" + size + "人");
    }

    @Override
    protected void initListener() {
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including the one that clears the field: an empty input
                // shows the add image and any text shows the send image.
                if (TextUtils.isEmpty(editable.toString())) {
                    iv_add.setImageResource(R.mipmap.ic_group_add);
                } else {
                    iv_add.setImageResource(R.mipmap.ic_group_send);
                }
            }
        });
        // The activity itself is the click listener for the three icons, so taps arrive in
        // otherViewClick.
        iv_add.setOnClickListener(this);
        iv_add.setClickable(true);
        iv_emj.setOnClickListener(this);
        iv_sound.setOnClickListener(this);
        iv_add.setClickable(true);
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        title.setTitleNam("群发");
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwitchActivityManager.exitActivity(GroupSelect3Activity.this);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_select3;
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Only a non-empty text is sent; with an empty field the tap shows the same
                // unsupported-message toast as the voice and emoji icons.
                if (!TextUtils.isEmpty(et_sendmessage.getText())) {
                    //点击发送之后暂停点击
                    iv_add.setImageResource(R.mipmap.ic_group_send_false);
                    // Disabling the icon before the loop keeps a second tap from sending the whole
                    // batch again while the screen is still open.
                    iv_add.setClickable(false);

                    int size = mSendList.size();
                    for (int i = 0; i < size; i++) {
                        MyFouseEntity.ContentBean obj = mSendList.get(i);
                        //这里添加到对话框
                        TXChatHead.getInstance().addHead(obj.getHeaderurl(), obj.getUid() + "", obj.getName());
                        // One message per recipient, with this activity as the callback, so
                        // onSuccess may run once per contact. The chat head is registered first so
                        // the conversation carries the contact's avatar and name.
                        ChatActivity.sedForwardingMsg(obj.getUid(), "", 0, et_sendmessage.getText().toString(), this, null);
                    }
                    // The toast appears as soon as the sends are issued, before any callback
                    // arrives.
                    toast("已发送");
                    //防止多次点击发送
                    mHandler.removeMessages(0);
                    // After 2000 ms the followed-contacts screen, the selection screen and this
                    // screen are closed together, and Constans.contacts_choose_1 is set for other
                    // screens to read.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.getmApplication().finishActivity(MyConcernedActivity.class);
                            MyApplication.getmApplication().finishActivity(GroupSelectActivity.class);
                            MyApplication.getmApplication().finishActivity(GroupSelect3Activity.class);
                            overridePendingTransition(0,R.anim.bottom_out);
                            Constans.contacts_choose_1=true;
                        }
                    }, 2000);
                } else {
                    toast("群发暂不支持此类信息");
                }
                break;
            case R.id.iv_sound:
                toast("群发暂不支持此类信息");
                break;
            case R.id.iv_emj:
                toast("群发暂不支持此类信息");
                break;
        }
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        // Each successfully sent message is handed to MessageEvent so its other listeners learn of
        // it.
        MessageEvent.getInstance().onNewMessage(timMessage);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeMessages(0);
        super.onDestroy();
    }
}
