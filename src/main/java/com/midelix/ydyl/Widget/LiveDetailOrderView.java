/*
 * A cover overlay for a live room that shows one of three states: reserved (setOrderInfo), live
 * now (setLiving) or ended (setLivinEnd). It inflates its layout into itself in onFinishInflate,
 * which must finish before any setter runs. Each state setter first calls setDefault to hide every
 * part and then shows only the views that state needs, so the last setter called decides what is
 * visible.
 */
package com.midelix.ydyl.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.midelix.ydyl.Entity.RoomInfoEntity;
import com.midelix.ydyl.R;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.ConfigUtils;
import com.midelix.ydyl.tools.DateUtils;

/**
 * 作用：预约显示的view
 */
public class LiveDetailOrderView extends RelativeLayout {
    Context context;
    ImageView iv_gif;
    ImageView iv_bg;
    TextView tv_time;
    TextView tv_id;
    ImageView iv_order_head;
    TextView tv_order_name;
    LinearLayout ll_living;
    TextView tv_waring;
    View view_bg;
    View mView;
    public LiveDetailOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiveDetailOrderView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated with this as the root, so the child views are attached to this
        // RelativeLayout and mView refers to this view itself.
        mView= LayoutInflater.from(getContext()).inflate(R.layout.live_detail_order_view,this);
        initView();
    }

    public void initView(){
        iv_bg=mView.findViewById(R.id.iv_bg);
        tv_time = mView.findViewById(R.id.tv_time);
        tv_id=mView.findViewById(R.id.tv_id);
        iv_order_head = mView.findViewById(R.id.iv_order_head);
        tv_order_name = mView.findViewById(R.id.tv_order_name);
        ll_living = mView.findViewById(R.id.ll_living);
        tv_waring = mView.findViewById(R.id.tv_waring);
        iv_gif = mView.findViewById(R.id.iv_gif);
        view_bg = mView.findViewById(R.id.view_bg);
    }

    public void setOrderInfo(RoomInfoEntity.RoomInfo info){
        setDefault();
        iv_bg.setVisibility(View.VISIBLE);
        AppUtils.loadBitmap(info.getCover_url(),iv_bg);
        tv_time.setVisibility(View.VISIBLE);
        // reserve_time is read as seconds and multiplied by 1000 before being formatted, so "1000"
        // becomes 1000000 ms. The " | 已预约" suffix is added only when the viewer is not the room
        // owner and attention_status is "1"; otherwise the time is followed by " 开播" alone.
        tv_time.setText(DateUtils.getLiveDate(Long.parseLong(info.getReserve_time())*1000)+" 开播"+(info.getUid().equals(ConfigUtils.getUid())||!info.getAttention_status().equals("1")?"":" | 已预约"));
        tv_id.setVisibility(View.VISIBLE);
        tv_id.setText("ID:"+info.getRoom_id());
        iv_order_head.setVisibility(View.VISIBLE);
        AppUtils.loadCirclePic(context,R.mipmap.personal,info.getUser_headerurl(),iv_order_head);
        tv_order_name.setVisibility(View.VISIBLE);
        tv_order_name.setText(info.getUser_name());
        tv_waring.setVisibility(View.VISIBLE);
        tv_waring.setText("主播还没开启直播");
        view_bg.setVisibility(View.VISIBLE);
    }

    public void setLiving(String id){
        setDefault();
        ll_living.setVisibility(View.VISIBLE);
        // The bundled zhibozhong resource is loaded through Glide as an animated GIF. Only the
        // live indicator and the ID are visible in this state.
        Glide.with(context).asGif().load(Integer.valueOf(R.mipmap.zhibozhong)).into(iv_gif);
        tv_id.setVisibility(View.VISIBLE);
        tv_id.setText("ID:"+id);
    }

    /**
     * The ended state shows the cover, the avatar and the "主播已退出直播" warning, with ll_living hidden.
     */
    public void setLivinEnd(String iv_url, String id, String user_iv,String user_name){
        setDefault();
        iv_bg.setVisibility(View.VISIBLE);
        AppUtils.loadBitmap(iv_url,iv_bg);
        tv_id.setVisibility(View.VISIBLE);
        tv_id.setText("ID:"+id);
        iv_order_head.setVisibility(View.VISIBLE);
        AppUtils.loadCirclePic(context,R.mipmap.personal,user_iv,iv_order_head);
        tv_order_name.setVisibility(View.VISIBLE);
        tv_order_name.setText(user_name);
        ll_living.setVisibility(View.GONE);
        tv_waring.setVisibility(View.VISIBLE);
        view_bg.setVisibility(View.VISIBLE);
        tv_waring.setText("主播已退出直播");
    }

    /**
     * Every state setter calls this first, so each state starts with all parts hidden.
     */
    public void setDefault(){
        iv_bg.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        tv_id.setVisibility(View.GONE);
        iv_order_head.setVisibility(View.GONE);
        tv_order_name.setVisibility(View.GONE);
        ll_living.setVisibility(View.GONE);
        tv_waring.setVisibility(View.GONE);
        view_bg.setVisibility(View.GONE);
    }
}
