package com.midelix.ydyl.activity;

import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Presener.ChoosePerson2Presenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.Widget.SendMessageDialog;
import com.midelix.ydyl.adapter.ChoosePersonAdapter;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact search over the list handed in as "sourceDateList". With "isShowSate" (card mode of
 * ChoosePersonActivity) the picked contact is sent as a card to "mCarUid" (named "toName");
 * otherwise a chat with the picked contact opens.
 */
public class ChoosePerson2Activity extends BaseActivity<ChoosePerson2Presenter> implements TIMValueCallBack<TIMMessage> {
    EditText et_key;
    ListView lv_person;
    View tv_empt;
    ArrayList<MyFouseEntity.ContentBean> sourceDateList;
    List<MyFouseEntity.ContentBean> filterDateList = new ArrayList<>();
    ChoosePersonAdapter adapter;
    SendMessageDialog sendMessageDialog;
    boolean isShowSate;
    String toName = "";
    String mCarUid = "";
    Handler mHandler = new Handler();

    @Override
    public void showLoading() {
        setShowLoading(true);
    }

    @Override
    public void hideLoading() {
        setShowLoading(false);
    }

    @Override
    protected ChoosePerson2Presenter loadPresenter() {
        return new ChoosePerson2Presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_person2;
    }

    @Override
    protected void initView() {
        MyInforDynamicActivity.fullScreen(this);
        setBaseTitleState(View.GONE);
        et_key = (EditText) findViewById(R.id.et_key);
        lv_person = (ListView) findViewById(R.id.lv_person);
        tv_empt = findViewById(R.id.tv_empt);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        sourceDateList = (ArrayList<MyFouseEntity.ContentBean>) getIntent().getSerializableExtra("sourceDateList");
        if (sourceDateList == null) {
            sourceDateList = new ArrayList<>();
        }
        isShowSate = getIntent().getBooleanExtra("isShowSate", false);
        toName = TextUtils.isEmpty(getIntent().getStringExtra("toName")) ? "" : getIntent().getStringExtra("toName");
        mCarUid = TextUtils.isEmpty(getIntent().getStringExtra("mCarUid")) ? "" : getIntent().getStringExtra("mCarUid");
        // The adapter draws letter headers, so every contact needs a sort letter.
        for (MyFouseEntity.ContentBean bean : sourceDateList) {
            if (TextUtils.isEmpty(bean.getSortLetters())) {
                String pinyin = CharacterParser.getInstance().getSelling(String.valueOf(bean.getName()));
                String letter = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                bean.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            }
        }
        adapter = new ChoosePersonAdapter(this, filterDateList, isShowSate, false);
        lv_person.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_cancles).setOnClickListener(this);
        et_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterData(s.toString().trim());
            }
        });
        lv_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyFouseEntity.ContentBean bean = filterDateList.get(position);
                if (isShowSate) {
                    showCardDialog(bean);
                } else {
                    SwitchActivityManager.startEMessageActivity(ChoosePerson2Activity.this, bean.getUid(), bean.getName());
                }
            }
        });
    }

    private void filterData(String key) {
        List<MyFouseEntity.ContentBean> result = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (MyFouseEntity.ContentBean bean : sourceDateList) {
                String duty = "4".equals(bean.getAuth_type_id()) ? bean.getDuty() : bean.getOrg_name();
                if (String.valueOf(bean.getName()).contains(key) || String.valueOf(duty).contains(key)) {
                    result.add(bean);
                }
            }
        }
        filterDateList = result;
        adapter.updateListView(filterDateList, key);
        tv_empt.setVisibility(!TextUtils.isEmpty(key) && result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Card mode: confirms, then sends the card and the optional note to mCarUid and closes both
     * contact screens.
     */
    private void showCardDialog(final MyFouseEntity.ContentBean bean) {
        sendMessageDialog = new SendMessageDialog(this, toName, "5", "[名片]" + bean.getName());
        sendMessageDialog.setSendButton(new SendMessageDialog.SendButtonCallBack() {
            @Override
            public void clickokBtn() {
                String leaveMessage = sendMessageDialog.et_content.getText().toString();
                JsonObject card = new JsonObject();
                card.addProperty("uid", bean.getUid());
                card.addProperty("name", bean.getName());
                card.addProperty("company", "4".equals(bean.getAuth_type_id()) ? "" : bean.getOrg_name());
                card.addProperty("post", bean.getDuty());
                card.addProperty("avatar", bean.getHeaderurl());
                ChatActivity.sedForwardingMsg(mCarUid, leaveMessage, 3, "", ChoosePerson2Activity.this, card);
                ChatActivity.sedLeaveMessage(leaveMessage, mCarUid);
                sendMessageDialog.dismiss();
            }
        });
        sendMessageDialog.show();
    }

    @Override
    protected void otherViewClick(View view) {
        if (view.getId() == R.id.tv_cancles) {
            AppUtils.hideInputMethod(this);
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void finish() {
        if (sendMessageDialog != null && sendMessageDialog.isShowing()) {
            sendMessageDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onError(int i, String s) {
        toast("发送失败");
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        MessageEvent.getInstance().onNewMessage(null);
        toast("已发送");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.getmApplication().finishActivity(ChoosePersonActivity.class);
                finish();
            }
        }, 2000);
    }
}
