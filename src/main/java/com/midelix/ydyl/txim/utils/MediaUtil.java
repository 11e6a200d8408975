package com.midelix.ydyl.txim.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.midelix.ydyl.application.MyApplication;

import java.io.File;

/**
 * 媒体工具: reads a local video's length; the player it opens for that is released by stop().
 */
public class MediaUtil {

    private static MediaUtil instance = new MediaUtil();
    private MediaPlayer player;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    /**
     * 获取时长, in seconds; 0 when the file cannot be opened.
     */
    public long getDuration(String path) {
        // Releases the previous player first, so at most one is held.
        stop();
        player = MediaPlayer.create(MyApplication.getmApplication(), Uri.fromFile(new File(path)));
        // The player reports milliseconds and the division truncates: 2999 ms gives 2. The player
        // stays open until stop().
        return player == null ? 0 : player.getDuration() / 1000;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
