/*
 * Tests VideoActivity's ExoPlayer screen against a video url served by the test chat server. The
 * server is first told to hold video responses, so the loading spinner stays visible; once
 * released, the spinner must hide. The test also checks that the player is set on the PlayerView,
 * loaded with the url and told to play when ready, and that pausing the screen stops it.
 */
package com.dalvivik.chat.ui;

import static com.dalvivik.chat.ui.CallTestSupport.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.google.android.exoplayer2.ui.PlayerView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Waits for a condition while the app's clock runs, which the player's thread needs.
     */
    private static void awaitPlaying(java.util.function.BooleanSupplier condition) {
        TestServer.await(() -> {
            // Each poll advances the app clock by 20 ms before testing, so the player's thread
            // gets time to move between checks.
            pass(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void aVideoPlaysWithASpinnerWhileItLoads() {
        ChatServer server = CallTestSupport.memberWithCoins(0);
        String url = CallTestSupport.matchOffer(false).videoUrl;
        // Holding before the activity is built means loading cannot finish before the spinner is
        // checked.
        server.calls.holdVideos(true);
        try {
            ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class,
                    new Intent(MyApp.getInstance(), VideoActivity.class).putExtra("url", url)).setup();
            VideoActivity video = screen.get();
            View spinner = video.findViewById(R.id.pb);
            assertSame(video.player, ((PlayerView) video.findViewById(R.id.video1)).getPlayer());
            assertEquals(url, video.player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertTrue(video.player.getPlayWhenReady());
            awaitPlaying(() -> spinner.getVisibility() == View.VISIBLE);

            server.calls.holdVideos(false);
            awaitPlaying(() -> spinner.getVisibility() == View.GONE);
            screen.pause();
            // Pausing the screen sets playWhenReady to false.
            assertFalse(video.player.getPlayWhenReady());
            screen.stop().destroy();
        } finally {
            // The hold is released even when an assert fails, so later tests on the shared server
            // are not left waiting for videos.
            server.calls.holdVideos(false);
        }
    }
}
