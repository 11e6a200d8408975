/*
 * A singleton observable that relays system-information custom messages, forwarded by
 * MessageEvent, to its observers as CustomMessage objects.
 */
package com.midelix.ydyl.txim.presentation.event;

import com.midelix.ydyl.txim.model.CustomMessage;

import java.util.Observable;

public class SystemInformationEvent extends Observable {
    private static volatile SystemInformationEvent instance;

    public static SystemInformationEvent getInstance(){
        if (instance == null){
            synchronized (SystemInformationEvent.class){
                if (instance == null){
                    instance = new SystemInformationEvent();
                }
            }
        }
        return instance;
    }

    public void onNewMessages(CustomMessage message) {
        // Without setChanged, the Observable would notify no one.
        setChanged();
        notifyObservers(message);
    }
    public void clear() {
        instance=null;
    }
}
