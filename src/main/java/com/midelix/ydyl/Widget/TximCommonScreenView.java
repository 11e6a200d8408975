package com.midelix.ydyl.Widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midelix.ydyl.Entity.LiveCusEntity;
import com.midelix.ydyl.R;

/*
 *
 *
 * TODO 直播间的聊天界面
 *
 */
public class TximCommonScreenView extends FrameLayout {
    /**
     * Created in init so it exists as soon as the view is built; showDialog recreates it only if
     * it was cleared to null.
     */
    public InputTextMsgDialog inputTextMsgDialog;

    private RecyclerView rl_living_warning;
    private TextView custom_text_msg_view;
    /**
     * True while the list is at its bottom; new messages then keep it pinned there, otherwise they
     * are counted as hidden.
     */
    private boolean isScrool =true;
    /**
     * Unread count shown in the banner; reset to 0 whenever the list reaches the bottom again.
     */
    private int hiddenNumber=0;//隐藏消息数
    private  int messageCount=100;//消息条数


    public TximCommonScreenView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public TximCommonScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TximCommonScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }


    private  void  init(Context context, AttributeSet attrs){
        // Inflates into this view, so the two findViewById calls below rely on the layout holding
        // both ids.
        LayoutInflater.from(context).inflate(R.layout.view_txim_common,this);
        rl_living_warning =findViewById(R.id.rl_living_warning);
        custom_text_msg_view =findViewById(R.id.custom_text_msg_view);
        // The dialog gets the same RecyclerView so it can append messages to the list this view
        // watches.
        inputTextMsgDialog=new InputTextMsgDialog(context,rl_living_warning);

        custom_text_msg_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.LayoutManager layoutManager =rl_living_warning.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager=(LinearLayoutManager)layoutManager;
                    // Scrolls to the last item; with an empty list this asks for position -1.
                    rl_living_warning.smoothScrollToPosition(linearLayoutManager.getItemCount()-1);
                    v.setVisibility(GONE);
                    // Resets the unread count together with hiding the banner so the next hidden
                    // message shows "1".
                    hiddenNumber=0;
                }
            }
        });

        //用于判断是否滑动到recyclieview 的底部
        rl_living_warning.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("nie","newState= "+newState);
                // Checked only when scrolling stops, so a fling does not toggle the state on every
                // frame.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager){
                        LinearLayoutManager linearLayoutManager=(LinearLayoutManager) layoutManager;
                        int i = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int p = linearLayoutManager.findLastVisibleItemPosition();
                        // Equal positions mean the last visible row is fully shown, taken here as
                        // being at the bottom; a partly cut-off last row sets isScrool to false.
                        if (i==p){
                            isScrool=true;
                            custom_text_msg_view.setVisibility(GONE);
                            hiddenNumber=0;
                        }else {
                            isScrool=false;
                        }

                        Log.e("nie"," 获取最后一个可见view的位置= "+p+" 最后一个完全可见= "+linearLayoutManager.findLastCompletelyVisibleItemPosition()
                                +" list总条数= "+linearLayoutManager.getItemCount()

                        );


                    }
                }

            }
        });

    }
    public void showDialog(){
        if(inputTextMsgDialog==null){
            inputTextMsgDialog=new InputTextMsgDialog(getContext(),rl_living_warning);
        }
        inputTextMsgDialog.show();
    }

    /*
     *
     * TODO 消息处理
     * @param type 消息类型
     * @param liveCusEntity  腾讯腾讯信息传来的消息类型
     *
     */
    public void newMessageProcessing(int type,LiveCusEntity liveCusEntity){
        // Only these type codes are passed to the message list; every other type is ignored
        // silently.
        switch (type){
            case 1:
            case 2050:
            case 2054:
            case 2056:
            case 2057:
            case 2058:
            case 2059:
            case 2060:
            case 2061:
            case 2062:
            case 2100:
                // The current isScrool is passed so the dialog can decide whether to follow the
                // new message.
                inputTextMsgDialog.updateListMessage(type,liveCusEntity,isScrool);
                if (isScrool){
                    custom_text_msg_view.setVisibility(GONE);
                    hiddenNumber=0;
                }else {
                    // Each message that arrives while scrolled up raises the count, e.g. three
                    // messages give "3条新消息".
                    hiddenNumber++;
                    custom_text_msg_view.setVisibility(VISIBLE);
                    custom_text_msg_view.setText(String.format("%s条新消息",hiddenNumber));
                }
                break;
            default:
                break;
        }

    }

    /**
     * @param type 消息类型
     * @param user_id
     * @param user_name
     */
    public void showCommonScreenMessage(int type, String user_id, String user_name){
        // Builds an entity holding only the user id and name, for messages that carry no other
        // payload.
        LiveCusEntity liveCusEntity=new LiveCusEntity();
        LiveCusEntity.User user=new LiveCusEntity.User();
        user.setUid(user_id);
        user.setName(user_name);
        liveCusEntity.setUser(user);
        newMessageProcessing(type,liveCusEntity);
    }
}
