/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.ChannelMediaOptions (the served SDK needs Android
 * native libraries that can't load here): the options a channel is joined with.
 */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer clientRoleType;
    public Integer channelProfile;
}
