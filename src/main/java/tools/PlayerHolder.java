/*
 * One static player shared by whoever calls prepare or play. Each call releases the previous
 * player before building the next, and the holder keeps no url.
 */
package tools;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.dalvivik.chat.ui.MyApp;

/**
 * Keeps the one ExoPlayer of a recorded host's video, made before the call screen opens, which
 * OfflineActivity then shows and releases.
 */
public class PlayerHolder {
    public static ExoPlayer player;

    /**
     * Replaces the player with a new one that has url loaded and ready, not yet playing.
     */
    public static void prepare(String url) {
        if (player != null) {
            // Releasing before replacing means an older player never keeps its decoders.
            player.release();
        }
        // Built on the application context. ExoPlayer must then be used from the thread that built
        // it.
        player = new ExoPlayer.Builder(MyApp.getInstance()).build();
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    /**
     * Like prepare, then starts playing.
     */
    public static void play(String url) {
        prepare(url);
        player.play();
    }
}
