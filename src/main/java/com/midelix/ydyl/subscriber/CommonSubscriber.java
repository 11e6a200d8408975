package com.midelix.ydyl.subscriber;

import android.content.Context;

import com.midelix.ydyl.BaseSubscriber;
import com.midelix.ydyl.exception.ApiException;
import com.midelix.ydyl.exception.ErrorType;
import com.midelix.ydyl.tools.LogUtils;
import com.midelix.ydyl.tools.ToastUtil;

/**
 * Subscriber used by every model. Its onError(ApiException) is the shared handling that the models run
 * through super.onError(e) before their own callback: it logs the error and, since a network failure
 * carries no server message for the caller to show, tells the user about it.
 */
public abstract class CommonSubscriber<T> extends BaseSubscriber<T> {
    private static final String TAG = "CommonSubscriber";
    protected Context context;

    public CommonSubscriber(Context context) {
        this.context = context;
    }

    @Override
    protected void onError(ApiException e) {
        // Every error is logged, whatever its code.
        LogUtils.e(TAG, "code:" + e.code + " msg:" + e.msg);
        // Only a network failure is shown here. Other codes are left to the model's own callback
        // after super.onError.
        if (e.code == ErrorType.NETWORK_ERROR) {
            ToastUtil.setToast("网络连接失败，请检查网络");
        }
    }

    @Override
    public void onCompleted() {
    }
}
