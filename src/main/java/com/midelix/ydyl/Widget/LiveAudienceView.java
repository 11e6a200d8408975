/*
 * Compound view that shows the audience count and, when tapped, a WatchListDialog of room members.
 * The host feeds it state through setInAcRoom, setRoomId and setAudNum. A tap only shows a toast
 * until setInAcRoom(true) has been called. Opening the dialog fetches the room's users over HTTP
 * and fills the list. If the fetched list is larger than the current count, the displayed count is
 * raised to match.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.android.hms.agent.common.q;
import com.midelix.ydyl.Entity.RoomUserEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UrlHelper;

import java.util.ArrayList;

/**
 * 观众
 */

public class LiveAudienceView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private CustomTextView audTv;
    private WatchListDialog mWatchDialog;
    private int watchCount;
    /**
     * Gate for opening the member list. It is false until the host calls setInAcRoom(true).
     */
    private boolean bInAvRoom = false;
    /**
     * Room whose members showAudDialog requests. It should be set through setRoomId before a tap;
     * otherwise the int default 0 is sent.
     */
    private int roomId;

    public LiveAudienceView(Context context) {
        super(context);
        init(context, null);
    }

    public LiveAudienceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_live_audience, this);
        mWatchDialog = new WatchListDialog(mContext);
        audTv = (CustomTextView) findViewById(R.id.aud_num_tv);
        audTv.setText(q.a(mContext, R.string.aud_format, 0));
        audTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.aud_num_tv) {
            if (bInAvRoom) {
                showAudDialog();
            } else {
                ToastUtil.setToast("请稍后...");
            }
        }
    }


    public void setInAcRoom(boolean inAcRoom) {
        bInAvRoom = inAcRoom;
    }

    public void dismissDialog() {
        if (mWatchDialog.isShowing()) mWatchDialog.dismiss();
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setAudNum(int audNum) {
        // Negative counts are clamped to 0, so -3 is displayed as 0.
        watchCount = audNum <= 0 ? 0 : audNum;
        audTv.setText(q.a(mContext, R.string.aud_format, watchCount));
    }

    private void showAudDialog() {
        if (mWatchDialog == null) {
            mWatchDialog = new WatchListDialog(mContext);
        }
        // The dialog is shown in its progress state only if it is not already open. The request is
        // issued on every call, so each call refreshes the list.
        if (!mWatchDialog.isShowing()) {
            mWatchDialog.show();
            mWatchDialog.showProgress(true);
        }
        Http.getHttpService(UrlHelper.BASE_URL).getRoomUser(roomId).compose(new CommonTransformer()).subscribe(new CommonSubscriber<RoomUserEntity>(MyApplication.getmApplication()) {

            @Override
            protected void onError(ApiException apiException) {
                super.onError(apiException);
                // On failure the dialog is given an empty list.
                mWatchDialog.setData(new ArrayList<>());
            }

            @Override
            public void onNext(RoomUserEntity userEntity) {
                // An empty member list shows an empty list in the dialog. getContent() is not
                // null-checked.
                if (userEntity != null && userEntity.getContent().getMember_list().size() != 0) {
                    int realCount = userEntity.getContent().getMember_list().size();
                    // The count only grows from the fetched list. With watchCount at 5, eight
                    // members show 8, while three members keep 5.
                    if (realCount > watchCount) watchCount = realCount;
                    audTv.setText(q.a(mContext, R.string.aud_format, watchCount));
                    mWatchDialog.setData(userEntity.getContent().getMember_list());
                } else {
                    mWatchDialog.setData(new ArrayList<>());
                }
            }
        });
    }
}
