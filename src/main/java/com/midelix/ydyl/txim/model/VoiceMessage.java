/*
 * Wraps an IM message whose first element is a sound element and draws it as a tappable voice
 * bubble with its duration. A bubble tap either stops the shared AudioPlayerUtils player or
 * fetches the sound through playAudio and plays it on a worker thread. Play state lives on the
 * message itself: custom int 10 marks an incoming clip as played, and custom string "100" selects
 * the alternate summary. showMessage also shows a transcription view when ChatAdapter.map holds an
 * entry for the message's unique id.
 */
package com.midelix.ydyl.txim.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;
import com.midelix.ydyl.lookpic.StringUtils;
import com.midelix.ydyl.tools.SpUtils;
import com.midelix.ydyl.tools.ToastUtil;
import com.midelix.ydyl.txim.ChatActivity;
import com.midelix.ydyl.txim.adapter.ChatAdapter;
import com.midelix.ydyl.txim.utils.AudioPlayerUtils;
import com.midelix.ydyl.txim.utils.FileUtil;
import com.midelix.ydyl.txim.utils.RecorderUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/*
  声音消息，显示声音界面，可以点击播放
 */
public class VoiceMessage extends Message {

    /**
     * Animation of this message's icon from its last play. A later tap uses it to stop playback
     * and reset to the first frame.
     */
    private AnimationDrawable frameAnimatio;
    private static final String TAG = "VoiceMessage";


