package com.midelix.ydyl.txim.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.midelix.ydyl.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类: IM media files live in the app's cache directory, named by their SDK uuid.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";
    //语音转文字用的临时语音文件
    private static final String IM_VOICE_FILE = "im_voice.amr";

    private FileUtil() {
    }

    /**
     * 获取缓存文件地址
     *
     * @param fileName 文件名
     */
    public static String getCacheFilePath(String fileName) {
        // The system may delete cache files when storage runs low, so a path from here can stop
        // existing.
        return MyApplication.getmApplication().getCacheDir().getAbsolutePath() + "/" + fileName;
    }

    /**
     * 判断缓存文件是否存在
     */
    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheFilePath(fileName)).exists();
    }

    /**
     * 将图片存储为PNG缓存文件
     *
     * @return 文件地址, null when it cannot be written
     */
    public static String createFile(Bitmap bitmap, String filename) {
        String path = getCacheFilePath(filename);
        // try-with-resources closes the stream on every path; an existing file of that name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "create bitmap file error" + e);
            return null;
        }
        return path;
    }

    /**
     * 创建临时文件
     *
     * @param type 文件类型
     */
    public static File getTempFile(FileType type) {
        try {
            // The prefix is the enum name, for example "AUDIO" (at least the 3 characters
            // createTempFile needs). A null suffix gives ".tmp". The method returns null when the
            // file cannot be made.
            return File.createTempFile(type.toString(), null, MyApplication.getmApplication().getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bytes of a voice message to the file that getIMVoiceFileName names, replacing it.
     */
    public static void getIMVoiceFile(byte[] bytes) {
        // Always the same file, so each call replaces the previous voice; a reader must finish
        // before the next write.
        try (FileOutputStream out = new FileOutputStream(getIMVoiceFileName())) {
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "write voice file error" + e);
        }
    }

    public static String getIMVoiceFileName() {
        return getCacheFilePath(IM_VOICE_FILE);
    }

    public enum FileType {
        AUDIO,
    }
}
