/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngine (the served SDK needs Android native
 * libraries that can't load here, and its RtcEngine.create returns null under Robolectric): a
 * plain engine with no media. Joining a channel is reported to the event handler on the main
 * thread: first the join itself, then the peer already waiting in the channel (a call screen only
 * opens once the other side has answered). Every other call succeeds (0) and does nothing.
 */
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngine {
    /** The uid the peer in a joined channel is reported under. */
    private static final int PEER_UID = 1000;

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channel;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    /** The one engine of the process, made on the first call. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    /** Leaves the channel and drops the engine. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /**
     * The token and options are ignored, so any token joins.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        channel = channelId;
        mainHandler.post(() -> {
            if (handler == null || channel == null) return;
            // The uid is reported as given, so 0 stays 0, whereas Agora assigns a uid when 0 is
            // passed.
            handler.onJoinChannelSuccess(channelId, uid, 0);
            handler.onUserJoined(PEER_UID, 0);
        });
        return 0;
    }

    public int leaveChannel() {
        // No leave event follows, unlike Agora, which reports onLeaveChannel.
        channel = null;
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }
}