    public static final int SAMPLE_RATE_IN_HZ = 8000;//8000Hz,8K的采样率
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;//双声道
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;//PCM，脉冲编码调制
    private RecorderUtil recorderUtil;


    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds an outgoing message with one sound element that holds the audio bytes in memory. The
     * duration is later shown as-is in the bubble.
     */
    public VoiceMessage(long duration, byte[] data) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setData(data);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * Same as the byte-array constructor, except the sound element points at an audio file path.
     */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, Context context) {
        // Views are built with the application context, not the context passed in; that context is
        // used only for dimension conversion and the toast.
        final LinearLayout linearLayout = new LinearLayout(MyApplication.getmApplication());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        final ImageView imageView = new ImageView(MyApplication.getmApplication());
        if (message.isSelf()) {
            imageView.setBackgroundResource(R.drawable.right_voice);
        } else {
            imageView.setBackgroundResource(R.drawable.left_voice);
        }
        TextView audioTimeTv = new TextView(MyApplication.getmApplication());
        audioTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        audioTimeTv.setTextColor(MyApplication.getmApplication().getResources().getColor(R.color.colorTextG3));
        // Assumes element 0 is a TIMSoundElem; any other element type makes this cast throw.
        long audioLength = ((TIMSoundElem) message.getElement(0)).getDuration();
        // For example, a duration of 5 renders as "5’’".
        audioTimeTv.setText(String.valueOf(audioLength) + "’’");

        // Converts dp to pixels: at density 2.0 this gives an icon 28 px wide and 36 px tall.
        int voiceHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        int voiceWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());


        LinearLayout.LayoutParams tvParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams ivParmas = new LinearLayout.LayoutParams(voiceWidth, voiceHeight);

        // Own messages put the text first and the icon after it, with a 40 px gap. Incoming
        // messages reverse the order, so the icon and text swap sides between directions.
        if (message.isSelf()) {
            linearLayout.addView(audioTimeTv);
            ivParmas.setMargins(40, 0, 0, 0);
            imageView.setLayoutParams(ivParmas);
            linearLayout.addView(imageView);
        } else {
            imageView.setLayoutParams(ivParmas);
            linearLayout.addView(imageView);
            tvParmas.setMargins(40, 0, 0, 0);
            audioTimeTv.setLayoutParams(tvParmas);
            linearLayout.addView(audioTimeTv);
        }

        clearView(viewHolder);
        getBubbleView(viewHolder).addView(linearLayout);

        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Playback is refused with a toast while ChatActivity.isNew is set.
                if (ChatActivity.isNew) {
                    ToastUtil.showToast("正在直播，暂不能播放", context);
                    return;
                }
                // Acts as a toggle on the shared player. If anything is playing, it stops only
                // when this message has a stored animation. So tapping a never-played bubble while
                // another clip plays does nothing.
                if (AudioPlayerUtils.getIntance().getIsmIsPlayer()) {
                    if (frameAnimatio != null) {
                        frameAnimatio.stop();
                        frameAnimatio.selectDrawable(0);
                        AudioPlayerUtils.getIntance().stopPlayer();
                    }
                } else {
                    // The background must be an AnimationDrawable (right_voice or left_voice), or
                    // this cast fails.
                    frameAnimatio = (AnimationDrawable) imageView.getBackground();
                    playAudio(frameAnimatio, viewHolder);
                }
            }
        });

        showStatus(viewHolder);

        // Transcription display: non-empty text shows the success UI with that text, and an empty
        // or null value shows the converting UI. A missing key leaves both views as they were.
        if (ChatAdapter.map.containsKey(message.getMsgUniqueId())) {

            String transText = ChatAdapter.map.get(message.getMsgUniqueId());

            if (StringUtils.isNotEmptyString(transText)) {

                if (message.isSelf()) {
                    viewHolder.chat_trans_view_right.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_right.showConvertTenSuccessUi(transText);

                } else {
                    viewHolder.chat_trans_view_left.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_left.showConvertTenSuccessUi(transText);
                }

            } else {

                if (message.isSelf()) {
                    viewHolder.chat_trans_view_right.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_right.showConvertTextnUi();
                } else {
                    viewHolder.chat_trans_view_left.setVisibility(View.VISIBLE);
                    viewHolder.chat_trans_view_left.showConvertTextnUi();
                }
            }
        }
    }

    @Override
    public String getSummary() {

        // Summary choice: custom string "100" returns getString(). Otherwise a true SpUtils flag
        // keyed by the unique id is moved onto the message as "100" and removed from SpUtils, so
        // it is read only once. Every other case returns the generic voice summary.
        String customStr = message.getCustomStr();

        String msgId = String.valueOf(message.getMsgUniqueId());
        boolean isState = (boolean) SpUtils.get(msgId, false);

        if (StringUtils.isNotEmptyString(customStr) && customStr.equals("100")) {
            return getString();
        } else if (isState) {
            message.setCustomStr("100");
            SpUtils.remove(msgId);
            return getString();
        }
        return MyApplication.getmApplication().getString(R.string.summary_voice);
    }

    private void playAudio(final AnimationDrawable frameAnimatio, final ChatAdapter.ViewHolder viewHolder) {

        // The sound bytes arrive asynchronously. Every error shows the same "expired" toast and
        // plays nothing.
        TIMSoundElem soundElem = (TIMSoundElem) message.getElement(0);
        soundElem.getSound(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast("内容已过期", MyApplication.getmApplication().
                        getApplicationContext());
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(final byte[] bytes) {

                // Only incoming messages get marked played (custom int 10), and their unread dot
                // is hidden. This happens on the first successful fetch, before playback starts.
                if (!message.isSelf()) {
                    message.setCustomInt(10);
                    viewHolder.ivUnreadVoice.setVisibility(View.GONE);
                }

                // The file write and player start run off the callback thread. The bytes are
                // written to a temp audio file, which is reopened as a stream, and both go to the
                // player together with the animation.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            File file = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
                            FileOutputStream out = new FileOutputStream(file);
                            out.write(bytes);
                            out.close();
                            FileInputStream fis = new FileInputStream(file);
                            AudioPlayerUtils.getIntance().play(bytes, fis, frameAnimatio);
                        } catch (IOException e) {
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * 是否为未读的接收语音
     */
    public boolean getIsRead() {

        // Unread means incoming and not yet marked with custom int 10. Own messages always count
        // as read.
        if (!message.isSelf() && message.getCustomInt() != 10) {

            return true;
        } else return false;
    }

    @Override
    public void save() {
    }

}
