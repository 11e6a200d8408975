package com.midelix.ydyl.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture (type 1, saved as .jpg) or a video (type 2, saved as .mp4) into a directory,
 * naming the file by the current time. The listener is called on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so concurrent first calls share one instance and its single OkHttpClient.
     */
    public static synchronized DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(int type, String url, final String saveDir, final OnDownloadListener listener) {
        // The name is fixed when the call starts. Any type other than 2 gives .jpg.
        final String fileName = System.currentTimeMillis() + (type == 2 ? ".mp4" : ".jpg");
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                final File file = new File(dir, fileName);
                try (InputStream is = response.body().byteStream()) {
                    // A non-2xx response, or a directory that cannot be created, goes to the same
                    // failure callback as a network error.
                    if (!response.isSuccessful() || (!dir.exists() && !dir.mkdirs())) {
                        throw new IOException("download failed: " + response.code());
                    }
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[4096];
                    int len;
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // contentLength() is -1 when the length is unknown. Then no progress
                            // is posted, only success or failure.
                            if (total > 0) {
                                // sum is a long, so sum * 100 cannot overflow for large files.
                                // E.g. 2048 of 8192 bytes -> 25.
                                final int progress = (int) (sum * 100 / total);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    // Posted after fos is closed, so the file is complete when the listener
                    // receives it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath(), file);
                        }
                    });
                } catch (IOException e) {
                    failed(listener);
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path, File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
