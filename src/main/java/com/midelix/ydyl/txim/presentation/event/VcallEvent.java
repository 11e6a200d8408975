/*
 * A singleton observable that sets up the video call manager with auto-busy on and itself as the
 * notification listener. It passes each call notification, or a bare refresh signal, on to its
 * observers.
 */
package com.midelix.ydyl.txim.presentation.event;

import com.tencent.callsdk.ILVCallConfig;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.callsdk.ILVCallNotification;
import com.tencent.callsdk.ILVCallNotificationListener;

import java.util.Observable;

/**
 * 视频通话通知
 */

public class VcallEvent extends Observable implements ILVCallNotificationListener {
    private static volatile VcallEvent instance;

    /**
     * Each construction re-initialises the call manager, with this instance as the notification
     * listener.
     */
    public VcallEvent(){
        //初始化呼叫管理器
        ILVCallConfig callConfig = new ILVCallConfig()
                // 设置自动忙线
                .setAutoBusy(true)
                .setNotificationListener(this);
        ILVCallManager.getInstance().init(callConfig);
    }

    public static VcallEvent getInstance(){
        if (instance == null){
            synchronized (VcallEvent.class){
                if (instance == null){
                    instance = new VcallEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 数据刷新
     */
    public void onRefresh() {
        setChanged();
        // Notifies observers with a null argument, unlike onRecvNotification.
        notifyObservers();
    }

    /**
     * tim视频通话监听
     */
    @Override
    public void onRecvNotification(int notificationType, ILVCallNotification ilvCallNotification) {
        // notificationType is not passed on; observers receive only the notification object.
        setChanged();
        notifyObservers(ilvCallNotification);
    }
}
