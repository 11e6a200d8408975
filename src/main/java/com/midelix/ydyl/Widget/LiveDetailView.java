/*
 * Shows a live room's details (title, type, host avatar, name, duty with organisation,
 * introduction) in a RelativeLayout that inflates its own layout in onFinishInflate and then looks
 * up its child views in initView. setDetailInfo fills those views from a RoomInfo and wires a
 * follow button that calls the attention endpoint; detailAttention sets that button from an
 * is_attention flag. setOrderBottom picks which bottom buttons appear for a type value and
 * forwards their clicks to the registered OnOrderListener as one of the int codes declared here.
 * The child views exist only after inflation, so the setters must run after onFinishInflate.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txlive.event.AttentionEvent;

public class LiveDetailView extends RelativeLayout {

    /**
     * Root returned by inflate with this as parent, so it is this view itself; every findViewById
     * goes through it.
     */
    private View mView;

    private TextView tv_title;
    private TextView tv_type;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_duty;
    private TextView tv_brief;
    private TextView tv_order_cancel;
    private TextView tv_order_go;
    private LinearLayout ll_order;
    private LinearLayout ll_go_person;
    /**
     * Follow button; hidden and disabled once the user follows the room's host or when the room is
     * the user's own.
     */
    public ImageView iv_attention;
    private RoomInfoEntity.RoomInfo roomInfo;

    /**
     * Receives the int codes below; every click handler checks it for null, so with no listener
     * the buttons do nothing.
     */
    private OnOrderListener mOnOrderListener;

    /**
     * Codes passed to onOrder: type 3 yields ORDER_SHURE or ORDER_CANCEL, type 2 yields
     * CANCEL_LIVE or GO_LIVE, and type 5 yields DELETE_REPLEY or GO_REPORTE.
     */
    public static final int ORDER_SHURE=0;
    public static final int ORDER_CANCEL=1;
    public static final int CANCEL_LIVE=2;
    public static final int GO_LIVE=3;
    public static final int DELETE_REPLEY=4;
    public static final int GO_REPORTE=5;

    /**
     * Assigned only by the two-argument constructor; setDetailInfo passes it to the avatar loader.
     */
    private Context context;

    public LiveDetailView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating here, after the XML children are built, attaches the layout under this view;
        // initView must follow because it reads mView.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.live_detail_view, this);
        initView();
    }

    public LiveDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initView() {
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        tv_type = (TextView) mView.findViewById(R.id.tv_type);
        iv_head = (ImageView) mView.findViewById(R.id.iv_head);
        tv_name = (TextView) mView.findViewById(R.id.tv_name);
        tv_duty = (TextView) mView.findViewById(R.id.tv_duty);
        tv_brief = (TextView) mView.findViewById(R.id.tv_brief);
        // Lets a long introduction scroll inside the text view instead of being cut off.
        tv_brief.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_order_cancel = (TextView) mView.findViewById(R.id.tv_order_cancel);
        tv_order_go = (TextView) mView.findViewById(R.id.tv_order_go);
        ll_order = (LinearLayout) mView.findViewById(R.id.ll_order);
        ll_go_person = (LinearLayout) mView.findViewById(R.id.ll_go_person);
        iv_attention = (ImageView) mView.findViewById(R.id.iv_attention_des);
    }

    public void setDetailInfo(final View.OnClickListener listener,final  RoomInfoEntity.RoomInfo roomInfo) {
        this.roomInfo=roomInfo;
        tv_title.setText(roomInfo.getTitle());
        tv_type.setText(roomInfo.getType_name());
        AppUtils.loadCirclePic(context, R.mipmap.personal, roomInfo.getUser_headerurl(), iv_head);
        tv_name.setText(roomInfo.getUser_name());
        // Appends the organisation only when present, e.g. duty "Doctor" and org "Ward A" give
        // "Doctor - Ward A", while an empty org gives "Doctor".
        tv_duty.setText(roomInfo.getUser_duty() + (TextUtils.isEmpty(roomInfo.getOrg_name()) ? "" : " - " + roomInfo.getOrg_name()));
        // The same empty test drives text and colour, so the placeholder is always grey (#999999)
        // and a real introduction darker (#333333).
        tv_brief.setText(TextUtils.isEmpty(roomInfo.getIntroduction()) ? "主播没有填写简介哦~" : roomInfo.getIntroduction());
        tv_brief.setTextColor(Color.parseColor(TextUtils.isEmpty(roomInfo.getIntroduction()) ? "#999999" : "#333333"));
        ll_go_person.setOnClickListener(listener);
        // Runs before the own-room check because is_attention 0 makes the button visible; the
        // check afterwards hides it again when the room's uid is the current user's.
        detailAttention(roomInfo.getIs_attention());
        if (roomInfo.getUid().equals(ConfigUtils.getUid())){
            iv_attention.setVisibility(GONE);
        }
        iv_attention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the captured final parameter, which shadows the field.
                if (roomInfo != null) {
                        Http.getHttpService(UrlHelper.BASE_URL).getattention(roomInfo.getUid())
                                .compose(new CommonTransformer<AttentionEntity>())
                                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                            @Override
                            public void onNext(AttentionEntity attentionEntity) {
                                ToastUtil.showToast("关注成功", getContext());
                                // Notifies AttentionEvent with 1 so other listeners can refresh
                                // their follow state.
                                AttentionEvent.getInstance().onRefresh(1);
                                // Disabling as well as hiding keeps a second request from being
                                // sent.
                                iv_attention.setEnabled(false);
                                iv_attention.setVisibility(GONE);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                // On failure the button comes back enabled so the user can retry,
                                // and the server message is shown.
                                iv_attention.setEnabled(true);
                                iv_attention.setVisibility(VISIBLE);
                                ToastUtil.showToast(e.getMsg(),getContext());
                            }
                        });
                }
            }
        });
    }

    /**
     * 0 shows an enabled button with the follow image, 1 hides and disables it, and any other
     * value leaves it as it was.
     */
    public void detailAttention(int is_attention) {
        if (is_attention == 0) {
            iv_attention.setVisibility(VISIBLE);
            iv_attention.setEnabled(true);
            iv_attention.setImageResource(R.mipmap.attention);
        } else if (is_attention == 1) {
            iv_attention.setVisibility(GONE);
            iv_attention.setEnabled(false);
        }
    }

    /**
     * -1 hides the bar, and 2, 3 and 5 configure it; any other type changes nothing. mRoomInfo is
     * read only by the type 3 branch.
     */
    public void setOrderBottom(int type, final RoomInfoEntity.RoomInfo mRoomInfo) {
        switch (type) {
            case -1:
                ll_order.setVisibility(GONE);
                break;
            case 2:
                ll_order.setVisibility(VISIBLE);
                tv_order_cancel.setVisibility(VISIBLE);
                tv_order_go.setVisibility(VISIBLE);
                tv_order_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOrderListener!=null){
                            mOnOrderListener.onOrder(CANCEL_LIVE);
                        }
                    }
                });
                tv_order_go.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOrderListener!=null){
                            mOnOrderListener.onOrder(GO_LIVE);
                        }
                    }
                });
                break;
            case 3:
                ll_order.setVisibility(VISIBLE);
                tv_order_cancel.setVisibility(GONE);
                tv_order_go.setVisibility(VISIBLE);
                // attention_status "1" labels the button "取消预约"; any other value labels it "预约".
                tv_order_go.setText(mRoomInfo.getAttention_status().equals("1") ? "取消预约" : "预约");
                // The handler sits on the whole ll_order row and rereads attention_status at click
                // time, so the code sent follows the object's current status, not the label set
                // above.
                ll_order.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRoomInfo.getAttention_status().equals("1")) {
                            if (mOnOrderListener != null) {
                                mOnOrderListener.onOrder(ORDER_CANCEL);
                            }
                        } else {
                            if (mOnOrderListener != null) {
                                mOnOrderListener.onOrder(ORDER_SHURE);
                            }
                        }
                    }
                });
                break;
            case 5:
                ll_order.setVisibility(VISIBLE);
                tv_order_cancel.setVisibility(VISIBLE);
                // Type 5 reuses both buttons with new labels for deleting the replay and opening
                // the report.
                tv_order_cancel.setText("删除回放");
                tv_order_go.setVisibility(VISIBLE);
                tv_order_go.setText("直播报告");

                tv_order_cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOrderListener != null) {
                            mOnOrderListener.onOrder(DELETE_REPLEY);
                        }
                    }
                });
                tv_order_go.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnOrderListener != null) {
                            mOnOrderListener.onOrder(GO_REPORTE);
                        }
                    }
                });
                break;
        }
    }

    public void setOrderChange(RoomInfoEntity.RoomInfo mRoomInfo){
        // GO_LIVE has the value 3, so this runs the type 3 branch and refreshes the reservation
        // label from mRoomInfo.
        setOrderBottom(GO_LIVE,mRoomInfo);
    }

    public void setOnOrderListener(OnOrderListener listener) {
        mOnOrderListener = listener;
    }

    public interface OnOrderListener {
        void onOrder(int orderType);
        void onAttention();
    }
}
