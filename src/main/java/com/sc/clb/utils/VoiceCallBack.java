/*
 * Callback for a finished recording and the path of the recorded voice.
 */
package com.sc.clb.utils;

public interface VoiceCallBack {
    void recFinish();

    void voicePath(String str);
}
