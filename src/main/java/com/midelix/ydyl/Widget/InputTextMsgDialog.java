/*
 * Bottom-anchored chat input dialog that also manages the live-room message list shown in a
 * RecyclerView supplied by the caller. The constructor sizes the window and calls init. Init seeds
 * the list with an announcement, wires the send button and the key-hide listener, and binds an
 * adapter over liveScreenList. Sending turns a LiveCusEntity into JSON and sends it through
 * ILVLiveManager as custom command 2060. On success the same text is appended locally under the
 * name "我". Other code can push rows through updateListMessage, and setNameClick decides whether
 * tapping a 2060 row opens that user's profile.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.pullLayout.BaseAdapter;
import com.midelix.ydyl.pullLayout.ViewHolder;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.txlive.model.LiveScreen;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文本输入框
 */
public class InputTextMsgDialog extends Dialog {
    private static final String TAG = "InputTextMsgDialog";

    private Context mContext;
    private TextEditTextView etInput;
    private Button btnSendMsg;
    private InputMethodManager imm;
    private Gson gson;
    /**
     * Backing list shared with baseAdapter by reference: updateListMessage appends to it and the
     * adapter renders it directly. Nothing in this class removes rows from it.
     */
    private List<LiveScreen> liveScreenList;
    private RecyclerView recyclerView;
    private BaseAdapter<LiveScreen> baseAdapter;
    /**
     * Read when a row is clicked, not when it is bound, so changing it through setNameClick also
     * affects rows already on screen.
     */
    private boolean isNameClick;


    /**
     * The caller's RecyclerView is kept and configured in init, so the dialog drives a list that
     * lives outside its own layout.
     */
    public InputTextMsgDialog(@NonNull Context context, RecyclerView recyclerView) {
        super(context, R.style.inputdialog);
        mContext = context;
        this.recyclerView = recyclerView;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        // MATCH_PARENT width plus bottom gravity stretches the dialog across the bottom edge of
        // the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;     //底部
        window.setAttributes(lp);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_input_textmsg);
        gson = new GsonBuilder().create();
        setCanceledOnTouchOutside(true);       //外部点击取消
        etInput = (TextEditTextView) findViewById(R.id.et_input_msg);
        btnSendMsg = (Button) findViewById(R.id.btn_send_msg);
        liveScreenList = new ArrayList<LiveScreen>();

