/*
 * Shows short centred toasts that use the custom diy_toast layout, and checks whether the device
 * has a connected network. The setToast overloads share one static Toast, so calls in a row reuse
 * it, and cancleToast clears it. If building or showing a toast throws, the overloads post a fresh
 * toast to the main thread instead. showToast always posts to the main thread and builds a new
 * toast each time.
 */
package com.midelix.ydyl.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.midelix.ydyl.R;
import com.midelix.ydyl.application.MyApplication;

public class ToastUtil {
    /**
     * Shared by both setToast overloads and cancleToast; null means the next setToast call must
     * create a new toast.
     */
    public static Toast toast = null;


    public static void setToast(final String message) {

        // A new custom view is inflated on every call and replaces the toast's default view, so
        // the message is shown through tv_diy_toast.
        final View view = LayoutInflater.from(MyApplication.getmApplication()).inflate(R.layout.diy_toast, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_diy_toast);
        try {
            if (toast != null) {
                toast.setText(message);
            } else {
                toast = Toast.makeText(MyApplication.getmApplication().getApplicationContext(), message, Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            textView.setText(message);
            toast.show();
        } catch (Exception e) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    // 运行在UI线程的代码
                    toast = Toast.makeText(MyApplication.getmApplication().getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(view);
                    textView.setText(message);
                    toast.show();
                }
            });
        }
    }

    /**
     * Here message is a string resource id, which Toast.makeText and TextView.setText resolve to
     * text.
     */
    public static void setToast(final int message) {

        final View view = LayoutInflater.from(MyApplication.getmApplication()).inflate(R.layout.diy_toast, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_diy_toast);
        try {
            if (toast == null) {
                toast = Toast.makeText(MyApplication.getmApplication(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            textView.setText(message);
            toast.show();
        } catch (Exception e) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    // 运行在UI线程的代码
                    toast = Toast.makeText(MyApplication.getmApplication().getApplicationContext(), message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(view);
                    textView.setText(message);
                    toast.show();
                }
            });
        }
    }


    /**
     * Cancels the shared toast and drops it, so the next setToast starts from a new Toast.
     */
    public static void cancleToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Each call posts the toast to the main thread's Looper, so it may be called from any
     * thread. The context argument is not used.
     */
    public static void showToast(final String toast, final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public void run() {
                // Inside run, toast is the String parameter, not the static field, so this toast
                // never touches the shared instance that cancleToast cancels.
                Toast mToast = Toast.makeText(MyApplication.getmApplication().getApplicationContext(), toast, Toast.LENGTH_SHORT);
                View view = LayoutInflater.from(MyApplication.getmApplication()).inflate(R.layout.diy_toast, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_diy_toast);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setView(view);
                textView.setText(toast);
                mToast.show();
            }
        });
    }

    /**
     * * 检查网络连接
     *
     * @param context
     * @return
     */

    public static boolean isConnected(Context context) {

        // context must be non-null, or this dereference throws.
        ConnectivityManager connectivity = (ConnectivityManager) context

                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // 获取网络连接管理的对象
        NetworkInfo info = connectivity.getActiveNetworkInfo();

        // With no active network getActiveNetworkInfo gives null, so the result is false rather
        // than an exception.
        if (null != info && info.isConnected()) {

            return true;
        }

        return false;

    }



}
