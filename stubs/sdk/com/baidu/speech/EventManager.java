// Stand-in for the Baidu speech SDK (com.baidu.speech): one recognizer, driven by named commands.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    /**
     * @param name   command, e.g. SpeechConstant.ASR_START
     * @param params the command's JSON parameters
     */
    void send(String name, String params, byte[] data, int offset, int length);
}
