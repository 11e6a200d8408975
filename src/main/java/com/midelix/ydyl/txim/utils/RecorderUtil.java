package com.midelix.ydyl.txim.utils;

import android.media.MediaRecorder;
import android.util.Log;

/**
 * 录音工具: records one voice message at a time into the same cache file.
 */
public class RecorderUtil {

    private static final String TAG = "RecorderUtil";
    private String mFileName;
    private MediaRecorder mRecorder;
    private long startTime;
    private long timeInterval;

    public RecorderUtil() {
        mFileName = FileUtil.getCacheFilePath("tempAudio");
    }

    /**
     * 开始录音. A recording still running is dropped first; a failed start leaves a 0 s length.
     */
    public void startRecord() {
        release();
        mRecorder = new MediaRecorder();
        // Taken before prepare, so setup time is included in the length.
        startTime = System.currentTimeMillis();
        timeInterval = 0;
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AAC in an ADTS stream, written to the one "tempAudio" cache file and overwritten by
            // each recording.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setOutputFile(mFileName);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start record error" + e);
            // After a failed start mRecorder is null, so stopRecord returns early and the length
            // stays 0.
            release();
        }
    }

    /**
     * 停止录音; does nothing when no recording runs.
     */
    public void stopRecord() {
        if (mRecorder == null) return;
        // Measured before stop, which can take a while or throw.
        timeInterval = System.currentTimeMillis() - startTime;
        try {
            mRecorder.stop();
        } catch (Exception e) {
            // stop throws when nothing usable was recorded, e.g. a very short press.
            Log.e(TAG, "stop record error" + e);
        }
        release();
    }

    private void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public String getFilePath() {
        return mFileName;
    }

    /**
     * 获取录音时长, in whole seconds.
     */
    public long getTimeInterval() {
        // Truncates: 1999 ms gives 1.
        return timeInterval / 1000;
    }
}
