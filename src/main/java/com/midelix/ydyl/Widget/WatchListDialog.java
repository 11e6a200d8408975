/*
 * Bottom-sheet dialog that shows one of three lists in a single RecyclerView: room viewers, the
 * host's pending mic-link members, or the apply list seen by an applicant. Each setter swaps in
 * its own adapter, sets the title, hides the progress bar and switches between the list and an
 * empty-state layout. Views, adapters and the shared list are built in onCreate, so setters need
 * it to have run; setMemberData forces this with create(). Row actions come back through
 * SelectListener and go to InviteStateListener, while the cancel button goes to
 * CancelApplyMaiListener; which of the two is set depends on the constructor used.
 */
package com.midelix.ydyl.Widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.android.hms.agent.common.q;
import com.midelix.ydyl.Entity.ApplyListBean;
import com.midelix.ydyl.Entity.MemberInfoEntity;
import com.midelix.ydyl.Entity.RoomUserEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.adapter.ApplyMaiAdapter;
import com.midelix.ydyl.adapter.InteractionAdapter;
import com.midelix.ydyl.adapter.WatchListAdapter;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.UiSizeHelper;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WatchListDialog extends Dialog implements View.OnClickListener, InteractionAdapter.SelectListener {

    /**
     * Passed to the adapters and the layout manager.
     */
    private Context mContext;

    private ImageView closeIv;
    private RecyclerView recyclerView;
    private RelativeLayout nullLayout;
    private ImageView nullIv;
    private TextView nullTv, titleTv;
    private WatchListAdapter mAdapter;
    private InteractionAdapter mInterAdapter;
    private ApplyMaiAdapter mApplyAdapter;
    /**
     * Set only by the InviteStateListener constructor; null otherwise, and every callback skips it
     * when null.
     */
    private InviteStateListener mListener;
    /**
     * Raw list reused by setMemberData and cleared on each call; the other setters build local
     * lists that shadow this field.
     */
    private List mList;
    private Button cencelBtn;
    /**
     * Set only by the CancelApplyMaiListener constructor.
     */
    private CancelApplyMaiListener mApplyListener;
    private ProgressBar progress;

    public WatchListDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
    }

    public WatchListDialog(@NonNull Context context, CancelApplyMaiListener listener) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        mApplyListener = listener;
    }

    public WatchListDialog(@NonNull Context context, InviteStateListener listener) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_dialog);

        closeIv = (ImageView) findViewById(R.id.close_iv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nullLayout = (RelativeLayout) findViewById(R.id.null_layout);
        nullIv = (ImageView) findViewById(R.id.null_iv);
        nullTv = (TextView) findViewById(R.id.null_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        cencelBtn = (Button) findViewById(R.id.cencel_btn);
        progress = (ProgressBar) findViewById(R.id.progress);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new WatchListAdapter(mContext);
        mInterAdapter = new InteractionAdapter(mContext, this);
        mApplyAdapter = new ApplyMaiAdapter(mContext);
        closeIv.setOnClickListener(this);
        cencelBtn.setOnClickListener(this);

        // Created here rather than at declaration, so setMemberData depends on onCreate having
        // run.
        mList = new ArrayList<>();


        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            // Division happens before multiplication, so a 1920 px screen gives 1920 / 7 = 274,
            // then 274 * 5 = 1370, about five sevenths of the height.
            window.getAttributes().height = UiSizeHelper.getScreenHeight() / 7 * 5;
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            window.setGravity(Gravity.BOTTOM);
        }

    }


    /**
     * The progress view is null until onCreate has run.
     */
    public void showProgress(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.cencel_btn:
                // Notifies the applicant side before closing; with no listener the button only
                // dismisses.
                if (mApplyListener != null) {
                    mApplyListener.cancelApply();
                }
                dismiss();
                break;
        }
    }

    public void setData(List<RoomUserEntity.ContentBean.MemberListBean> data) {
        titleTv.setText("观众");
        showProgress(false);
        recyclerView.setAdapter(mAdapter);
        if (data != null && data.size() > 0) {
            nullLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Shows at most the first 100 viewers, so 250 entries show entries 0 to 99 in their
            // given order.
            if (data.size() > 100) {
                List<RoomUserEntity.ContentBean.MemberListBean> mList = new ArrayList<>();
                for (int i = 0; i < 100; i++) {
                    mList.add(data.get(i));
                }
                mAdapter.setData(mList);
            } else {
                mAdapter.setData(data);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            nullIv.setImageResource(R.mipmap.ic_null_user);
            nullTv.setText("暂无观众");
        }
    }

    public void setMemberData(Map<String, MemberInfoEntity> member) {
        create(); // the host fills the list on each mic request, before the dialog was ever shown
        titleTv.setText(q.a(mContext, R.string.request_mai_format, member.size()));
        recyclerView.setAdapter(mInterAdapter);
        showProgress(false);
        if (member != null && member.size() > 0) {
            nullLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mList.clear();
            Iterator iterator = member.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                MemberInfoEntity entity = (MemberInfoEntity) entry.getValue();
                // The current user's own entry is left out of the list.
                if (entity.getUser().getUid().equals(ConfigUtils.getUid())) {
                } else {
                    // When this member's video view exists and is rendering, the entity is flagged
                    // as being in a video chat before it is added.
                    AVVideoView avVideoView = ILiveRoomManager.getInstance().getRoomView().getUserAvVideoView(entity.getUser().getUid(), 1);
                    if (avVideoView != null) {
                        if (avVideoView.isRendering()) {
                            entity.setOnVideoChat(true);
                        }
                    }
                    if (entity.isOnVideoChat()) {
                        // The title count drops by one when a listed member is in a video chat, so
                        // 4 entries with one chatting shows 3; it stays size minus one however
                        // many are chatting.
                        titleTv.setText(q.a(mContext, R.string.request_mai_format, member.size() - 1));
                    }
                    mList.add(entity);
                }
            }

            // Orders by the user's timestamp so that earlier requests come first.
            Collections.sort(mList, new Comparator<MemberInfoEntity>() {
                @Override
                public int compare(MemberInfoEntity memberInfoEntity, MemberInfoEntity t1) {
                    if (memberInfoEntity.getUser().getTimetamp() > t1.getUser().getTimetamp()) {
                        return 1;
                    }
                    if (memberInfoEntity.getUser().getTimetamp() > t1.getUser().getTimetamp()) {
                        return 0;
                    }
                    return -1;
                }
            });


            mInterAdapter.setData(mList);

        } else {
            recyclerView.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            nullIv.setImageResource(R.mipmap.ic_null_user);
            nullTv.setText("暂无连麦申请\n快动员大家来申请吧！");
        }


    }

    /**
     * Applicant-side view: the cancel button becomes visible so the user can withdraw their
     * request.
     */
    public void setApplyData(List<ApplyListBean.ContentBean.MemberUserListBean> data) {
        cencelBtn.setVisibility(View.VISIBLE);
        showProgress(false);
        titleTv.setText(q.a(mContext, R.string.request_mai_format, data.size()));
        recyclerView.setAdapter(mApplyAdapter);
        if (data != null && data.size() > 0) {
            nullLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<ApplyListBean.ContentBean.MemberUserListBean> mList = new ArrayList<>();
            for (ApplyListBean.ContentBean.MemberUserListBean bean : data) {
                // The current user's entry is moved to the front and the rest keep their order, so
                // [A, me, B] becomes [me, A, B].
                if (bean.getUid() == Integer.valueOf(ConfigUtils.getUid())) {
                    mList.add(0, bean);
                } else {
                    mList.add(bean);
                }
            }
            mApplyAdapter.setData(mList);
        } else {
            recyclerView.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
            nullIv.setImageResource(R.mipmap.ic_null_user);
            nullTv.setText("暂无连麦申请\n快动员大家来申请吧!");
        }
    }

    @Override
    public boolean acceptLink(MemberInfoEntity member) {
        if (mListener != null) {
            return mListener.showInviteView(member);
        }
        return true;
    }

    @Override
    public void refuseLink(MemberInfoEntity member) {
        if (mListener != null) {
            mListener.refuseLinkView(member);
        }
    }

    @Override
    public void breakOffLink(String iduntifier) {
        if (mListener != null) {
            mListener.closeForMai(iduntifier);
        }
        dismiss();
    }

    /**
     * Implemented by the host screen to handle accept, refuse and break-off actions from the
     * interaction list.
     */
    public interface InviteStateListener {
        boolean showInviteView(MemberInfoEntity member);

        void refuseLinkView(MemberInfoEntity member);

        void closeForMai(String iduntifier);

    }

    public interface CancelApplyMaiListener {
        void cancelApply();
    }
}
