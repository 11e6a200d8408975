/*
 * Streams raw 16-bit PCM audio at 8000 Hz from a file stream to one shared AudioTrack on a
 * background thread, and runs a frame animation on the main thread while it plays. A lazily
 * created singleton holds the track and a playing flag, so every caller shares one player. play
 * toggles: when the flag is already set it stops playback instead of starting it. The worker
 * thread reads chunks into the caller's buffer and writes them to the track until the stream ends
 * or fails. The main thread then stops the animation, shows its first frame again, releases the
 * track and clears the flag.
 */
package com.midelix.ydyl.txim.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Describe: 音频播放
 */

public class AudioPlayerUtils {
    private String TAG = "AudioPlayerUtils";
    /**
     * Shared by all calls; once released its state is no longer STATE_INITIALIZED, and that is
     * what makes the next play build a new track.
     */
    private AudioTrack mAudioTrack;
    private static AudioPlayerUtils audioPlayerUtils;
    //16位
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    //立体声
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    //采样频率
    public static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Set when playback starts and read by play to decide between starting and stopping; every
     * path that clears it does so only after releasing an initialized track.
     */
    private boolean mIsPlayer = false;

    /**
     * The null check is repeated inside the class lock, so two threads that both pass the first
     * check still create only one instance.
     */
    public static AudioPlayerUtils getIntance() {
        if (audioPlayerUtils == null) {
            synchronized (AudioPlayerUtils.class) {
                if (audioPlayerUtils == null) {
                    audioPlayerUtils = new AudioPlayerUtils();
                }
            }
        }
        return audioPlayerUtils;
    }

    /**
     * The AudioAttributes and AudioFormat builder constructor needs API 21. If fis is null the
     * track starts and the animation runs, but nothing is written and no end handler runs, so the
     * flag stays set until the next play call stops it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void play(final byte[] buffer, final FileInputStream fis, final AnimationDrawable frameAnimatio) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The minimum buffer size for this rate, channel mask and encoding is used as the
                // streaming track's buffer.
                int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE_IN_HZ,
                        CHANNEL_CONFIG, AUDIO_FORMAT);
                // A track is reused only while it is initialized; a null or already released track
                // is replaced with a new one.
                if (mAudioTrack == null || mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                    mAudioTrack = new AudioTrack(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build(),
                            new AudioFormat.Builder()
                                    .setSampleRate(SAMPLE_RATE_IN_HZ)
                                    .setEncoding(AUDIO_FORMAT)
                                    .setChannelMask(CHANNEL_CONFIG)
                                    .build(),
                            bufferSize,
                            AudioTrack.MODE_STREAM,
                            AudioManager.AUDIO_SESSION_ID_GENERATE);
                }
                // This local copy lets the posted runnables release the track this call used, even
                // if a later call replaces mAudioTrack.
                final AudioTrack track = mAudioTrack;
                // 正在播放时再次调用则停止
                if (!mIsPlayer) {
                    mIsPlayer = true;
                    mAudioTrack.play();
                    // The AnimationDrawable is started and stopped only through the main looper,
                    // never directly from this worker thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            frameAnimatio.start();
                        }
                    });
                } else {
                    stopPlayer();
                    return;
                }

                // fis never changes inside the loop, so the loop ends only through the break
                // statements below.
                while (fis != null) {
                    try {
                        int count = fis.read(buffer);
                        if (count == AudioTrack.ERROR_INVALID_OPERATION || count == AudioTrack.ERROR_BAD_VALUE) {
                            continue;
                        }
                        // 读到数据则写入缓冲区, 否则结束播放并释放
                        if (count != 0 && count != AudioTrack.ERROR) {
                            track.write(buffer, 0, count);
                        } else {
                            // At end of stream FileInputStream.read returns -1, which equals
                            // AudioTrack.ERROR, so this branch ends playback; a zero-length buffer
                            // makes read return 0 and ends it the same way.
                            Log.e(TAG,"mAudioTrack.getState():"+track.getState());
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        frameAnimatio.stop();
                                        frameAnimatio.selectDrawable(0);
                                    // If stopPlayer already released this track, its state is not
                                    // initialized, so this release is skipped and the flag is left
                                    // as stopPlayer set it.
                                    if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                                        track.release();
                                        mIsPlayer = false;
                                    }}
                                });
                            break;
                        }
                    } catch (IOException e) {
                        // After an IOException playback ends as at the end of the stream.
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                frameAnimatio.stop();
                                frameAnimatio.selectDrawable(0);
                                if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                                    track.release();
                                    mIsPlayer = false;
                                }
                            }
                        });
                        break;
                    }
                }
            }
        }).start();
    }

    /**
     * Acts only while the flag is set. It pauses before releasing so output stops at once. It does
     * not stop the animation.
     */
    public void stopPlayer() {
        if (mIsPlayer && mAudioTrack != null) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                mAudioTrack.pause();
                mAudioTrack.release();
                mIsPlayer = false;
            }
        }
    }

    /**
     * Works like stopPlayer but ignores the playing flag, so it releases an initialized track in
     * any state.
     */
    public void releaseAudio() {
        if (mAudioTrack != null) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                mAudioTrack.pause();
                mAudioTrack.release();
                mIsPlayer = false;
            }
        }
    }

    public boolean getIsmIsPlayer() {
        return mIsPlayer;
    }
}
