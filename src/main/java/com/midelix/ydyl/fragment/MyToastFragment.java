package com.midelix.ydyl.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.midelix.ydyl.BaseFragment;
import com.midelix.ydyl.Presener.MyToastFragmentPresener;
import com.midelix.ydyl.R;
import com.midelix.ydyl.View.MyToastFragmentView;
import com.midelix.ydyl.Widget.IosPopupWindow;
import com.midelix.ydyl.Widget.LivePrivateLettersView;
import com.midelix.ydyl.activity.MainActivity;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.Constans;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.adapter.MyToastAdapter;
import com.midelix.ydyl.txim.model.Conversation;
import com.midelix.ydyl.txim.model.CustomMessage;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.model.MessageFactory;
import com.midelix.ydyl.txim.model.NomalConversation;
import com.midelix.ydyl.txim.presentation.business.InitBusiness;
import com.midelix.ydyl.txim.presentation.presenter.ConversationPresenter;
import com.midelix.ydyl.txim.presentation.viewfeatures.ConversationView;
import com.midelix.ydyl.txlive.HostLiveActivity;
import com.midelix.ydyl.txlive.LiveDetailActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Conversation list fragment. Keeps its own conversationList as the backing list; item clicks and
 * long clicks index into it by position, so it must stay in the same order as the adapter's data.
 */
public class MyToastFragment extends BaseFragment<MyToastFragmentPresener> implements MyToastFragmentView, ConversationView {


