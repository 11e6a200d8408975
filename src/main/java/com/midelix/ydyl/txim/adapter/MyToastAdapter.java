package com.midelix.ydyl.txim.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelix.ydyl.ListBaseAdapter;
import com.midelix.ydyl.R;
import com.midelix.ydyl.SuperViewHolder;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.DateUtils;
import com.midelix.ydyl.txim.model.Conversation;
import com.midelix.ydyl.txim.model.NomalConversation;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表adapter: avatar, name, last message summary, time and unread count of each conversation.
 */
public class MyToastAdapter extends ListBaseAdapter<Conversation> {

    /**
     * Rows whose name or avatar is not cached yet, by uid (name view) and uid + "head" (avatar
     * view). TXChatHead fills and removes them when the profile arrives.
     */
    public static Map<String, View> hashMap = new HashMap<>();

    public MyToastAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_toast;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Every item must be a NomalConversation, or this cast throws.
        NomalConversation conversation = (NomalConversation) mDataList.get(position);
        ImageView head = holder.getView(R.id.iv_toast_head);
        TextView name = holder.getView(R.id.tv_toast_name);
        TextView content = holder.getView(R.id.tv_toast_content);
        TextView time = holder.getView(R.id.tv_toast_time);
        TextView unread = holder.getView(R.id.tv_toast_unread);

        String uid = conversation.getIdentify();
        // getName gives back the uid while the name is not cached; getAvatar gives "".
        String nameStr = conversation.getName();
        name.setText(nameStr);
        // Only rows still showing the bare uid wait for a name. A null uid is never registered
        // here.
        if (uid != null && uid.equals(nameStr)) {
            // Keyed by uid, so another row of the same uid replaces this view as the one filled
            // later.
            hashMap.put(uid, name);
        }
        String avatar = conversation.getAvatar();
        // The placeholder stays when the avatar url is empty.
        AppUtils.loadCirclePic(mContext, R.mipmap.personal, avatar, head);
        if (StringUtils.isEmptyString(avatar)) {
            hashMap.put(uid + "head", head);
        }

        content.setText(conversation.getLastMessageSummary());
        long lastTime = conversation.getLastMessageTime();
        // A time of 0 means no last message, shown as blank.
        time.setText(lastTime == 0 ? "" : DateUtils.getTimeStr(lastTime));
        long num = conversation.getUnreadNum();
        unread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as "99+", e.g. 150 gives "99+". The text is set even while the view
        // is hidden.
        unread.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
