/*
 * Lets the user pick one contact to send a shared item to. initData takes the ShareEntity from the
 * launching intent and, when mUidArry is non-empty and the network is available, asks the
 * presenter for users. sucessLookUser then fills both mListChat and the list adapter from the same
 * content. Tapping a row opens a SendMessageDialog; confirming it copies that contact's uid into
 * the entity, starts the share message screen with the typed text, and finishes this page 2000 ms
 * later through mHandler. Header rows open group chat selection or a search over the loaded list.
 */
package com.midelix.ydyl.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.ShareEntity;
import com.midelix.ydyl.Presener.ChooseOnChatPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.ChooseOnChatView;
import com.midelix.ydyl.Widget.SendMessageDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.ChoosePersonAdapter;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;

import java.util.ArrayList;

/*
* 选择一朋友
* */
public class ChooseOneChatActivity extends BaseActivity<ChooseOnChatPresenter> implements ChooseOnChatView {
    @BindView(R.id.title)
    WhitePublicTitleView title;
    @BindView(R.id.ll_creat_chat)
    LinearLayout ll_creat_chat;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.lv_person)
    ListView lv_person;
    /**
     * Replaced on every row tap; finish dismisses it if it is still showing.
     */
    SendMessageDialog sendMessageDialog;
    ChoosePersonAdapter mAdapter;
    /**
     * Filled from the dialog's text box when the user confirms.
     */
    String share_content = "";
    ArrayList<MyFouseEntity.ContentBean> mListChat;
    ShareEntity entity;
    /**
     * Created with the activity on the main thread, so the delayed finish runs there.
     */
    Handler mHandler = new Handler();
    /**
     * Starts empty; initData requests users only when this is non-empty.
     */
    String mUidArry = "";

    @Override
    public void showLoading() {
        this.setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        this.setShowLoading(false);
    }

    @Override
    protected ChooseOnChatPresenter loadPresenter() {
        return new ChooseOnChatPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_one_chat;
    }

    @Override
    protected void initView() {
        MyInforDynamicActivity.fullScreen(this);
        title.setTitleNam("选择一个聊天");
        title.showTextClose();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes through the application's activity list, then uses no enter animation
                // and the bottom slide-out as the exit animation.
                MyApplication.getmApplication().finishActivity(ChooseOneChatActivity.class);
                overridePendingTransition(0, R.anim.bottom_out);
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // entity stays null if the extra is absent; the row dialog and the share both read it.
            entity = (ShareEntity) getIntent().getSerializableExtra("entity");
        }
        if (!TextUtils.isEmpty(mUidArry)) {
            if (AppUtils.isAccessNetwork(mContext)) {
                mPresenter.getHeadNameUid(mUidArry);
            } else {
                showNoNetWork(true);
            }
        }

    }

    @Override
    protected void initListener() {
        ll_creat_chat.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        lv_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                mHandler.removeMessages(0);
                // position matches mListChat because the adapter was built from the same content
                // in sucessLookUser.
                final MyFouseEntity.ContentBean contentBean = mListChat.get(position);
                LogUtils.d("suyan","=======当前值"+contentBean.getUid()+"当前名字"+contentBean.getName()+"当前position"+position);
                // The preview wraps the shared title; for example, a title "News" shows
                // "[链接：News]".
                sendMessageDialog = new SendMessageDialog(ChooseOneChatActivity.this,contentBean.getName(),contentBean.getUser_headerurl(),"[链接："+entity.getTitstr()+"]");
                sendMessageDialog.setSendButton(new SendMessageDialog.SendButtonCallBack() {
                    @Override
                    public void clickokBtn() {
                        // Stored on the entity before it is passed on, and also passed separately
                        // as entity.getUid().
                        entity.setUid(""+contentBean.getUid());
                        // Read before dismiss, while the dialog's text box still holds the typed
                        // text.
                        share_content = sendMessageDialog.et_content.getText().toString();
                        if (sendMessageDialog!=null){
                            sendMessageDialog.dismiss();
                        }
                        LogUtils.d("suyan",entity.toString());
                        SwitchActivityManager.startShareEMessageActivity(entity,mContext, entity.getUid(),  share_content,1,contentBean.getName(),contentBean.getHeaderurl());
                        toast("已发送");
                        mHandler.removeMessages(0);
                        // Closes this page 2000 ms after sending; finish dismisses the dialog if
                        // it is still showing.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },2000);
                    }
                });
                sendMessageDialog.show();
            }
        });
        // Retry repeats the request from initData but skips the empty-mUidArry check.
        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isAccessNetwork(mContext)) {
                    mPresenter.getHeadNameUid(mUidArry);
                } else {
                    showNoNetWork(true);
                }
            }
        });
    }

    @Override
    protected void otherViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_creat_chat://发起群聊，选择朋友列表
                SwitchActivityManager.startChoosePersonActivity(this,entity);
                break;
            case R.id.ll_search://搜索
                // The search receives the loaded list, which is null until sucessLookUser has run.
                SwitchActivityManager.startChoosePerson2Activity(mListChat,this,ll_search,false,"","");
                break;

        }
    }

    @Override
    public void sucessLookUser(MyFouseEntity entity) {
        showNoNetWork(false);
        // The cast assumes getContent returns an ArrayList; any other list type throws
        // ClassCastException here.
        mListChat = (ArrayList<MyFouseEntity.ContentBean>) entity.getContent();
        mAdapter = new ChoosePersonAdapter(this, entity.getContent(), false, false);
        lv_person.setAdapter(mAdapter);
    }

    @Override
    public void failLookUser(String msg, int errorCode) {
        toast(msg);
        // Code 408 also shows the no-network view so the retry listener can repeat the request;
        // other codes only show msg.
        if (errorCode==408){
            toast("求情超时");
            showNoNetWork(true);
        }
    }
    @Override
    public void finish() {
        // Applies on every finish path, including the delayed one after sending.
        if (sendMessageDialog!=null&&sendMessageDialog.isShowing()){
            sendMessageDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onStop() {
        mHandler.removeMessages(0);
        super.onStop();
    }
}
