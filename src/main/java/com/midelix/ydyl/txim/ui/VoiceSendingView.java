/*
 * Draws the voice-recording overlay. The constructor inflates the layout, sets an animated
 * drawable as the microphone background and keeps a reference to it. The hint methods switch the
 * text and background between the move-up-to-cancel and release-to-cancel prompts. showRecording
 * and showCancel start and stop the animation, and release stops it only when it is running.
 */
package com.midelix.ydyl.txim.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midelix.ydyl.R;

public class VoiceSendingView extends RelativeLayout {
    private AnimationDrawable frameAnimation;
    private TextView recordingHint;

    public VoiceSendingView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txim_voice_sending, this);
        ImageView imageView = (ImageView) findViewById(R.id.microphone);
        recordingHint = (TextView) findViewById(R.id.tv_recording_hint);
        imageView.setBackgroundResource(R.drawable.txim_animation_voice);
        // The drawable is read back after setBackgroundResource so that frameAnimation is the
        // instance actually attached to the ImageView. The cast requires txim_animation_voice to
        // be a frame animation.
        frameAnimation = (AnimationDrawable) imageView.getBackground();
    }


    // 上滑取消录音
    public void showReleaseToCancelHint() {
        recordingHint.setText(getContext().getString(R.string.release_to_cancel));
        // The highlighted background marks the release-to-cancel prompt. showMoveUpToCancelHint
        // sets it back to transparent, so the two calls toggle the hint's look.
        recordingHint.setBackgroundResource(R.drawable.txim_recording_text_hint_bg);
    }

    // 手指上滑，取消发送
    public void showMoveUpToCancelHint() {
        recordingHint.setText(getContext().getString(R.string.move_up_to_cancel));
        recordingHint.setBackgroundColor(Color.TRANSPARENT);
    }

    public void showRecording() {
        frameAnimation.start();
    }

    public void showCancel() {
        frameAnimation.stop();
    }
    public void release(){
        // The null and running checks let release be called when no recording is in progress.
        if (frameAnimation != null && frameAnimation.isRunning()) {
            frameAnimation.stop();
        }
    }
}