        // The announcement is added before baseAdapter exists. updateListMessage therefore only
        // appends it to the list and skips the notify and scroll. It appears once the adapter
        // below is bound to the same list.
        LiveCusEntity liveCusEntity = new LiveCusEntity();
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setName("公告");
        LiveCusEntity.LiveContent liveContent = new LiveCusEntity.LiveContent();
        liveContent.setText("直播公告: 星海直播平台，禁止任何传播违法、违规、低俗、暴力、虚假宣传等不良信息的行为。请大家切勿与他人私下交易，非官方活动请谨慎参与，避免上当受骗");
        liveCusEntity.setUser(user);
        liveCusEntity.setContent(liveContent);
        updateListMessage(1, liveCusEntity, true);

        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is checked on the trimmed text, but sendText receives the untrimmed text.
                // For example, "  hi " has a trimmed length of 2, passes, and is sent with its
                // spaces. Whitespace-only input, or more than 100 trimmed characters, shows a
                // toast instead.
                if (etInput.getText().toString().trim().length() > 0 && etInput.getText().toString().trim().length() <= 100) {
                    sendText(etInput.getText() + "");
                } else {
                    if (etInput.getText().toString().trim().length() > 100) {
                        ToastUtil.setToast("输入文字过长");
                    } else {
                        ToastUtil.setToast("输入不能为空");
                    }
                }
            }
        });
        //这里实现点击回车或返回收起键盘
        etInput.setOnKeyBoardHideListener(new TextEditTextView.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                // Shows and then immediately hides the soft keyboard, then dismisses the dialog
                // when TextEditTextView reports the key.
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                dismiss();
            }
        });
        // convert first resets both TextViews to GONE because row views are reused. It then shows
        // tv_content only for type 2060, and tv_prompt only when the item ends up with non-empty
        // content.
        baseAdapter = new BaseAdapter<LiveScreen>(getContext(), R.layout.live_message, liveScreenList) {
            @Override
            public void convert(ViewHolder holder, LiveScreen item) {
                TextView tv_prompt = (TextView) holder.getView(R.id.tv_prompt);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                tv_content.setVisibility(View.GONE);
                tv_prompt.setVisibility(View.GONE);
                // Most cases write a fixed prompt into the LiveScreen itself, so the text stays on
                // the item and is reused whenever the row is rebound. Type 2051 and unlisted types
                // leave the item's content as it was.
                switch (item.getType()) {
                    case 2050:
                    case 2100:
                        item.setContent("进入直播");
                        break;
                    case 2051:
                        break;
                    case 2060: {
                        try {
                            tv_content.setVisibility(View.VISIBLE);
                            String content = item.getLiveCusEntity().getContent().getText();
                            // The sender's uid is stored as the view tag, so the listener reads it
                            // back from the clicked view instead of capturing the item.
                            tv_content.setTag(item.getLiveCusEntity().getUser().getUid());
                            tv_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isNameClick) {
                                        String uid = (String) v.getTag();
                                        SwitchActivityManager.startPersonalInformationActivity(mContext, uid, false);
                                    }
                                }
                            });
                            // Colors the name part inside "name: text". An exception from a
                            // missing entity field is caught and printed, so one bad row does not
                            // stop the binding of others.
                            StringUtils.setTextColor(tv_content, item.getName(), item.getName() + ": " + content);
                            tv_content.setShadowLayer(5f, 2f, 3f, Color.parseColor("#73000000"));//设置阴影效果
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    case 2054:
                        item.setContent("点了赞");
                        break;
                    case 2056:
                        item.setContent("被邀请连线");
                        break;
                    case 2057:
                    case 2059:
                        item.setContent("的连线被取消");
                        break;
                    case 2058:
                        item.setContent("开始直播");
                        break;
                    case 2061:
                    case 2062:
                        item.setContent("连线已结束");
                        break;
                    // Type 1 is the announcement seeded in init. The name is blanked so the prompt
                    // shows only the announcement text.
                    case 1:
                        item.setName("");
                        item.setContent("直播公告:星海直播平台，禁止任何传播违法、违规、低俗、暴力、虚假宣传等不良信息的行为。请大家切勿与他人私下交易，非官方活动请谨慎参与，避免上当受骗");
                        break;
                }
                try {
                    // The prompt is the name and content joined with no separator. For example, a
                    // name of "Tom" and a fixed prompt appear directly concatenated.
                    if (StringUtils.isNotEmptyString(item.getContent())) {
                        tv_prompt.setVisibility(View.VISIBLE);
                        tv_prompt.setText(item.getName() + item.getContent());
                        tv_prompt.setShadowLayer(5f, 2f, 3f, Color.parseColor("#73000000"));//设置阴影效果
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Stacking from the end keeps rows anchored to the bottom, so a short list sits at the
        // bottom of the view.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        llm.setStackFromEnd(true);
        recyclerView.setAdapter(baseAdapter);
    }


    /**
     * 发送文本消息
     */

    private void sendText(final String txt) {
        // Empty text is dropped. The input box is cleared only in onSuccess, so after a failed
        // send the text stays in the box and the error is only logged.
        if (txt.length() == 0)
            return;
        LiveCusEntity liveCusEntity = new LiveCusEntity();
        LiveCusEntity.LiveContent liveContent = new LiveCusEntity.LiveContent();
        liveContent.setText(txt);
        liveCusEntity.setContent(liveContent);
        LiveCusEntity.User user = new LiveCusEntity.User();
        user.setUid(ConfigUtils.getUid());
        user.setHeaderurl(ConfigUtils.getMyHead());
        user.setName(ConfigUtils.getMyName());
        liveCusEntity.setUser(user);
        // 发送自定义
        final String jsonString1 = gson.toJson(liveCusEntity, LiveCusEntity.class);
        final ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setCmd(2060);
        customCmd.setParam(jsonString1);
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {// 自定义消息
                LogUtils.d(TAG, "suyan" + customCmd.getCmd() + "|" + customCmd.getParam() + "====发送成功");
                // The local echo uses the name "我" and no avatar. It is rendered through the same
                // 2060 branch of convert.
                etInput.setText("");
                LiveCusEntity liveCusEntity1 = new LiveCusEntity();
                LiveCusEntity.User user = new LiveCusEntity.User();
                user.setUid(ConfigUtils.getUid());
                user.setName("我");
                LiveCusEntity.LiveContent liveContent = new LiveCusEntity.LiveContent();
                liveContent.setText(txt);
                liveCusEntity1.setUser(user);
                liveCusEntity1.setContent(liveContent);
                updateListMessage(2060, liveCusEntity1, true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.d(TAG, "suyansendCmd->failed:" + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    @Override
    public void show() {
        super.show();

        //显示后让弹出输入法
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etInput.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etInput, 0);
            }
        }, 300);
    }

    /**
     * Synchronized so concurrent callers append one row at a time. The row's display name comes
     * from the entity's user, and cmd selects the branch in convert. When scrolling is requested
     * it goes to itemCount - 1, for example position 3 when four rows exist.
     */
    public synchronized void updateListMessage(int cmd, LiveCusEntity liveCusEntity, boolean isScrollToBottom) {
        LiveScreen liveScreen = new LiveScreen();
        liveScreen.setName(liveCusEntity.getUser().getName());
        liveScreen.setType(cmd);
        liveScreen.setLiveCusEntity(liveCusEntity);
        if (liveScreenList != null) {
            liveScreenList.add(liveScreen);
        }
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
            if (isScrollToBottom) recyclerView.scrollToPosition(baseAdapter.getItemCount() - 1); //滚动到底部
        }
    }

    public void setNameClick(boolean nameClick) {
        isNameClick = nameClick;
    }
}
