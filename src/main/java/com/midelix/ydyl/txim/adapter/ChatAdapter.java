package com.midelix.ydyl.txim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.model.Message;
import com.midelix.ydyl.txim.ui.ChatTranslationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面adapter. Every row has a left (received) and a right (own) side; the Message decides which
 * is shown and fills its bubble.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * Translation or voice-to-text results by message unique id. An empty value means the work is
     * still running.
     */
    public static Map<Long, String> map = new HashMap<>();

    private int resourceId;

    /**
     * resource must be a row layout holding every id the ViewHolder looks up.
     */
    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            // Inflated with a null parent, so the layout params on the row's XML root are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            viewHolder.sending = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.error = (ImageView) view.findViewById(R.id.sendError);
            viewHolder.sender = (TextView) view.findViewById(R.id.sender);
            viewHolder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            viewHolder.leftAvatar = (ImageView) view.findViewById(R.id.leftAvatar);
            viewHolder.rightAvatar = (ImageView) view.findViewById(R.id.rightAvatar);
            viewHolder.ivUnreadVoice = (ImageView) view.findViewById(R.id.iv_unread_voice);
            viewHolder.chat_trans_view_left = (ChatTranslationView) view.findViewById(R.id.chat_trans_view_left);
            viewHolder.chat_trans_view_right = (ChatTranslationView) view.findViewById(R.id.chat_trans_view_right);
            // Stored as the tag so a recycled row skips the findViewById calls.
            view.setTag(viewHolder);
        } else {
            // A recycled view must come from this adapter's layout, since its tag is cast to
            // ViewHolder.
            viewHolder = (ViewHolder) view.getTag();
        }
        // A long press on a bubble opens the message menu: direction 1 for the left side, 2 for the
        // right.
        viewHolder.leftMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ChatActivity) getContext()).showMsg(position, 1, v, 0, viewHolder.chat_trans_view_left);
                // Returning true consumes the press, so no click follows it.
                return true;
            }
        });
        viewHolder.rightMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ChatActivity) getContext()).showMsg(position, 2, v, 0, viewHolder.chat_trans_view_right);
                return true;
            }
        });
        // The message picks the side and fills the row. It must reset whatever an earlier message
        // left in the recycled views.
        getItem(position).showMessage(viewHolder, getContext());
        return view;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
        public ImageView ivUnreadVoice;
        public ChatTranslationView chat_trans_view_left;
        public ChatTranslationView chat_trans_view_right;
    }
}
