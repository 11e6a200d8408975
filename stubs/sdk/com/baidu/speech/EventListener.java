// Stand-in for the Baidu speech SDK (com.baidu.speech): receives the recognizer's events.
package com.baidu.speech;

public interface EventListener {

    /**
     * @param name   event name, e.g. SpeechConstant.CALLBACK_EVENT_ASR_FINISH
     * @param params the event's JSON parameters
     */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
