/*
 * Starts an Alipay payment on a new background thread and posts the resulting map to the caller's
 * Handler.
 */
package com.midelix.ydyl.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Each getInstance call replaces the stored Activity and Handler with the latest caller's.
 */
public class PayZhifubaoUtils {

    private static PayZhifubaoUtils instance;

    Activity mActivity;
    Handler mHandler;

    private PayZhifubaoUtils(Activity mActivity,Handler mHandler) {
       this.mActivity = mActivity;
       this.mHandler = mHandler;
    }

    /**
     * The Activity and Handler are read when the payment thread runs, not when payZhibaoMoney is
     * called. A later getInstance call from another screen before then therefore redirects both
     * the payment UI and the result.
     */
    public static PayZhifubaoUtils getInstance(Activity mActivity,Handler mHandler) {
        if (instance == null) {
            synchronized (PayZhifubaoUtils.class) {
                if (instance == null) {
                    instance = new PayZhifubaoUtils(mActivity,mHandler);
                }
            }
        }
        instance.mActivity = mActivity;
        instance.mHandler = mHandler;
        return instance;
    }


    public void payZhibaoMoney(String orderinfo) {

        final String orderInfo = orderinfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                LogUtils.d("suyan", "=============当前的orderString" + orderInfo);
                // payV2 blocks until the user finishes or leaves the payment, which is why it runs
                // off the main thread; passing true asks the SDK to show a loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.d("msp", result.toString());

                // Only obj is set and what stays 0, so the Handler must recognise this message by
                // its Map payload.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }
}
