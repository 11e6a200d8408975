/*
 * Wraps an IM location message: it is either built from a received TIMMessage or from a
 * description plus coordinates as a single location element. showMessage reads element 0, splits
 * its description into title and content lines, and opens a map screen with the stored coordinates
 * on tap. getSummary chooses between getString() and a fixed placeholder, using the custom string
 * "100" and a flag stored under the message's unique id.
 */
package com.midelix.ydyl.txim.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.tencent.TIMLocationElem;
import com.tencent.TIMMessage;

/**
 * Location消息类，负责Location消息的展示
 */
public class LocationMessage extends Message {

    private final String tag = "LocationMessage";

    /**
     * Wraps an existing message; showMessage casts element 0 to TIMLocationElem, so that element
     * must be a location.
     */
    public LocationMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * The icon name becomes the element description, which showMessage later splits on commas.
     */
    public LocationMessage(String locationIconName, double latitude, double longitude) {
        message = new TIMMessage();

        TIMLocationElem elem = new TIMLocationElem();
        elem.setLatitude(latitude);
        elem.setLongitude(longitude);
        elem.setDesc(locationIconName);
        // A nonzero result from addElement is only logged; construction continues either way.
        if(message.addElement(elem) != 0) {
            Log.d(tag,  "addElement failed");
        }
    }

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.txim_location,null);
        TextView titleTv = (TextView) layout.findViewById(R.id.tv_title);
        TextView contentTv = (TextView) layout.findViewById(R.id.tv_content);

        String desc = ((TIMLocationElem) message.getElement(0)).getDesc();
        if (StringUtils.isNotEmptyString(desc)){
            // Only the first two parts are used: "Park,Main St 5" sets title "Park" and content
            // "Main St 5", while text without a comma sets only the title.
            String[] split = desc.split(",");
            for (int i=0; i < split.length; i++){
                if (i == 0){
                    titleTv.setText(split[i]);
                }else if (i == 1){
                    contentTv.setText(split[i]);
                }
            }
        }
        RelativeLayout bodyLayout = getBubbleView(viewHolder);
        bodyLayout.addView(layout);
        showStatus(viewHolder);
        bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the view's context to Activity, so the bubble must be hosted in an
                // Activity.
                TIMLocationElem elem = (TIMLocationElem) message.getElement(0);
                SwitchActivityManager.startGDMapActivityLat(elem.getDesc(), elem.getLatitude(), elem.getLongitude(), (Activity) v.getContext(), 1);
            }
        });

        viewHolder.rightMessage.setBackgroundResource(R.mipmap.message_card_right);
        viewHolder.leftMessage.setBackgroundResource(R.mipmap.message_card_left);
    }

    /**
     * 消息摘要
     *
     * @return 摘要
     */
    @Override
    public String getSummary() {
        String customStr = message.getCustomStr();
        String messageId = String.valueOf(message.getMsgUniqueId());
        boolean isNewMessage = (Boolean) SpUtils.get(messageId, false);

        // Once a stored flag is found, it sets "100" and removes the flag, so later calls on this
        // object take the first branch.
        if (StringUtils.isNotEmptyString(customStr) && customStr.equals("100")){
            return getString();
        }else{
            if (isNewMessage){
                message.setCustomStr("100");
                SpUtils.remove(messageId);
                return getString();
            }
            // Returned when the message is neither marked "100" nor flagged in SpUtils.
            return "[位置]";
        }
    }

    /**
     * 保存消息
     */
    @Override
    public void save() {

    }

}
