/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.IRtcEngineEventHandler (the served SDK needs
 * Android native libraries that can't load here): the engine events CallActivity listens to, each
 * doing nothing unless overridden.
 */
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a remote user's video stream; the stand-in engine sends no media, so none. */
    public static class RemoteVideoStats {
    }

    public void onError(int err) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * The stub engine never calls this, unlike Agora's, which reports remote video statistics
     * periodically.
     */
    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }
}
