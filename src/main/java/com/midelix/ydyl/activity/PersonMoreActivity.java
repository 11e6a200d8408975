/*
 * Per-contact "more" settings screen for the chat partner named by the "u_name" intent extra, with
 * a do-not-disturb switch, a clear-history button and a report entry. initData asks the presenter
 * for the do-not-disturb list, and getUnMessage stores it in the shared Constans.id_list and sets
 * the switch from it. A switch click records the direction in code and sends the new setting;
 * sucessUnMessage then re-fetches the list and patches Constans.id_list by that code. The clear
 * button opens ClearContentDialog, whose confirm button lands in clickokBtn and deletes the local
 * IM conversation.
 */
package com.midelix.ydyl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.NoMessageEntity;
import com.midelix.ydyl.Entity.SettingNoMessageEntity;
import com.midelix.ydyl.Presener.PersonMoreActivityPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.PersonMoreActivityView;
import com.midelix.ydyl.Widget.ClearContentDialog;
import com.midelix.ydyl.Widget.SwitchButton;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.presentation.event.RefreshEvent;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

public class PersonMoreActivity extends BaseActivity<PersonMoreActivityPresener> implements PersonMoreActivityView, ClearContentDialog.DialogCallBack {
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.clear_message)
    TextView clear_message;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.wt_title)
    WhitePublicTitleView wt_title;
    /**
     * Built in initView; the click listener and clickokBtn both check it for null before use.
     */
    ClearContentDialog clearContentDialog;
    /**
     * Replaced by the "u_name" extra in initData; getStringExtra returns null when the extra is
     * absent.
     */
    String userName = "";
    /**
     * Starts at 1, so sucessUnMessage neither toasts nor edits the list until the switch has been
     * clicked once (2 = turned on, 3 = turned off).
     */
    int code = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected PersonMoreActivityPresener loadPresenter() {
        return new PersonMoreActivityPresener();
    }

    @Override
    protected void initData() {
        if (AppUtils.isAccessNetwork(mContext)) {
            mPresenter.getNoMessage();
        }
        // getUnMessage compares the fetched list against userName, so userName needs to be set by
        // the time that callback runs.
        if (getIntent() != null) {
            userName = getIntent().getStringExtra("u_name");
        }
    }

    @Override
    protected void initListener() {
        clear_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearContentDialog != null) {
                    clearContentDialog.show();
                }
            }
        });
        setBaseBackListenert();
        switch_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is read after the click has toggled the switch. Checked is sent as "1"
                // (code 2) and unchecked as "0" (code 3), and sucessUnMessage reads the code that
                // way round.
                if (!switch_button.isChecked()) {
                    code = 3;
                    mPresenter.setPersionUnMessage(userName, "0");
                } else {
                    code = 2;
                    mPresenter.setPersionUnMessage(userName, "1");
                }
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens feedback with this contact's name so the report concerns them.
                SwitchActivityManager.startFeedBackActivity(mContext,1,userName);
            }
        });
    }

    @Override
    protected void initView() {
        WhitePublicTitleView.fullScreen(this);
        wt_title.setTitleNam("更多");
        wt_title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchActivityManager.exitActivity(PersonMoreActivity.this);
            }
        });
        // Registering this activity as callback routes the dialog's confirm button to clickokBtn.
        clearContentDialog = new ClearContentDialog(mContext, 3);
        clearContentDialog.setDialogCallBack(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.personmore_activity;
    }

    @Override
    protected void otherViewClick(View view) {

    }

    @Override
    public void clickokBtn() {
        // With an empty name nothing happens and the dialog stays open.
        if (StringUtils.isNotEmptyString(userName)) {
            TIMConversation conversation;
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,userName);
            if (conversation != null) {
                conversation.getLastMsgs(20);
                // Only local history is removed; on error the dialog stays open so the user can
                // retry.
                conversation.deleteLocalMessage(new TIMCallBack() {

                    @Override
                    public void onError(int i, String s) {
                        toast("清空失败");
                    }

                    @Override
                    public void onSuccess() {
                        toast("已清空");

                        if (clearContentDialog != null) {
                            clearContentDialog.cancel();
                        }
                        // Broadcasts a local-update refresh so listeners of RefreshEvent reload
                        // the now-empty conversation.
                        RefreshEvent.getInstance().onRefresh(RefreshEvent.UPDATE_LOCAL);
                    }
                });
            } else {
                // No conversation exists for this contact, so there is nothing to delete; the
                // dialog is just closed.
                toast("聊天记录为空");
                if (clearContentDialog != null) {
                    clearContentDialog.cancel();
                }
            }
        }
    }

    @Override
    public void sucessUnMessage(SettingNoMessageEntity entity) {
        // Re-fetching makes getUnMessage replace Constans.id_list with the server's list; the add
        // or remove below keeps the shared list right until that reply arrives.
        mPresenter.getNoMessage();
        if (code == 2) {
            toast("消息免打扰设置成功");
            Constans.id_list.add(userName);
        } else if (code == 3) {
            Constans.id_list.remove(userName);
            toast("取消消息免打扰");
        }
    }

    @Override
    public void failUnMessage(String message) {
        toast(message);
    }

    @Override
    public void getUnMessage(NoMessageEntity entity) {
        // A null entity or content leaves both the shared list and the switch as they were.
        if (entity != null && entity.getContent() != null) {
            // The shared list is replaced by the fetched one, not merged, so other screens reading
            // Constans.id_list see the server state.
            Constans.id_list = entity.getContent();
            if (Constans.id_list.contains(userName)) {
                switch_button.setChecked(true);
            } else {
                switch_button.setChecked(false);
            }
        }
    }
}