    @BindView(R.id.pull_project_hx)
    LRecyclerView pull_swipe_recyclerView;
    @BindView(R.id.iv_no_internet)
    ImageView ivNoInternet;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    private ConversationPresenter conversationPresenter;
    private List<Conversation> conversationList;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MyToastAdapter myToastAdapter;
    private String fromSource;
    private String TAG = "MyToastFragment";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.my_toast_fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            fromSource = getArguments().getString("fromsource");
        }

        //注册网络监听器
        mFragmentPrensenter.registeredNetworkListener();

        boolean isAccessNetwork = AppUtils.isAccessNetwork(mContext);
        isNetWork(isAccessNetwork);


        // Created only once; release() sets it back to null, so a later initData makes a fresh
        // presenter.
        if (conversationPresenter == null) {
            conversationPresenter = new ConversationPresenter(this);
        }

        // Assigned before the network check so callbacks and refresh() never see a null list, even
        // when offline.
        conversationList = new LinkedList<>();
        if (!isAccessNetwork) return;

        getMsgData();

    }

    /**
     * 获取消息
     */
    public void getMsgData() {

        boolean isLogin = ILiveLoginManager.getInstance().isLogin();

        String loginUser = TIMManager.getInstance().getLoginUser();
        Log.e(TAG, "是否登录互动直播: " + isLogin);
        Log.e(TAG, "是否登录IM: " + loginUser);

        // Nothing is fetched for a user who is not logged in to the app.
        if (!ConfigUtils.isLogin()) return;
        String uid = ConfigUtils.getUid();
        String loginUser2 = TIMManager.getInstance().getLoginUser();

        // Conversations are read only when the IM login belongs to the current uid; otherwise the
        // SDK is logged in again, and that path does not fetch conversations here.
        if (StringUtils.isNotEmptyString(loginUser) && uid.equals(loginUser2)) {
            conversationPresenter.getConversation("getmsgdata");
        } else {
            //执行登录聊天
            InitBusiness.loginTxIliveSdk(getActivity());
        }

    }

    private void isNetWork(boolean is){

        // The view can be null before binding or after unbind, since network callbacks may arrive
        // at either time.
        if(ivNoInternet!=null){
            if(is){
                ivNoInternet.setVisibility(View.GONE);
            }else{
                ivNoInternet.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    protected void initUisize() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void release() {

        // Throws if release runs twice, because the presenter is nulled right after remove().
        conversationPresenter.remove();
        conversationPresenter = null;
    }


    @Override
    protected MyToastFragmentPresener loadMPresenter() {
        return new MyToastFragmentPresener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(List<Conversation> conversationList) {
        // The presenter can call back after the fragment is detached; building the adapter needs
        // an activity.
        if (getActivity() == null) {
            return;
        }

        Log.i(TAG, "获取聊天列表成功=" + conversationList.size());

        // The adapter and listeners are set up on the first callback only; later calls just swap
        // the data.
        if (myToastAdapter == null) {
            myToastAdapter = new MyToastAdapter(getActivity());
            lRecyclerViewAdapter = new LRecyclerViewAdapter(myToastAdapter);
            pull_swipe_recyclerView.setAdapter(lRecyclerViewAdapter);
            pull_swipe_recyclerView.setLoadMoreEnabled(false);
            AppUtils.setListView(pull_swipe_recyclerView, mContext);

            lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Conversation conversation = MyToastFragment.this.conversationList.get(position);
                    SwitchActivityManager.startEMessageActivity(getActivity(), conversation.getIdentify(), conversation.getName());
                }
            });

            // Long-press delete is offered only when opened with fromsource "contacts_fragment".
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("contacts_fragment")) {
                lRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        Log.i(TAG, "position = " + position);
                        clickPosition = position;

                        String systemUid = (String) SpUtils.get("system_uid", "19526999");
                        // The cast assumes every entry is a NomalConversation; other Conversation
                        // types would throw here.
                        conversation = (NomalConversation) MyToastFragment.this.conversationList.get(position);
                        if (conversation == null) {
                            return;
                        }
                        // The system conversation, whose id comes from preferences with a built-in
                        // default, cannot be deleted.
                        if (StringUtils.isNotEmptyString(systemUid) && conversation.getIdentify().equals(systemUid)) {
                            return;
                        }

                        initIosPop().showPop(popContentView, view);
                    }
                });
            }

            pull_swipe_recyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The 500 ms delay keeps the pull-to-refresh animation visible before the
                    // reload starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!AppUtils.isAccessNetwork(MyApplication.getmApplication())) {
                                pull_swipe_recyclerView.refreshComplete(10);
                                return;
                            }
                            getMsgData();
                        }
                    }, 500);
                }
            });
        }

        // While offline the old list is kept and only the refresh spinner is stopped.
        if (!AppUtils.isAccessNetwork(MyApplication.getmApplication())) {
            pull_swipe_recyclerView.refreshComplete(10);
            return;
        }
        // Copied into the fragment's own list because the argument shares its name and may be the
        // presenter's list.
        this.conversationList.clear();
        this.conversationList.addAll(conversationList);
        myToastAdapter.setDataList(this.conversationList);
        pull_swipe_recyclerView.refreshComplete(10);

        isNoData();

    }

    @Override
    public void updateMessage(final TIMMessage message) {

        if (getActivity() == null) {
            return;
        }

        // IM callbacks may arrive off the main thread, and the list and views must only be changed
        // on it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null message means "redraw only", with no list change.
                if (message == null) {
                    if (myToastAdapter != null) {
                        myToastAdapter.notifyDataSetChanged();
                    }
                    return;
                }

                Message message1 = MessageFactory.getMessage(message);

                if (message1 instanceof CustomMessage) {
                    CustomMessage message2 = (CustomMessage) message1;
                    // Typing indicators and invalid custom messages leave the list order
                    // unchanged.
                    if (message2.getType() == CustomMessage.Type.TYPING || message2.getType() == CustomMessage.Type.INVALID) {
                        return;
                    }
                }
                if (message.getConversation() == null) {
                    return;
                }
                NomalConversation conversation = new NomalConversation(message.getConversation());

                // Only one-to-one chats are listed; group messages are ignored.
                if (conversation.getType() == TIMConversationType.C2C) {
                    Iterator iterator = conversationList.iterator();
                    while (iterator.hasNext()) {
                        Conversation c = (Conversation) iterator.next();
                        // The existing entry is reused so its state is kept, then removed so it is
                        // not duplicated when re-added; refresh() re-sorts it.
                        if (conversation.equals(c)) {
                            conversation = (NomalConversation) c;
                            iterator.remove();
                            break;
                        }
                    }
                    conversation.setLastMessage(message1);
                    conversationList.add(conversation);
                    refresh();
                }

            }
        });
    }

    @Override
    public void updateFriendshipMessage() {
        Log.e(TAG, "updateFriendshipMessage");
    }

    @Override
    public void removeConversation(String identify) {

    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }


    private IosPopupWindow iosPopupWindow;
    private View popContentView;

    @Override
    public void refresh() {
        if (myToastAdapter != null) {
            // Sorting uses Conversation's natural order; the list must stay in step with the
            // adapter for position lookups.
            Collections.sort(conversationList);
            myToastAdapter.setDataList(conversationList);
            // The unread total goes to MainActivity's badge; in the live screens it is computed
            // only to update LivePrivateLettersView.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).getUnMessage(getTotalUnreadNum());
            } else if (getActivity() instanceof LiveDetailActivity) {
                getTotalUnreadNum();
            } else if (getActivity() instanceof HostLiveActivity) {
                getTotalUnreadNum();
            }
        }
        isNoData();
    }

    public void isNoData() {
        // Hidden first, then shown again when there is no adapter or the adapter's list is empty.
        tvNoMessage.setVisibility(View.GONE);
        if (myToastAdapter != null) {
            List<Conversation> dataList = myToastAdapter.getDataList();
            if (dataList == null || dataList.size() == 0) {
                tvNoMessage.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cleanMsgRefresh() {
        conversationPresenter.getConversation("cleanMsgRefresh");
    }


    @Override
    public void successfulNetworkConnection() {

        Log.e(TAG, "腾讯IM网络连接成功: ");

        isNetWork(true);

        // Loads only when nothing is shown yet, so a reconnect does not reload a filled list.
        if (conversationList == null || conversationList.size() == 0) {
            getMsgData();
        }

    }

    @Override
    public void successfulNetworkFailed(int code, String desc) {
        // The no-network image is shown only when the list is empty; existing data stays visible.
        if (conversationList == null || conversationList.size() == 0) {
            isNetWork(false);
        }
        Log.e(TAG, "腾讯IM网络连接失败: " + code + ", " + desc);

    }

    NomalConversation conversation;
    private int clickPosition;


    @OnClick({R.id.pull_project_hx, R.id.iv_no_internet, R.id.tv_no_message})
    public void onViewClicked(View view) {

        // Only the no-network image retries; the other bound views ignore taps.
        if (view.getId() == R.id.iv_no_internet) {
            getMsgData();
        }

    }

    private long getTotalUnreadNum() {
        long n = 0;

        for (Conversation conversation : conversationList) {
            // A null id_list counts every conversation.
            if (Constans.id_list != null && Constans.id_list.contains(conversation.getIdentify())) {
                //Constans.id_list 中的会话不计入未读数
            } else {
                n += conversation.getUnreadNum();
            }

        }
        LivePrivateLettersView.setMsgNumber(n);
        return n;
    }


    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The popup and its view are built lazily once; the delete handler reads the conversation and
     * clickPosition fields set by the latest long press.
     */
    public IosPopupWindow initIosPop() {

        if (iosPopupWindow == null) {
            iosPopupWindow = new IosPopupWindow(mContext, getActivity());
            popContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_delete_news, null);

            TextView tvDelete = popContentView.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iosPopupWindow.dismiss();
                    //删除本地会话
                    boolean r = conversationPresenter.delConversation(conversation.getType(), conversation.getIdentify());
                    // The entry is removed from the list only when the local delete succeeds; the
                    // adapter and backing list drop the same position to stay aligned.
                    if (r) {
                        //从列表中移除
                        myToastAdapter.remove(clickPosition);
                        conversationList.remove(clickPosition);
                        refresh();
                    }
                }
            });

            TextView tvCancle = popContentView.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iosPopupWindow.dismiss();
                }
            });
        }
        return iosPopupWindow;
    }


}
