package com.midelix.ydyl.txim.model;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;

/**
 * 消息工厂: wraps a TIMMessage in the Message subclass of its first element.
 */
public class MessageFactory {

    /**
     * Never instantiated; only the static method is used.
     */
    private MessageFactory() {
    }

    /**
     * Returns null for a null message, one without elements, or an element type no subclass shows.
     */
    public static Message getMessage(TIMMessage message) {
        if (message == null) return null;
        // Only the first element decides the subclass.
        TIMElem elem = message.getElement(0);
        if (elem == null) return null;
        switch (elem.getType()) {
            // Face elements are shown as text messages too.
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case Custom:
                return new CustomMessage(message);
            case Location:
                return new LocationMessage(message);
            default:
                return null;
        }
    }
}
