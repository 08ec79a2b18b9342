/*
 * Opens another user's profile screen from an intent carrying a uid and a country code, waits for
 * its profile reply, and checks what it shows and which screens its taps start. The setup signs in
 * and loads the account first, because the call test reads the account balance and the app's
 * profile id. open() can be called again in the middle of a test to read the server's current
 * state for that uid afresh, which is how follow and block are shown to persist.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.message.ChatActivity;
import com.google.android.exoplayer2.Player;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's profile, against the replacement server. Seeded hosts: #0 has no photos and
 * one video, #3 six photos and one video.
 */
@RunWith(RobolectricTestRunner.class)
public class BoActivityTest {
    private ChatServer server;
    private List<String> hosts;

    @Before
    public void signIn() {
        server = TestServer.get();
        TestServer.signIn();
        TestServer.loadAccount();
        hosts = server.hostUids();
    }

    private BoActivity open(String uid, String code) {
        Intent intent = new Intent(MyApp.getInstance(), BoActivity.class)
                .putExtra("head", "h.png").putExtra("name", "card name").putExtra("id", uid).putExtra("code", code);
        BoActivity bo = Robolectric.buildActivity(BoActivity.class, intent).setup().get();
        // Returns only once boInfo is set, so every assertion on the profile fields runs after the
        // reply has come in.
        TestServer.await(() -> bo.boInfo != null);
        return bo;
    }

