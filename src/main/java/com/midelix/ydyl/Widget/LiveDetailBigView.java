/*
 * A full-screen overlay for a live room that is inflated into itself and wired up in
 * onFinishInflate, which must run before any setter is used because every field is looked up
 * there. Most taps are passed outward through OnHeardListener as a numeric type code, and closing
 * goes through OnCloseLivingListener, so the hosting screen decides what each action means. The
 * setters switch the overlay between the normal live layout, a title-only variant and an ended
 * layout by toggling visibility. Following the host is the one network call made here; its result
 * hides or restores both follow controls.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.AttentionEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.http.Http;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.subscriber.CommonSubscriber;
import com.midelix.ydyl.thransformer.CommonTransformer;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.tools.UrlHelper;
import com.midelix.ydyl.txlive.event.AttentionEvent;

/**
 * 作用：大房间view
 */
public class LiveDetailBigView extends RelativeLayout {
    Context context;
    ImageView iv_living_head;
    private HeartLayout heart_layout;
    TextView tv_living_name;
    ImageView iv_living_more;
    ImageView iv_living_close;
    TextView tv_living_room;
    public TximCommonScreenView txim_common_screen;
    TextView tv_living_heard;
    ImageView iv_end_bg;
    ImageView iv_end_head;
    TextView tv_end_name;
    TextView tv_end_waring;
    View mView;
    View view_bg_big;
    OnCloseLivingListener mOnCloseLivingListener;
    OnHeardListener mOnHeardListener;
    public ImageView iv_live_big_even_wheat;
    private ImageView iv_live_big_comment;
    private LivePrivateLettersView live_private_view;
    private LinearLayout ll_bottom_option;
    LinearLayout ll_head_click;
    LinearLayout ll_live_end;
    public LiveAudienceView liveAudienceView;
    public ImageView iv_attention_zb;
    private Button follow_host_btn;
    private ImageView big_switch_cam;
    ClearScreenView big_root_view;
    /**
     * Only the constructor that takes an AttributeSet creates this Handler, and onDestry clears
     * message 0 from it and then drops it.
     */
    Handler mHandler;
    public TextView id_tv;
    private RelativeLayout rela_wait_for_mai;
    private TextView tv_wait_for_mai;
    private RelativeLayout rela_wait;
    public CoordinatorLayout coord_msg_layout;
    public TextView tvInvite_view;
    public RelativeLayout rela_invite_layout;
    public ImageView mai_close_iv;
    //开通手机权限弹框
    public  OnOpenPhoneDialogListener mOnOpenPhoneDialogListener;
    /**
     * Inflation from XML goes through this constructor, which stores the context used later by
     * dialogs, image loading and dip conversion.
     */
    public LiveDetailBigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mHandler = new Handler();
    }

    public LiveDetailBigView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the layout's views directly under this RelativeLayout,
        // so mView is this view itself and the lookups below search the inflated tree.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.live_detail_big_view, this);
        initView();
    }

    public void initView() {
        iv_living_head = mView.findViewById(R.id.iv_living_head);
        heart_layout = mView.findViewById(R.id.heart_layout);
        live_private_view = (LivePrivateLettersView) mView.findViewById(R.id.live_private_view);
        liveAudienceView = mView.findViewById(R.id.lin_audience_view);
        iv_live_big_even_wheat = mView.findViewById(R.id.iv_live_big_even_wheat);
        iv_live_big_comment = mView.findViewById(R.id.iv_live_big_comment);
        tv_living_name = mView.findViewById(R.id.tv_living_name);
        iv_living_more = mView.findViewById(R.id.iv_living_more);
        iv_living_close = mView.findViewById(R.id.iv_living_close);
        tv_living_room = mView.findViewById(R.id.tv_living_room);
        txim_common_screen = mView.findViewById(R.id.txim_common_screen);
        txim_common_screen.inputTextMsgDialog.setNameClick(true);
        tv_living_heard = mView.findViewById(R.id.tv_living_heard);
        ll_live_end = mView.findViewById(R.id.ll_live_end);
        iv_end_head = mView.findViewById(R.id.iv_end_head);
        tv_end_name = mView.findViewById(R.id.tv_end_name);
        tv_end_waring = mView.findViewById(R.id.tv_end_waring);
        ll_bottom_option = mView.findViewById(R.id.ll_bottom_option);
        ll_head_click = mView.findViewById(R.id.ll_head_click);
        iv_end_bg = mView.findViewById(R.id.iv_end_bg);
        view_bg_big = mView.findViewById(R.id.view_bg_big);
        iv_attention_zb = (ImageView) mView.findViewById(R.id.iv_attention_zb);
        tvInvite_view = (TextView) mView.findViewById(R.id.invite_view);
        mai_close_iv = (ImageView) mView.findViewById(R.id.mai_close_iv);
        coord_msg_layout = (CoordinatorLayout) mView.findViewById(R.id.coord_msg_layout);
        rela_invite_layout = (RelativeLayout) mView.findViewById(R.id.rela_invite_layout);
        big_switch_cam = (ImageView) mView.findViewById(R.id.big_switch_cam);
        big_root_view = (ClearScreenView) mView.findViewById(R.id.big_root_view);
        id_tv = (TextView) mView.findViewById(R.id.id_tv);
        follow_host_btn = (Button) mView.findViewById(R.id.follow_host_btn);
        rela_wait_for_mai = (RelativeLayout) mView.findViewById(R.id.rela_wait_for_mai);
        tv_wait_for_mai = (TextView) mView.findViewById(R.id.tv_wait_for_mai);
        rela_wait = (RelativeLayout) mView.findViewById(R.id.rela_wait);
        // This marks the audience list as being shown inside this room.
        liveAudienceView.setInAcRoom(true);
        iv_living_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseLivingListener != null) {
                    mOnCloseLivingListener.closeLiving();
                }
            }
        });
        tv_living_heard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(1);
                }
                // The heart animation is posted so that it runs after any pending layout, which
                // lets getLocationOnScreen report the counter's current x position as the start
                // point. A listener is not needed for the animation to play.
                tv_living_heard.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        tv_living_heard.getLocationOnScreen(location);
                        heart_layout.addFavorBigView(location[0]);
                    }
                });
            }
        });

        // Type codes sent to heardChange from this view: 1 is a tap on the like counter, 2 the
        // head area, 3 the more icon, 4 the even-wheat icon or the waiting-queue bar, 5 a
        // confirmed end of the connection, and 6 the camera switch.
        ll_head_click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(2);
                }
            }
        });

        iv_living_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(3);
                }
            }
        });

        iv_live_big_even_wheat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(4);
                }
            }
        });
        mai_close_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    // A confirmation dialog comes first, and only after confirming does the view
                    // report type 5 and call setEvenWheat(true), which shows rela_wait again and
                    // hides the camera switch.
                    SelectMessageDialog dialog=new SelectMessageDialog(context, "确定结束连线？", new SelectMessageDialog.SelectDialogListener() {
                        @Override
                        public void onConfrim() {
                            mOnHeardListener.heardChange(5);
                            setEvenWheat(true);
                        }
                    });
                    dialog.show();
                }

            }
        });
        // The waiting-queue bar replaces iv_live_big_even_wheat once setWaitForMaiCount gets a
        // positive count, so it sends the same code 4.
        rela_wait_for_mai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(4);
                }
            }
        });
        big_switch_cam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHeardListener != null) {
                    mOnHeardListener.heardChange(6);
                }
            }
        });
        iv_live_big_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored customer_uid defaults to "-1" when no value has been saved.
                String customer_uid = (String) SpUtils.get("customer_uid", "-1");

                // Auth status "8" takes priority and only asks the host to show its phone dialog.
                // Otherwise the input dialog opens when state is "1" or when the current uid
                // matches the stored customer_uid, and any other case gets a JurisdictionDialog.
                if (ConfigUtils.getAuthStatus().equals("8")) {
                    if (mOnOpenPhoneDialogListener != null) {
                        mOnOpenPhoneDialogListener.onshowPhoneDialog();
                    }
                }else {
                    if (ConfigUtils.getState().equals("1") || ConfigUtils.getUid().equals(customer_uid)) {
                        txim_common_screen.showDialog();
                    } else {
                        JurisdictionDialog dialog = new JurisdictionDialog(context);
                        dialog.show();
                    }
                }

            }
        });
        // These views are handed to the ClearScreenView, and both of its gesture callbacks below
        // are left empty.
        big_root_view.bind(ll_bottom_option, ll_head_click, liveAudienceView, iv_living_more, tv_living_room, ll_bottom_option, rela_wait, txim_common_screen);
        big_root_view.setGestureListener(new ClearScreenView.GestureListener() {
            @Override
            public void onClearEnd() {
            }

            @Override
            public void onRecovery() {
            }
        });
    }

    /**
     * 关注状态
     * @param uid 主播uid
     * @param state 0未关注，1已关注
     */
    public void setFollowed(final String uid, int state) {
        // Only states 0 and 1 change visibility. Any other value keeps the current visibility and
        // enabled state but still installs the click listeners below.
        if (state == 0) {
            iv_attention_zb.setVisibility(VISIBLE);
            iv_attention_zb.setEnabled(true);
            iv_attention_zb.setImageResource(R.mipmap.attentionzhibo);
            follow_host_btn.setVisibility(VISIBLE);
            follow_host_btn.setEnabled(true);
        } else if (state == 1) {
            iv_attention_zb.setVisibility(GONE);
            iv_attention_zb.setEnabled(false);
            follow_host_btn.setVisibility(GONE);
            follow_host_btn.setEnabled(false);
        }
        // Each tap disables the tapped control before the request so it cannot be pressed again
        // while the call is in flight. follow() re-enables both controls only on error.
        iv_attention_zb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                follow(uid);
            }
        });
        follow_host_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                follow(uid);
            }
        });
    }

    public void setDefaultLivingInfo(String pic, String name, String roomId,String uid) {
        AppUtils.loadCirclePic(context, R.mipmap.personal, pic, iv_living_head);
        tv_living_name.setText(name);
        tv_living_room.setText("ID:" + roomId);
        // A non-empty roomId is parsed as an int for the audience view. Nothing here catches a
        // non-numeric value, so it would throw.
        if (StringUtils.isNotEmptyString(roomId))
            liveAudienceView.setRoomId(Integer.parseInt(roomId));
        // The follow icon is hidden when the current user's uid equals the host uid passed in.
        if (ConfigUtils.getUid().equals(uid)){//自己直播看自己，把关注隐藏
            iv_attention_zb.setVisibility(GONE);
        }
    }

    /**
     * 主播状态，设置连麦状态
     *
     * @param isHost 是否是主播观看端
     */
    public void setEvenWheat(boolean isHost) {
        // With isHost true, rela_wait is shown and the camera switch hidden. With false, the
        // reverse.
        rela_wait.setVisibility(isHost ? View.VISIBLE : View.GONE);
        big_switch_cam.setVisibility(isHost ? View.GONE : View.VISIBLE);
    }

    public void setWaitForMaiCount(int count) {
        // A count of zero or less shows the plain even-wheat icon. For example, 3 hides the icon,
        // shows the queue bar and sets its text to "3人等待".
        if (count <= 0) {
            iv_live_big_even_wheat.setVisibility(View.VISIBLE);
            rela_wait_for_mai.setVisibility(View.GONE);
        } else {
            iv_live_big_even_wheat.setVisibility(View.GONE);
            rela_wait_for_mai.setVisibility(View.VISIBLE);
            tv_wait_for_mai.setText(count + "人等待");
        }
    }

    /**
     * This variant shows only the title and room ID: it hides the head, likes, chat screen, action
     * icons, audience list and follow icon, then calls setClearScreen(false) on the root view.
     */
    public void setDefaultLivingInfo(String title, String roomId) {
        tv_living_name.setText("标题：" + title);
        tv_living_room.setText("ID:" + roomId);
        iv_living_head.setVisibility(View.GONE);
        tv_living_heard.setVisibility(View.GONE);
        txim_common_screen.setVisibility(View.GONE);
        iv_live_big_even_wheat.setVisibility(View.GONE);
        iv_live_big_comment.setVisibility(View.GONE);
        live_private_view.setVisibility(View.GONE);
        liveAudienceView.setVisibility(View.GONE);
        big_switch_cam.setVisibility(View.GONE);
        iv_attention_zb.setVisibility(GONE);
        big_root_view.setClearScreen(false);
    }

    public void setBigEndLive(String headpic, String name, String pic) {
        // The root view is switched to its end mode first. The block below then shows the end
        // background, avatar, name and id_tv while hiding the live controls, chat and like views.
        big_root_view.setEndLive();
        ll_live_end.setVisibility(View.VISIBLE);
        coord_msg_layout.setVisibility(GONE);
        ll_head_click.setVisibility(View.GONE);
        txim_common_screen.setVisibility(View.GONE);
        AppUtils.loadBitmap(pic, iv_end_bg);
        iv_end_bg.setVisibility(View.VISIBLE);
        AppUtils.WhiteImageroundframe(context, R.mipmap.personal, headpic, iv_end_head);
        tv_end_name.setText(name);
        view_bg_big.setVisibility(View.VISIBLE);
        heart_layout.setVisibility(View.GONE);
        tv_living_heard.setVisibility(View.GONE);
        tv_living_room.setVisibility(View.GONE);
        live_private_view.setVisibility(View.GONE);
        ll_bottom_option.setVisibility(View.GONE);
        iv_live_big_even_wheat.setVisibility(View.GONE);
        liveAudienceView.setVisibility(View.GONE);
        iv_living_more.setVisibility(View.GONE);
        id_tv.setVisibility(View.VISIBLE);
    }

    public void startPropertyAnim() {
    }

    //设置点赞总数
    public void setHeardTotalNumber(String number, boolean isHeard) {
        // An empty or null number, or one that parses to 0 or less, only sets the default
        // background and leaves the text untouched. Long.valueOf throws for non-numeric input
        // because nothing catches it here. A positive value such as "25" gets the translucent
        // background, the filled or empty heart chosen by isHeard, 6dp padding and the
        // AppUtils.formatNum text.
        if (StringUtils.isNotEmptyString(number)) {
            if (Long.valueOf(number) <= 0) {
                tv_living_heard.setBackgroundResource(R.mipmap.ic_heard_def);
            } else {
                tv_living_heard.setBackgroundResource(R.drawable.bg_translucent_black_heart);
                tv_living_heard.setCompoundDrawablesWithIntrinsicBounds(isHeard ? R.mipmap.ic_heard_true : R.mipmap.ic_heard_false, 0, 0, 0);
                tv_living_heard.setCompoundDrawablePadding(AppUtils.dip2px(context, 6));
                tv_living_heard.setText(AppUtils.formatNum(number + "", false));
            }
        } else {
            tv_living_heard.setBackgroundResource(R.mipmap.ic_heard_def);
        }
    }

    //点赞数加一
    public void setHeardNumber(boolean isHeard) {
        try {
            // The increment reads back the displayed text. Empty text becomes "1", and "4" becomes
            // formatNum("5").
            String number = tv_living_heard.getText().toString();
            tv_living_heard.setBackgroundResource(R.drawable.bg_translucent_black_heart);
            tv_living_heard.setCompoundDrawablesWithIntrinsicBounds(isHeard ? R.mipmap.ic_heard_true : R.mipmap.ic_heard_false, 0, 0, 0);
            tv_living_heard.setCompoundDrawablePadding(AppUtils.dip2px(context, 6));
            // If the shown text is not a plain integer, parseLong throws and the catch leaves the
            // old text in place, even though the background and icon above have already been
            // changed.
            tv_living_heard.setText(TextUtils.isEmpty(number) ? "1" : AppUtils.formatNum((Long.parseLong(number) + 1) + "", false));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //接口回调，关闭直播间
    public void setOnCloseLivingListener(OnCloseLivingListener listener) {
        this.mOnCloseLivingListener = listener;
    }

    //喜欢接口回调，点击头像，举报等
    public void setOnHeardListener(OnHeardListener mOnHeardListener) {
        this.mOnHeardListener = mOnHeardListener;
    }

    public void setOnOpenPhoneDialogListener(OnOpenPhoneDialogListener onOpenPhoneDialogListener) {
        this.mOnOpenPhoneDialogListener = onOpenPhoneDialogListener;
    }

    /**
     * type is one of the codes listed at the ll_head_click listener.
     */
    public interface OnHeardListener {
        void heardChange(int type);
    }

    public interface OnOpenPhoneDialogListener {
        void onshowPhoneDialog();
    }

    //接口回调，关闭直播间
    public interface OnCloseLivingListener {
        void closeLiving();
    }

    public void onDestry() {
        if (mHandler != null) {
            // Only message 0 is removed, and the field is nulled, so later calls do nothing.
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }

    //关注
    private void follow(final String userUid) {
        // The request result comes back through CommonTransformer and CommonSubscriber, and the
        // callbacks below update the two follow controls from it.
        Http.getHttpService(UrlHelper.BASE_URL).getattention(userUid)
                .compose(new CommonTransformer())
                .subscribe(new CommonSubscriber<AttentionEntity>(MyApplication.getmApplication()) {
                    @Override
                    public void onNext(AttentionEntity simpleInfo) {
                        ToastUtil.showToast("关注成功", getContext());

                        // On success both follow controls are hidden and disabled, and
                        // AttentionEvent is told to refresh with code 2.
                        iv_attention_zb.setVisibility(GONE);
                        iv_attention_zb.setEnabled(false);
                        follow_host_btn.setVisibility(GONE);
                        follow_host_btn.setEnabled(false);
                        AttentionEvent.getInstance().onRefresh(2);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On failure the server message is shown as a toast and both follow
                        // controls are made visible and enabled again, undoing the disable applied
                        // on tap.
                        iv_attention_zb.setVisibility(VISIBLE);
                        ToastUtil.showToast(e.getMsg(), getContext());
                        iv_attention_zb.setEnabled(true);
                        follow_host_btn.setVisibility(VISIBLE);
                        follow_host_btn.setEnabled(true);
                    }
                });
    }
    /**
     * The audience count is passed straight to the audience view.
     */
    public void setRomLineNumber(int number) {
        liveAudienceView.setAudNum(number);
    }

}
