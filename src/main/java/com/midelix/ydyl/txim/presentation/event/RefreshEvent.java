package com.midelix.ydyl.txim.presentation.event;

import java.util.Observable;

/**
 * Singleton that tells the chat and conversation screens to reload. Observers get either
 * UPDATE_LOCAL (reload everything from the local store) or a TIMMessage (the new last message of
 * its conversation).
 */
public class RefreshEvent extends Observable {

    public static final String UPDATE_LOCAL = "update_local";

    /**
     * volatile makes the double-checked locking in getInstance hand every thread a fully built
     * instance.
     */
    private static volatile RefreshEvent instance;

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }

    /**
     * 数据刷新
     */
    public void onRefresh(Object data) {
        // setChanged has to come first, because Observable.notifyObservers does nothing while the
        // changed flag is clear. It clears the flag again after notifying.
        setChanged();
        notifyObservers(data);
    }
}
