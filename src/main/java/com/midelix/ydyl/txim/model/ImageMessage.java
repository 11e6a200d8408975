package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

import java.util.List;

/**
 * 图片消息. Shows the picture in the bubble; a tap opens the media preview of the conversation.
 */
public class ImageMessage extends Message {

    /**
     * The screen told when a picture has been laid out, so it can scroll to the bottom again. Null
     * when nobody listens.
     */
    public static RefreshThePicture pictureInte;

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 图片消息构造函数
     *
     * @param path  图片路径
     * @param isOri 是否原图发送 (the stand-in SDK keeps the file as given either way)
     */
    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        message.addElement(elem);
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null clears it.
     */
    public static void setPicture(RefreshThePicture refreshThePicture) {
        pictureInte = refreshThePicture;
    }

    /**
     * The local file while sending or failed, otherwise the last non-empty image url.
     */
    public String getPicLocaltUrl() {
        // Element 0 must be a TIMImageElem. MessageFactory creates this class only for that type.
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        // The local file is shown until the message has gone out.
        if (message.status() == TIMMessageStatus.Sending || message.status() == TIMMessageStatus.SendFail) {
            return elem.getPath();
        }
        String url = elem.getPath();
        List<TIMImage> list = elem.getImageList();
        // Later non-empty urls win, so the last one in the list is used. An empty list keeps the
        // local path.
        for (TIMImage image : list) {
            if (StringUtils.isNotEmptyString(image.getUrl())) {
                url = image.getUrl();
            }
        }
        return url;
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        // Runs first, since every bind adds a new ImageView to a bubble that may be recycled.
        clearView(viewHolder);
        ImageView imageView = new ImageView(context);
        // 134dp in both directions, e.g. 402px on a 3x screen. With adjustViewBounds the picture
        // keeps its aspect ratio.
        int max = AppUtils.dip2px(context, 134);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(max);
        imageView.setMaxHeight(max);
        AppUtils.loadBitmap(context, R.mipmap.failpic, getPicLocaltUrl(), imageView);
        getBubbleView(viewHolder).addView(imageView);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview finds the picture by conversation peer and message unique id, not by
                // url.
                SwitchActivityManager.startPreviewBigImageActivity(message.getConversation().getPeer(), message.getMsgUniqueId(), context);
            }
        });
        showStatus(viewHolder);
        // Runs after the picture is laid out, then lets the screen scroll to it.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, since the listener may be cleared after the
                // post.
                if (pictureInte != null) {
                    pictureInte.refreshPictur();
                }
            }
        });
    }

    @Override
    public String getSummary() {
        // Same recall rule as the other messages: customStr "100", or a stored flag for the unique
        // id that is then moved into customStr.
        String customStr = message.getCustomStr();
        String key = String.valueOf(message.getMsgUniqueId());
        if (StringUtils.isNotEmptyString(customStr) && customStr.equals("100")) {
            return getString();
        }
        // The stored flag is moved into customStr and then removed, so later calls take the first
        // check.
        if ((boolean) SpUtils.get(key, false)) {
            message.setCustomStr("100");
            SpUtils.remove(key);
            return getString();
        }
        return "[图片]";
    }

    @Override
    public void save() {

    }

    /**
     * Told when a picture in the chat list has been laid out.
     */
    public interface RefreshThePicture {
        void refreshPictur();
    }
}
