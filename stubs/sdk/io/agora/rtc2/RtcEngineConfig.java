/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngineConfig (the served SDK needs Android
 * native libraries that can't load here): what RtcEngine.create is given.
 */
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
