/*
 * Shows the user's followed contacts as a letter-sorted, searchable list, lets the user pick
 * recipients, and then either sends them a shared link, forwards an article, shot, photo or video,
 * or returns one chosen business card to the caller. initData reads the intent extras and asks the
 * presenter for the list. sucessData passes the result to initViews, which wires the click and
 * side-bar listeners, assigns sort letters, sorts and builds the adapter. Item clicks and icon
 * removals in the search bar keep mUpList, each bean's isSelect flag and the done-button label in
 * step, with edString deciding whether positions index sourceDateList or filterDateList. The done
 * button opens SendMessageDialog, whose OK button runs sendMessage; the IM callbacks onSuccess and
 * onError then decide through sendFailed and mHandler whether the screen closes.
 */
package com.midelix.ydyl.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.midelix.ydyl.BaseActivity;
import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.MyFouseEntity;
import com.midelix.ydyl.Entity.ShareEntity;
import com.midelix.ydyl.Presener.MyFouseActivityPresenter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyFouseFragmentView;
import com.midelix.ydyl.Widget.IconSearchView;
import com.midelix.ydyl.Widget.PayErroDialog;
import com.midelix.ydyl.Widget.SendMessageDialog;
import com.midelix.ydyl.Widget.WhitePublicTitleView;
import com.midelix.ydyl.adapter.ChoosePersonAdapter;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.sortlistView.CharacterParser;
import com.midelix.ydyl.sortlistView.ChoosePersonPinyinComparator;
import com.midelix.ydyl.sortlistView.SideBar;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.CertifiCheck;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.TXChatHead;
import com.midelix.ydyl.txim.model.TextMessage;
import com.midelix.ydyl.txim.presentation.event.MessageEvent;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择联系人
 */

public class ChoosePersonActivity extends BaseActivity<MyFouseActivityPresenter> implements MyFouseFragmentView, TIMValueCallBack<TIMMessage>{

