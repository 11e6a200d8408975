/*
 * Represents a video chat message: it builds outgoing messages from a local video file and shows
 * sent or received ones as a thumbnail in the chat bubble. For messages still sending or failed,
 * the local snapshot and video paths are used. For sent messages, the snapshot and the video are
 * read from the file cache by UUID and downloaded into it when absent. Rendering and the click
 * handler are attached from the download callbacks, so they may happen after showMessage returns.
 * A tap opens the preview screen for this message, and getSummary applies the same translation
 * flag check as text messages.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.ImageUtil;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.AppUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.SwitchActivityManager;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.midelix.ydyl.txim.utils.MediaUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSnapshot;
import com.tencent.TIMVideo;
import com.tencent.TIMVideoElem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoMessage extends Message {

    private static final String TAG = "VideoMessage";
    /**
     * Local path of the thumbnail last resolved by showMessage; null until then.
     */
    private String shapshotPic;
    /**
     * Local path of the video, taken from the element while sending or failed, or from the cache
     * once the video is available.
     */
    private String videoPathFileName;

    public String getShapshotPic() {
        return shapshotPic;
    }

    public String getVideoPathFileName() {
        return videoPathFileName;
    }

    public VideoMessage(TIMMessage message){

        this.message = message;
    }

    /**
     * When no thumbnail can be made, the constructor returns early; the video element is then
     * never added, so the message has no elements.
     */
    public VideoMessage(String videoPath){
        message = new TIMMessage();
        TIMVideoElem videoElem = new TIMVideoElem();
        videoElem.setVideoPath(videoPath);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if(bitmap == null) return;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // Names the snapshot file after the current time to the second, so files made in different
        // seconds do not collide.
        String name = df.format(new Date());
        String snapshotPath = FileUtil.createFile(bitmap, name);
        videoElem.setSnapshotPath(snapshotPath);
        TIMSnapshot snapshot = new TIMSnapshot();
        snapshot.setType("PNG");
        snapshot.setHeight(bitmap.getHeight());
        snapshot.setWidth(bitmap.getWidth());
        TIMVideo video = new TIMVideo();
        video.setType("MP4");
        // Duration is read from the local file by MediaUtil.
        video.setDuaration(MediaUtil.getInstance().getDuration(videoPath));
        videoElem.setSnapshot(snapshot);
        videoElem.setVideo(video);
        message.addElement(videoElem);
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);

        // Assumes element 0 is the video element.
        TIMVideoElem elem = (TIMVideoElem) message.getElement(0);
        final TIMVideo video = elem.getVideoInfo();
        final long length = video.getSize();
        final int duration = (int) video.getDuaration();
        // Messages not yet on the server use their locally stored paths; no click handler is
        // attached in this branch.
        if(message.status() == TIMMessageStatus.Sending || message.status() == TIMMessageStatus.SendFail){
            videoPathFileName = elem.getVideoPath();
            shapshotPic = elem.getSnapshotPath();
            Bitmap bitmap = BitmapFactory.decodeFile(shapshotPic, new BitmapFactory.Options());
            showSnapshot(viewHolder,bitmap, context, length, duration);
        }else if (message.status() == TIMMessageStatus.SendSucc) {
            TIMSnapshot snapshot = elem.getSnapshotInfo();
            // The cache key is the snapshot UUID. A hit is decoded at once, while a miss downloads
            // to the same cache path and renders in onSuccess, so the thumbnail may appear later.
            if (FileUtil.isCacheFileExist(snapshot.getUuid())) {
                String path = FileUtil.getCacheFilePath(snapshot.getUuid());
                shapshotPic = path;
                Bitmap bitmap = BitmapFactory.decodeFile(shapshotPic, new BitmapFactory.Options());
                showSnapshot(viewHolder,bitmap, context, length, duration);
            } else {
                String path = FileUtil.getCacheFilePath(snapshot.getUuid());
                final TIMSnapshot finalSnapshot = snapshot;
                snapshot.getImage(path, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "get snapshot failed. code: " + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        shapshotPic = FileUtil.getCacheFilePath(finalSnapshot.getUuid());
                        Bitmap bitmap = BitmapFactory.decodeFile(shapshotPic, new BitmapFactory.Options());
                        showSnapshot(viewHolder,bitmap, context, length, duration);
                    }
                });
            }
            final String fileName = elem.getVideoInfo().getUuid();
            // The click handler is attached only once the video file is in the cache, so taps do
            // nothing here until the download succeeds.
            if (!FileUtil.isCacheFileExist(fileName)) {
                String path = FileUtil.getCacheFilePath(fileName);
                elem.getVideoInfo().getVideo(path, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, "get video failed. code: " + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        setVideoEvent(viewHolder, fileName, context);
                    }
                });
            } else {
                setVideoEvent(viewHolder, fileName, context);
            }
        }
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // Same translation check as TextMessage: it returns getString() when the message is marked
        // or the stored flag is set; otherwise it returns the localized video summary.
        String customStr = message.getCustomStr();
        String key = String.valueOf(message.getMsgUniqueId());
        boolean isTrans=(boolean)SpUtils.get(key,false);
        //customStr为100表示已翻译
        if (StringUtils.isNotEmptyString(customStr) && customStr.equals("100")) {
            return getString();
        } else {
            //翻译成功
            if (isTrans) {
                message.setCustomStr("100");
                //移除缓存的组合key
                SpUtils.remove(key);
                return getString();
            }
        }
        return MyApplication.getmApplication().getString(R.string.summary_video);
    }

    @Override
    public void save() {

    }

    private void showSnapshot(final ChatAdapter.ViewHolder viewHolder, final Bitmap bitmap, Context context, final long length, final int vTime){
        // A missing file or a failed decode gives a null bitmap, and then no view is added at all.
        if(bitmap == null) return;
        Log.i("nie","wwwww="+bitmap.getWidth());
        Log.i("nie","hhhhh="+bitmap.getHeight());
        View view= LayoutInflater.from(context).inflate(R.layout.txim_row_video_message, null);
        getBubbleView(viewHolder).addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.chatting_content_iv);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wider thumbnails get a 134x77 dp frame, and square or taller ones get 77x134 dp;
        // CENTER_CROP fills it, e.g. a 320x240 bitmap uses the wide frame.
        if(bitmap.getWidth()>bitmap.getHeight()){
            imageView.setLayoutParams(new FrameLayout.LayoutParams(AppUtils.dip2px(MyApplication.getmApplication(), (float) 134.0), AppUtils.dip2px(MyApplication.getmApplication(), (float) 77.0)));
        }else {
            imageView.setLayoutParams(new FrameLayout.LayoutParams(AppUtils.dip2px(MyApplication.getmApplication(), (float) 77.0), AppUtils.dip2px(MyApplication.getmApplication(), (float) 134.0)));
        }
        imageView.setImageBitmap( ImageUtil.GetRoundedCornerBitmap(bitmap));

        // Deferred to the view's message queue; when it runs, both bubble backgrounds end up
        // cleared and then the shared picture listener is refreshed.
        viewHolder.rightMessage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.rightMessage.setBackgroundResource(R.mipmap.message_card_right);
                        viewHolder.leftMessage.setBackgroundResource(R.mipmap.message_card_left);
                            viewHolder.rightMessage.setBackgroundResource(0);
                            viewHolder.leftMessage.setBackgroundResource(0);
                        listButon();
                    }
                });
    }
    private void showVideo(String path, Context context){
        if(context == null)
            return;
        // Opens the preview screen using the conversation peer and this message's unique id.
        SwitchActivityManager.startPreviewBigImageActivity(message.getConversation().getPeer(),message.getMsgUniqueId(),context);
    }

    private void setVideoEvent(final ChatAdapter.ViewHolder viewHolder, String fileName, final Context context){
        // Records the cache path so callers can read it via getVideoPathFileName.
        videoPathFileName = FileUtil.getCacheFilePath(fileName);
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo(videoPathFileName, context);
            }
        });
    }

    public void listButon() {
        // pictureInte is a static listener on ImageMessage; nothing is notified while it is null.
        if (ImageMessage.pictureInte!=null){
            ImageMessage.pictureInte.refreshPictur();
        }
    }
}
