package com.midelix.ydyl.tools;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (the settings screen's "clear cache" row).
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * The disk cache size in megabytes, e.g. "2.5M".
     */
    public String getCacheSize(Context context) {
        // Counts only Glide's default internal disk cache folder, not the rest of cacheDir.
        long size = getFolderSize(new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR));
        // E.g. 2621440 bytes -> "2.5M".
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }

    /**
     * Clears the memory cache now and the disk cache on a background thread.
     */
    public void clearImageAllCache(final Context context) {
        // Glide requires clearMemory on the main thread.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide rejects clearDiskCache on the main thread.
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a missing or unreadable folder, which counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