    @BindView(R.id.title)
    WhitePublicTitleView title;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.lv_sortListView)
    ListView lv_sortListView;
    @BindView(R.id.bt_text)
    TextView bt_text;
    @BindView(R.id.ll_search)
    IconSearchView ll_search;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.ll_search_2_jump)
    LinearLayout ll_search_2_jump;

    private ChoosePersonAdapter adapter;
    /*数据集合*/
    private ArrayList<MyFouseEntity.ContentBean> sourceDateList;
    /*名字比较器*/
    private ChoosePersonPinyinComparator pinyinComparator;
    /*汉字转拼音*/
    private CharacterParser characterParser;
    /**
     * Share payload for type "1"; it falls back to an empty entity when no "entity" extra is
     * passed, so the getters in sendMessage have an object to call on.
     */
    ShareEntity mIntentDate = new ShareEntity();
    /**
     * Current search text, updated on every change by mTextWatcher; when it is empty, list
     * positions refer to sourceDateList, otherwise to filterDateList.
     */
    String edString = "";
    List<MyFouseEntity.ContentBean> filterDateList = new ArrayList<>();
    /**
     * Selected recipients in the order they were picked; the done label, the 20-entry cap and
     * every send loop read this list.
     */
    List<MyFouseEntity.ContentBean> mUpList = new ArrayList<>();
    /**
     * Mode from the "mType" extra, never null: "1" share, "2" article, "3" shot, "4" photo or
     * video, "5" business card.
     */
    String mType = "";
    String mDate = "";
    String mVideoThumb = "";
    String mLocalUrl = "";
    /**
     * Runs the delayed exit posted by closeAfterSent; removeMessages(0) on it also drops that
     * posted Runnable, because posted runnables carry what 0.
     */
    Handler mHandler = new Handler();
    String mCarUid = ""; //转给谁的uid
    int mVideoDuration;
    /**
     * Shown when a 21st recipient is tapped; it is created at the end of initViews, so clicks
     * before the list loads find it null.
     */
    PayErroDialog payErroDialog;
    @BindView(R.id.tv_empt)
    TextView tv_empt;
    @BindView(R.id.fl_date)
    FrameLayout fl_date;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MyFouseActivityPresenter loadPresenter() {
        return new MyFouseActivityPresenter();
    }

    @Override
    protected void initData() {
        // Each string extra is normalised to "" when missing or empty, so later equals calls such
        // as mType.equals("5") need no null checks.
        if(getIntent() != null) {
            mIntentDate = getIntent().getSerializableExtra("entity") == null ? new ShareEntity() : (ShareEntity) getIntent().getSerializableExtra("entity");
            mType = TextUtils.isEmpty(getIntent().getStringExtra("mType"))? "" : getIntent().getStringExtra("mType");
            mDate = TextUtils.isEmpty(getIntent().getStringExtra("mDate"))? "" : getIntent().getStringExtra("mDate");
            mVideoDuration = getIntent().getIntExtra("videoDuration",0);
            mVideoThumb = TextUtils.isEmpty(getIntent().getStringExtra("videoThumb"))? "" : getIntent().getStringExtra("videoThumb");
            mLocalUrl = TextUtils.isEmpty(getIntent().getStringExtra("localUrl"))? "" : getIntent().getStringExtra("localUrl");
            mCarUid = TextUtils.isEmpty(getIntent().getStringExtra("mCarUid"))? "" : getIntent().getStringExtra("mCarUid");
        }

        // The list is fetched only with network access; without it, the no-network view is shown,
        // and its click handler in initListener retries the same request.
        if(AppUtils.isAccessNetwork(mContext)){

            mPresenter.getMyFouseList(0,1);
        }else{
            toast("请检查网络");
            showNoNetWork(true);
        }

        //转发名片才需要显示自己这一列
        if(mType.equals("5")){
            // Card mode picks one person per tap, so the done button is hidden and the search bar
            // is replaced by a bar that opens a separate search screen.
            title.setRightVisiable(View.GONE);
            View view = View.inflate(mContext,R.layout.head_choose_person_item,null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_duty = (TextView) view.findViewById(R.id.tv_duty);
            ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);

            tv_name.setText(ConfigUtils.getMyName()); //姓名
            tv_duty.setText(ConfigUtils.getMyDuty()); //职责
            //头像
            AppUtils.loadCirclePic(mContext,R.mipmap.personal,ConfigUtils.getMyHead(),iv_head);

            // Adding this header shifts every list position by one in card mode, which is why the
            // item click handler treats position 0 as the user and subtracts 1 for the others.
            lv_sortListView.addHeaderView(view);
            ll_search_2_jump.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {

        //单选删除控件
        ll_search.setOnIconRemoveListener(new IconSearchView.OnIconRemoveListener() {
            @Override
            public void onIconRemoved(View removedView, String uid) {
                // An icon with an empty uid cannot be matched, so nothing changes.
                if (TextUtils.isEmpty(uid))
                    return;

                // Only the first bean whose uid matches is handled; the method returns after
                // updating it.
                for (int i = 0 ; i < sourceDateList.size() ; i ++){

                    if(sourceDateList.get(i).getUid().equals(uid)){
                        mUpList.remove(sourceDateList.get(i));
                        // The flag on the source bean is always cleared; while a search is active,
                        // the matching bean in filterDateList is cleared too, so the visible list
                        // stops showing it as selected.
                        if (TextUtils.isEmpty(edString)){
                            sourceDateList.get(i).setIsSelect(false);
                        }else {
                            sourceDateList.get(i).setIsSelect(false);
                            for ( int j= 0 ; j < filterDateList.size(); j++){
                                if((filterDateList.get(j).getUid() + "").equals(uid))
                                    filterDateList.get(j).setIsSelect(false);
                            }
                        }

                        // The adapter gets whichever list is on screen, so removing an icon
                        // mid-search does not reset the view to the full list.
                        adapter.updateListView(TextUtils.isEmpty(edString) ? sourceDateList : filterDateList, edString);
                        // The label shows the count once there is a selection, for example three
                        // picks give "完成(3)" in the darker color, and zero picks give plain "完成"
                        // in the lighter gray.
                        title.setRight(  "完成" + (mUpList.size() == 0 ? "" : "(" + mUpList.size() + ")"),View.VISIBLE);
                        title.setRightColor(Color.parseColor(mUpList.size() == 0 ?  "#bbbbbb" : "#333333"));
                        return;
                    }

                }
            }
        });

        // Every edit in the search field runs afterTextChanged, which stores edString and
        // refilters.
        ll_search.addTextChangedListener(mTextWatcher);

        setClickNoNetWork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AppUtils.isAccessNetwork(mContext)){

                    mPresenter.getMyFouseList(0,1);
                }else{
                    showNoNetWork(true);
                    toast("请检查网络");
                }
            }
        });

        // A click on the jump bar reaches otherViewClick through this activity acting as the
        // listener.
        ll_search_2_jump.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        //沉浸式
        MyInforDynamicActivity.fullScreen(this);

        title.setTitleNam("选择联系人");
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The done button starts gray with no count until the first pick.
        title.setRight( "完成",View.VISIBLE);
        title.setRightColor(Color.parseColor("#bbbbbb"));

        title.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, tapping done does nothing.
                if(mUpList.size() == 0 ) return;
                String name = "";
                for ( int i = 0 ; i < mUpList.size() ; i ++){
                    // Names are joined with "、" and no leading separator, for example picks A, B
                    // and C give "A、B、C".
                    name = name + (TextUtils.isEmpty(name) ? "" : "、") + mUpList.get(i).getName();
                }

                // The dialog preview depends on the mode: the share title wrapped as a link for
                // "1", the video thumbnail for "4", and mDate for every other mode.
                showDiaolog(name, mType, mType.equals("1") ? "[链接："+mIntentDate.getTitstr()+"]" : mType.equals("4") ? mVideoThumb : mDate);
            }
        });

    }

    public void showDiaolog(String name, String type, String message) {
        // Drops any pending delayed exit, so a screen that is about to close stays open while the
        // user answers a new dialog.
        mHandler.removeMessages(0);
        sendMessageDialog = new SendMessageDialog(this, name, type, message);
        sendMessageDialog.setSendButton(new SendMessageDialog.SendButtonCallBack() {
            @Override
            public void clickokBtn() {
                // sendMessage reads the leave-message text from this dialog, so it must run before
                // dismiss.
                sendMessage();
                if(sendMessageDialog!= null){
                    sendMessageDialog.dismiss();
                }
            }
        });


        sendMessageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss, the keyboard opened for the dialog's text field is hidden from
                // whichever view now has focus, if any.
                InputMethodManager imm = (InputMethodManager) ChoosePersonActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = ChoosePersonActivity.this.getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
        });
        sendMessageDialog.show();
    }

    /**
     * 发送消息
     */
    public void sendMessage() {

        // Cleared before each send round; onError sets it, and onSuccess then no longer closes the
        // screen.
        sendFailed = false;
        if (mType.equals("1")) { //分享

            int size = mUpList.size() ;
            // The optional note typed in the dialog; for shares it is sent as a separate text
            // message after the card.
            String leaveMessage = sendMessageDialog.et_content.getText().toString();

            for (int i = 0 ; i < size; i++){
                // Opens a one-to-one conversation for each recipient's uid; all recipients get the
                // same payload built from mIntentDate.
                TIMConversation c2c = TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,    //会话类型：单聊
                        mUpList.get(i).getUid());                      //会话对方用户帐号

                JsonObject jObject = new JsonObject();

                jObject.addProperty("url", mIntentDate.getShareLink());

                jObject.addProperty("title", mIntentDate.getTitstr());

                String content = mIntentDate.getDescription();

                // When the description has 400 or more characters only its first 200 are kept; for
                // example 450 characters become 200, while 399 are sent whole.
                if(mIntentDate.getDescription().length() >= 400)
                    content = content.substring(0, 200); //限制最大长度

                jObject.addProperty("content", content);
                jObject.addProperty("img", mIntentDate.getPic());
                jObject.addProperty("type", mIntentDate.getType());

                // The JSON object with url, title, content, img and type becomes a custom message
                // of the COLLECTION type.
                Message temMsg = new CustomMessage(CustomMessage.Type.COLLECTION, jObject); // 自定义消息类型
                // Stores the recipient's avatar, uid and name before sending so the chat head is
                // known for the new conversation.
                TXChatHead.getInstance().addHead(mUpList.get(i).getHeaderurl() , mUpList.get(i).getUid()+"", mUpList.get(i).getName());

                // This activity is the send callback, so each successful send calls onSuccess,
                // which posts a null new-message event and closes the screen.
                c2c.sendMessage(temMsg.getMessage(),this); //发送消息
                // The sent message is also posted to MessageEvent right away, without waiting for
                // the send result.
                MessageEvent.getInstance().onNewMessage(temMsg.getMessage());

                //如果文本消息不为空，自动添加一条
                if(StringUtils.isNotEmptyString(leaveMessage)){
                    TextMessage message = new TextMessage(leaveMessage);
                    c2c.sendMessage(message.getMessage(),this); //发送消息
                    MessageEvent.getInstance().onNewMessage(message.getMessage());
                }
            }

        }else if(mType.equals("2")){ //转发文章

            int size = mUpList.size();
            String leaveMessage = sendMessageDialog.et_content.getText().toString();

            for (int i = 0; i < size; i++) {

                MyFouseEntity.ContentBean bean = mUpList.get(i);
                TXChatHead.getInstance().addHead(bean.getHeaderurl() , bean.getUid()+"",bean.getName());
                // Forwarding is delegated to ChatActivity with kind 0 and the article data in
                // mDate; the activity is passed along as well.
                ChatActivity.sedForwardingMsg(bean.getUid(), leaveMessage, 0,mDate, ChoosePersonActivity.this,null); //发送消息
            }

            // Leave messages go out in a second pass, after the forward has been started for every
            // recipient.
            for (int i = 0; i < size; i++) {
                ChatActivity.sedLeaveMessage(leaveMessage, mUpList.get(i).getUid());
            }

        }else if(mType.equals("3")){ //转发拍摄

            int size = mUpList.size();
            String leaveMessage = sendMessageDialog.et_content.getText().toString();

            for (int i = 0; i < size; i++) {

                MyFouseEntity.ContentBean bean = mUpList.get(i);
                TXChatHead.getInstance().addHead(bean.getHeaderurl() , bean.getUid()+"",bean.getName());
                // Same flow as articles, but with kind 1 for a shot.
                ChatActivity.sedForwardingMsg(bean.getUid(), leaveMessage, 1,mDate, ChoosePersonActivity.this,null); //发送消息
            }

            for (int i = 0; i < size; i++) {
                ChatActivity.sedLeaveMessage(leaveMessage, mUpList.get(i).getUid());
            }

            // Clears a static message held by PreviewBigImageActivity once the shot has been
            // forwarded.
            PreviewBigImageActivity.timMessage = null;

        }else if(mType.equals("4")){ //转发照片/视频

            int size = mUpList.size();
            String leaveMessage = sendMessageDialog.et_content.getText().toString();

            for (int i = 0; i < size; i++) {

                MyFouseEntity.ContentBean bean = mUpList.get(i);
                TXChatHead.getInstance().addHead(bean.getHeaderurl() , bean.getUid()+"",bean.getName());
                // Photos and videos use kind 2 and pass the local file path mLocalUrl instead of
                // mDate.
                ChatActivity.sedForwardingMsg(bean.getUid(), leaveMessage, 2, mLocalUrl , ChoosePersonActivity.this,null); //发送消息
            }

            for (int i = 0; i < size; i++) {
                ChatActivity.sedLeaveMessage(leaveMessage, mUpList.get(i).getUid());
            }

        }else if(mType.equals("5")){//转发名片

            // Card mode sends nothing itself; it returns the single chosen person to the caller,
            // and mUpList holds at most one entry because each tap clears it.
            if(mUpList.size() >= 1){

                Intent intent = new Intent();
                intent.putExtra("uid", mUpList.get(0).getUid()); //发送人
                intent.putExtra("name", mUpList.get(0).getName()); //发送人
                // The company extra is empty when the chosen person's auth type is "4", otherwise
                // it is their organisation name.
                intent.putExtra("company", mUpList.get(0).getAuth_type_id().equals("4")? "" : mUpList.get(0).getOrg_name());
                intent.putExtra("post", mUpList.get(0).getDuty());
                intent.putExtra("avatar", mUpList.get(0).getHeaderurl());
                intent.putExtra("leaveMessage", sendMessageDialog.et_content.getText().toString()); //留言
                // The caller receives RESULT_OK with these extras; closeAfterSent below then
                // exits.
                setResult(RESULT_OK, intent);
            }
        }

        // Card mode sends nothing here and closes at once; the other types close from onSuccess
        // once a send is confirmed, and a failed send keeps the screen open.
        if (mType.equals("5")) {
            closeAfterSent();
        }
    }

    /**
     * Records whether any IM send in the current round reported an error; it is read in onSuccess.
     */
    boolean sendFailed;

    /**
     * Shows "已发送" and exits the activity two seconds later. Each call first cancels the previous
     * pending exit, so with three recipients each success restarts the timer and the screen closes
     * two seconds after the last one.
     */
    private void closeAfterSent() {
        toast("已发送");

        mHandler.removeMessages(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwitchActivityManager.exitActivity(ChoosePersonActivity.this);
            }
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_person;
    }

    @Override
    protected void otherViewClick(View view) {

        switch (view.getId()){

            case R.id.ll_search_2_jump: //查询跳转
                // Hands the full contact list, the card data and mCarUid to the separate search
                // screen; the bar view is passed along with the list.
                SwitchActivityManager.startChoosePerson2Activity(sourceDateList,ChoosePersonActivity.this,ll_search_2_jump,true, mDate, mCarUid);
                break;
        }
    }

    /**
     * 初始化
     */
    private void initViews(final ArrayList<MyFouseEntity.ContentBean> data) {

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new ChoosePersonPinyinComparator();

        // The side bar uses the dialog TextView to show the letter being touched.
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if(adapter != null){

                    // Jumps to the first row for the touched letter; the adapter returns -1 when
                    // no contact has that letter, and the list then stays where it is.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if(position != -1){
                        lv_sortListView.setSelection(position);
                    }
                }

            }
        });

        lv_sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Card mode skips multi-select: each tap replaces the selection with one person
                // and opens the send dialog straight away.
                if(mType.equals("5")){ //这块逻辑不一样呀

                    mUpList.clear();

                    // Position 0 is the header row for the user, so a bean is built from the
                    // stored profile, with the organisation blanked when the user's auth type is
                    // "4".
                    if( position == 0){ //自己
                        MyFouseEntity.ContentBean bean = new MyFouseEntity.ContentBean();
                        bean.setUid(ConfigUtils.getUid());
                        bean.setName(ConfigUtils.getMyName());
                        bean.setOrg_name("4".equals(ConfigUtils.getMyAuthType()) ? "" : ConfigUtils.getMyOrg());

                        bean.setDuty(ConfigUtils.getMyDuty());
                        bean.setHeaderurl(ConfigUtils.getMyHead());
                        mUpList.add(bean);
                        showDiaolog(mDate, mType ,"[名片]" + bean.getName());
                    }else{
                        // Subtracts 1 to skip the header row that initData added in this mode.
                        mUpList.add(sourceDateList.get(position - 1));
                        showDiaolog(mDate, mType ,"[名片]" + sourceDateList.get(position - 1).getName());
                    }
                    return;
                }

                // Outside card mode there is no header, so the position indexes the on-screen list
                // directly: sourceDateList with no search text, filterDateList while searching. A
                // selected row is unselected; an unselected row is selected.
                if (  (TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position)).getIsSelect()){
                    // Removing the icon from the search bar here does not go through the
                    // icon-removed listener, which is why this branch updates mUpList and the
                    // flags itself.
                    ll_search.removeIconView((TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position)).getUid() + "");
                    mUpList.remove(TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position));
                    if (TextUtils.isEmpty(edString)){
                        sourceDateList.get(position).setIsSelect(false);
                    }else {
                        filterDateList.get(position).setIsSelect(false);
                        for ( int i = 0 ; i < sourceDateList.size(); i++){
                            if (sourceDateList.get(position).equals((filterDateList.get(position).getUid())))
                                sourceDateList.get(position).setIsSelect(false);
                        }
                    }
                    adapter.updateListView(TextUtils.isEmpty(edString) ? sourceDateList : filterDateList, edString);
                    title.setRight(  "完成" + (mUpList.size() == 0 ? "" : "(" + mUpList.size() + ")"),View.VISIBLE);
                    title.setRightColor(Color.parseColor(mUpList.size() == 0 ?  "#bbbbbb" : "#333333"));

                }else {

                    //设置上限 20条
                    if(mUpList.size() >= 20){
                        // At 20 selected recipients, further picks are refused and the limit
                        // dialog is shown unless it is already open.
                        if(payErroDialog != null &&!payErroDialog.isShowing()){
                            payErroDialog.show();
                        }
                        return;
                    }

                    // Each pick adds a padded circular avatar to the search bar, keyed by uid so
                    // the icon-removed listener can find the bean again.
                    ImageView head = new ImageView(ChoosePersonActivity.this);
                    head.setPadding(8,8,8,8);
                    //加载头像
                    String loadUrl = (TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position)).getHeaderurl();
                    AppUtils.loadCirclePic(mContext, R.mipmap.ic_launcher,loadUrl, head);

                    ll_search.addIconView(head, (TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position)).getUid() + "");
                    mUpList.add(TextUtils.isEmpty(edString) ? sourceDateList.get(position) : filterDateList.get(position));

                    if (TextUtils.isEmpty(edString)){
                        sourceDateList.get(position).setIsSelect(true);
                    }else {
                        filterDateList.get(position).setIsSelect(true);
                        for ( int i = 0 ; i < sourceDateList.size(); i++){
                            if (sourceDateList.get(position).equals((filterDateList.get(position).getUid())))
                                sourceDateList.get(position).setIsSelect(true);
                        }
                    }
                    adapter.updateListView(TextUtils.isEmpty(edString) ? sourceDateList : filterDateList, edString);
                    title.setRight(   "完成" + (mUpList.size() == 0 ? "" : "(" + mUpList.size() + ")"),View.VISIBLE);
                    title.setRightColor(Color.parseColor(mUpList.size() == 0 ?  "#bbbbbb" : "#333333"));
                }

            }
        });

        // Sort letters must be set before sorting, since the comparator orders beans by them.
        sourceDateList = filledData(data);

        //根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        // The last flag is false only in card mode, which changes how the adapter shows rows.
        adapter = new ChoosePersonAdapter(this, sourceDateList,true, !mType.equals("5"));
        lv_sortListView.setAdapter(adapter);


        bt_text.getViewTreeObserver().addOnGlobalLayoutListener(CertifiCheck.mOnGlobalLayoutListener(bt_text,sideBar));

        // Created here because the list has loaded; sucessData calls initViews on each successful
        // load, so listeners, adapter and dialog are all replaced each time.
        payErroDialog = new PayErroDialog(this,4);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr
     */
    private void filterData(String filterStr){

        // Before the first load, or with no contacts, search input is ignored.
        if(sourceDateList == null || sourceDateList.size() == 0)
            return;

        // Empty input shows every contact, so filterDateList becomes a copy of sourceDateList in
        // the same order.
        if(TextUtils.isEmpty(filterStr)){
            tv_contact.setVisibility(View.GONE);
            filterDateList.clear();
            filterDateList.addAll(sourceDateList);
        }else{
            tv_contact.setVisibility(View.VISIBLE);
            filterDateList.clear();
            for(MyFouseEntity.ContentBean date : sourceDateList){
                String name = date.getName();
                // A contact matches if the text occurs in the name, or in the duty for auth type
                // "4", or in the organisation for any other type. For example, typing "Li" matches
                // a name that contains "Li" or an organisation that contains it.
                String duty = date.getAuth_type_id().equals("4") ? date.getDuty() : date.getOrg_name();
                if( name.indexOf(filterStr.toString()) != -1||  duty.indexOf(filterStr.toString()) != -1){
                    filterDateList.add(date);
                }
            }
        }

        // The filter text is passed along with the list so the adapter can use it when drawing
        // rows.
        adapter.updateListView(filterDateList,filterStr);

        // No match shows the empty view instead of the list.
        if(filterDateList.size() == 0){
            showChoosePersonDate(false);
        }else{
            showChoosePersonDate(true);
        }
    }

    /**
     *为ListView填充数据
     */
    private ArrayList<MyFouseEntity.ContentBean> filledData(ArrayList<MyFouseEntity.ContentBean> data) {
        // Sets each bean's sort letter in place and returns the same list, not a copy.
        for (int i = 0; i < data.size(); i++) {

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getName());

            // An empty pinyin result becomes "#", so substring(0, 1) below always has a character.
            if(TextUtils.isEmpty(pinyin)){
                pinyin = "#";
            }

            // Only the first letter is kept, uppercased; for example "zhangsan" gives "Z", while a
            // result that starts with a digit or a symbol fails the A-Z test and is stored as "#".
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
    public void sucessData(MyFouseEntity entity) {
        showNoNetWork(false);


        // A null content list is replaced by an empty one, so initViews always builds an adapter.
        ArrayList<MyFouseEntity.ContentBean> data = (ArrayList<MyFouseEntity.ContentBean>) entity.getContent();
        initViews(data == null ? new ArrayList<MyFouseEntity.ContentBean>() : data);

        // The data area is shown when there are contacts, and always in card mode, where the
        // user's own header row is still available.
        if(data != null && data.size() != 0 || mType.equals("5"))
            showChoosePersonDate(true);
        else
            showChoosePersonDate(false);

    }

    @Override
    public void successCancelFollow(AttentionEntity entity) {

    }

    @Override
    public void failmsg(int retCode, String msg) {
        // Only return code 408 switches to the no-network view; other failures change nothing on
        // screen.
        if(retCode == 408)
            showNoNetWork(true);
    }

    @Override
    public void failCancelFollow(int retCode, String msg) {

    }

    @Override
    public void finish() {
        // Dismisses an open send dialog before the window goes away.
        if(sendMessageDialog!=null && sendMessageDialog.isShowing()){
            sendMessageDialog.dismiss();
        }
        super.finish();
        // Must follow super.finish so the close uses the bottom_out exit animation.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    /**
     * Toggles between the empty-state text and the list container.
     */
    public void showChoosePersonDate(boolean isShow){
        if(isShow){
            tv_empt.setVisibility(View.GONE);
            ll_date.setVisibility(View.VISIBLE);
        }else{
            tv_empt.setVisibility(View.VISIBLE);
            ll_date.setVisibility(View.GONE);
        }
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

            // The stored text is what the item click handler and the icon-removed listener use to
            // choose between the full and the filtered list.
            edString = s.toString();
            //根据输入框输入值的改变来过滤搜索
            filterData(edString);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels a pending delayed exit so it cannot run after the activity is destroyed.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * The current send dialog, replaced on each showDiaolog call; sendMessage reads its et_content
     * and finish dismisses it.
     */
    SendMessageDialog sendMessageDialog;

    @Override
    public void onError(int i, String s) {
        // A single failure marks the round as failed and cancels any exit already scheduled by
        // earlier successes, so the screen stays open.
        sendFailed = true;
        mHandler.removeMessages(0);
        toast("发送失败");
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        // Posts a null message event on every success; the exit is scheduled only if no send in
        // this round has failed.
        MessageEvent.getInstance().onNewMessage(null);
        if (!sendFailed) {
            closeAfterSent();
        }
    }
}