    private static View cell(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this only
        // works for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileShowsPhotosGiftsAndVideosAndOpensThem() {
        String uid = hosts.get(3);
        // Set online so that online_t reads "Online" below.
        server.setHostOnline(uid, true);
        // The two g1 gifts must appear as a single row at position 0 labelled "x 2".
        server.profiles.giftReceived(uid, "g1", "Rose", "rose.png");
        server.profiles.giftReceived(uid, "g1", "Rose", "rose.png");
        server.profiles.giftReceived(uid, "g2", "Ring", "ring.png");
        BoActivity bo = open(uid, "UA");
        // Gifts and videos arrive in their own replies after boInfo, so the wait in open() is not
        // enough for their lists.
        TestServer.await(() -> bo.giftAdapter != null && bo.videoResponse != null);

        assertEquals("Daria, 29", bo.name.getText().toString());
        assertEquals("UA", bo.city_t.getText().toString());
        assertEquals("120/min", bo.callPrice.getText().toString());
        assertEquals("Online", bo.online_t.getText().toString());
        assertEquals(View.VISIBLE, bo.follow.getVisibility());
        // Six seeded photos give five cells, the fifth labelled "+1"; the album opened from that
        // cell must still carry the sixth photo.
        assertEquals(5, bo.photoList.getAdapter().getItemCount());
        assertEquals("+1", ((TextView) cell(bo.photoList, 4).findViewById(R.id.num)).getText().toString());
        assertEquals(View.VISIBLE, bo.giftsTitle.getVisibility());
        assertEquals("x 2", ((TextView) cell(bo.giftList, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(1, bo.videoList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, bo.videosTitle.getVisibility());

        // A photo opens the pager at its place; the "+1" cell opens the whole album.
        cell(bo.photoList, 1).performClick();
        Intent started = shadowOf(bo).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), started.getComponent().getClassName());
        // The pager gets the tapped cell's adapter position, 1 here.
        assertEquals(1, started.getIntExtra("position", -1));
        TestServer.click(cell(bo.photoList, 4));
        started = shadowOf(bo).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("userInfo").contains("photo/" + uid + "-6.jpg"));

        // The videos header opens the private videos; a video cell plays it.
        TestServer.click(bo.videosTitle);
        started = shadowOf(bo).getNextStartedActivity();
        assertTrue(started.getStringExtra("userVideoListResponse").contains(uid + "-1.mp4"));
        cell(bo.videoList, 0).performClick();
        started = shadowOf(bo).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url").endsWith("media/video/" + uid + "-1.mp4"));
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, started).setup();
        // Each poll advances the main looper's clock by 20 ms, so tasks the player posts there get
        // to run.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Ready, or the short clip already played to its end.
            return video.get().player.getPlaybackState() >= Player.STATE_READY;
        });
        // Taken down through destroy so the video screen does not keep running into the steps that
        // follow.
        video.pause().stop().destroy();

        TestServer.click(bo.findViewById(R.id.msg));
        started = shadowOf(bo).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uid, started.getStringExtra("id"));
        // ChatActivity gets the bare name "Daria", while the profile shows "Daria, 29".
        assertEquals("Daria", started.getStringExtra("name"));
    }

    @Test
    public void videosOpenWithoutPhotos() {
        BoActivity bo = open(hosts.get(0), "");
        // An empty country code hides the whole city line.
        assertEquals(View.GONE, bo.city_ll.getVisibility());
        TestServer.click(bo.findViewById(R.id.tt));
        assertNull(shadowOf(bo).getNextStartedActivity());
        TestServer.await(() -> bo.videoResponse != null);
        TestServer.click(bo.videosTitle);
        Intent started = shadowOf(bo).getNextStartedActivity();
        // With no photos, the videos header still opens PhotoActivity and hands it the video list.
        assertEquals(PhotoActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getStringExtra("userVideoListResponse"));
    }

    @Test
    public void followReportAndBlockReachTheServer() {
        String uid = hosts.get(1);
        BoActivity bo = open(uid, "CO");
        TestServer.click(bo.follow);
        // Following completes asynchronously, so the test waits for boInfo.followed to flip before
        // the toast check; reopening then reads 1 back from the server.
        TestServer.await(() -> bo.boInfo.followed == 1);
        assertEquals("Follow Success", ShadowToast.getTextOfLatestToast());
        assertEquals(1, open(uid, "CO").boInfo.followed);
        // A second tap on the same button unfollows.
        TestServer.click(bo.follow);
        TestServer.await(() -> bo.boInfo.followed == 0);
        assertEquals(0, open(uid, "CO").boInfo.followed);

        // Report: submit without a reason does nothing; with one the server keeps it.
        TestServer.click(bo.moreButton);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The more sheet is stretched to the full width of the window.
        assertEquals(bo.getWindow().getDecorView().getWidth(), sheet.getWidth());
        ShadowDialog.getLatestDialog().findViewById(R.id.r_tv).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // No reason is chosen yet, so submit leaves the dialog open and sends nothing.
        report.findViewById(R.id.sub).performClick();
        assertTrue(report.isShowing());
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // Idles the looper so the reasons list lays out its rows; otherwise cell() finds no view
        // holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Reason row 2 is "Advertising", the one the server is then expected to record.
        cell(reasons, 2).performClick();
        report.findViewById(R.id.sub).performClick();
        TestServer.await(() -> !server.profiles.reportsAbout(uid).isEmpty());
        assertEquals(Collections.singletonList("Advertising"), server.profiles.reportsAbout(uid));

        // Block closes the screen; the profile then reads as blocked and offers Unblock.
        TestServer.click(bo.moreButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.b_tv).performClick();
        // Blocking finishes the screen at once, so isFinishing is checked without waiting.
        assertTrue(bo.isFinishing());
        BoActivity again = open(uid, "CO");
        // The fresh screen reads the blocked flag from the server, which turns the sheet's b_tv
        // label into "Unblock".
        TestServer.await(() -> again.boInfo.blocked == 1);
        TestServer.click(again.moreButton);
        assertEquals("Unblock", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.b_tv)).getText().toString());
    }

    @Test
    public void callChecksTheBalanceAgainstThePrice() {
        String uid = hosts.get(1);
        BoActivity bo = open(uid, "CO");
        TestServer.click(bo.findViewById(R.id.call_ll));
        assertEquals(WalletActivity.class.getName(), shadowOf(bo).getNextStartedActivity().getComponent().getClassName());
        // On the first tap the balance is short of the price, so the tap lands on the wallet with
        // a toast.
        assertEquals(bo.getString(2131820736), ShadowToast.getTextOfLatestToast());

        // A balance equal to boInfo.zoom is enough to call; loadAccount is needed because changing
        // the server's balance alone leaves the app's account as it was.
        server.profiles.setBalance(MyApp.getInstance().user.profile.id, bo.boInfo.zoom);
        TestServer.loadAccount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.click(bo.findViewById(R.id.call_ll));
        Intent started = shadowOf(bo).getNextStartedActivity();
        assertEquals(CallWaitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(uid, started.getStringExtra("id"));
        assertEquals("CO", started.getStringExtra("code"));
        // The profile screen stays open beneath the waiting screen.
        assertFalse(bo.isFinishing());
    }
}
