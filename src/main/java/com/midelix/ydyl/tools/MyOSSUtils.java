/*
 * Uploads images and videos to an Aliyun OSS bucket and reports progress and a public object URL
 * back through OssUpCallback. One lazily created instance holds the endpoint, which is read once
 * from the SpUtils settings, and the date formatter. Each upload call first rebuilds the OSS
 * client with an STS credential provider that points at the backend. It then builds the object key
 * from the current day's yyyyMMdd folder and the given name, starts an asynchronous put and
 * returns at once. The SDK's progress and completion callbacks forward to the caller's
 * OssUpCallback, with a null URL standing for a failed upload.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOSSUtils {

    private static MyOSSUtils instance;
    private OSS oss;
    private SimpleDateFormat simpleDateFormat;

    /** The setting that may point the object store at another host (the tests: the backend stand-in). */
    public static final String OSS_ENDPOINT = "oss_endpoint";
    /**
     * Read only when the singleton is built, so changing the oss_endpoint setting after the first
     * getInstance call has no effect until the process restarts.
     */
    private final String P_ENDPOINT = (String) SpUtils.get(OSS_ENDPOINT, "https://oss-cn-beijing.aliyuncs.com");
    /**
     * Backend address from which the credential provider fetches the temporary STS tokens used to
     * sign each request.
     */
    private final String P_STSSERVER = UrlHelper.BASE_URL + "get_aliyun_oss_sts";
    private final String P_BUCKETNAME = "jyydyl";


    public static MyOSSUtils getInstance() {
        if (instance == null) {
            synchronized (MyOSSUtils.class) {
                if (instance == null) {
                    instance = new MyOSSUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs at the start of every upload, so each upload gets a new OSSClient. It must also run
     * before the first object key is built, because this is where simpleDateFormat is created.
     */
    private void getOSs(Context mcontext) {
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(P_STSSERVER);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(2);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(mcontext, P_ENDPOINT, credentialProvider);
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        }
    }


    /**
     * In this overload, data is passed to PutObjectRequest as the path of a local file to upload,
     * while the byte[] overload below uploads bytes held in memory; both report through
     * successImg.
     */
    public void upImage(Context mcontext, final OssUpCallback ossUpCallback, final String img_name, String data) {

        getOSs(mcontext);

        // onSuccess reuses this same Date, so the returned URL names the key that was actually
        // uploaded even if the day changes mid-upload; an upload started just before midnight
        // keeps the earlier day's folder.
        final Date data1 = new Date();
        data1.setTime(System.currentTimeMillis());
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + img_name, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Sizes are in bytes as the SDK reports them, so the caller can work out a
                // percentage; for example, 512000 of 2048000 is 25 percent.
                ossUpCallback.inProgress(currentSize, totalSize);
            }
        });


        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("MyOSSUtils", "------getRequestId:" + result.getRequestId());
                // presignPublicObjectURL builds an unsigned URL from the endpoint, bucket and key,
                // so the link only opens if the object can be read publicly.
                String url = oss.presignPublicObjectURL(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + img_name);
                ossUpCallback.successImg(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure goes through the same successImg method with a null URL, so callers must
                // check for null; the exception details are dropped here.
                ossUpCallback.successImg(null);
            }
        });
    }

    public void upImage(Context mcontext, final OssUpCallback ossUpCallback, final String img_name, byte[] data) {

        getOSs(mcontext);

        final Date data1 = new Date();
        data1.setTime(System.currentTimeMillis());
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + img_name, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                ossUpCallback.inProgress(currentSize, totalSize);
            }
        });


        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("MyOSSUtils", "------getRequestId:" + result.getRequestId());
                String url = oss.presignPublicObjectURL(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + img_name);
                ossUpCallback.successImg(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ossUpCallback.successImg(null);
            }
        });
    }

    /**
     * Follows the same flow as the byte[] upImage, but success and failure go to successVideo and
     * nothing is logged.
     */
    public void upVideo(Context mcontext, final OssUpCallback ossUpCallback, final String video_name, byte[] data) {

        getOSs(mcontext);

        final Date data1 = new Date();
        data1.setTime(System.currentTimeMillis());
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + video_name, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                ossUpCallback.inProgress(currentSize, totalSize);

            }
        });


        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = oss.presignPublicObjectURL(P_BUCKETNAME, simpleDateFormat.format(data1) + "/" + video_name);
                ossUpCallback.successVideo(url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ossUpCallback.successVideo(null);
            }
        });
    }

    /**
     * Only the method that matches the upload type is called, successImg or successVideo, and it
     * receives null when the upload fails.
     */
    public interface OssUpCallback {
        void inProgress(long currentSize, long totalSize);

        void successImg(String url);

        void successVideo(String url);
    }


}
