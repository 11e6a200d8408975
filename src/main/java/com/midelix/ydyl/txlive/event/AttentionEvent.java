package com.midelix.ydyl.txlive.event;

import java.util.Observable;

/**
 * Singleton that keeps follow buttons of the live screens in step: observers get an Integer (1 to 3
 * followed from one of the screens, 4 unfollowed).
 */
public class AttentionEvent extends Observable {

    private static volatile AttentionEvent instance;

    public static AttentionEvent getInstance() {
        if (instance == null) {
            synchronized (AttentionEvent.class) {
                if (instance == null) {
                    instance = new AttentionEvent();
                }
            }
        }
        return instance;
    }

    public void onRefresh(int type) {
        // setChanged must come first or notifyObservers does nothing; the int reaches observers as
        // an Integer.
        setChanged();
        notifyObservers(type);
    }
}
