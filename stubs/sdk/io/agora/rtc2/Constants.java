/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.Constants (the served SDK needs Android native
 * libraries that can't load here): the role and channel-profile values CallActivity joins with.
 */
package io.agora.rtc2;

public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
}
