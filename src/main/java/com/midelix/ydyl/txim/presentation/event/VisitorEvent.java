/*
 * A singleton observable used as an argument-less refresh signal; MessageEvent fires it when a
 * visitor custom message arrives.
 */
package com.midelix.ydyl.txim.presentation.event;

import java.util.Observable;

public class VisitorEvent extends Observable {
    private static volatile VisitorEvent instance;

    public static VisitorEvent getInstance(){
        if (instance == null){
            synchronized (VisitorEvent.class){
                if (instance == null){
                    instance = new VisitorEvent();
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
        // Observers receive null as the data argument.
        notifyObservers();
    }

}
