/*
 * Opens the match tab of a Robolectric-run MainActivity and checks both what it shows and how the
 * match screen is started. The test server's first host is set offline and offered as the match,
 * the hot hosts fill the head images, and the next button is tried first with camera and
 * microphone refused and then with both granted. The denial is delivered straight to the
 * permission fragment the tab adds, and the started intents are read from the activity shadow.
 */
package com.dalvivik.chat.ui.fragment;

import static com.dalvivik.chat.ui.MainScreen.awaitWhileTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import app.model.CallInfo;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.MainActivity;
import com.dalvivik.chat.ui.MainScreen;
import com.dalvivik.chat.ui.MatchActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import permission.PermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {
    /**
     * Eight head slots; a slot counts as filled when its ImageView has a drawable.
     */
    private static final int[] HEADS = {R.id.match_head_1, R.id.match_head_2, R.id.match_head_3,
            R.id.match_head_4, R.id.match_head_5, R.id.match_head_6, R.id.match_head_7, R.id.match_head_8};
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theMatchTabShowsHotHostsAndOpensTheMatchOnceCameraAndMicrophoneAreAllowed() {
        ChatServer server = TestServer.get();
        server.setCallSwitch(true, 0);
        // The first host is taken offline, and the test later expects the match to offer that
        // host.
        String offered = server.hostUids().get(0);
        server.setHostOnline(offered, false);
        TestServer.signIn();
        controller = MainScreen.open();
        MainActivity main = controller.get();
        main.findViewById(R.id.iv2).performClick();
        Fragment4 match = MainScreen.page(main, Fragment4.class);
        TextView next = match.mListPanel.findViewById(R.id.match_next_btn);

        // the match offer is a recorded host: the button offers it free
        awaitWhileTimePasses(() -> "Free".equals(next.getText().toString()));
        // the hot hosts fill the heads, one page of them
        int shown = 0;
        for (int head : HEADS) {
            shown += ((ImageView) match.mListPanel.findViewById(head)).getDrawable() == null ? 0 : 1;
        }
        // Six of the eight slots are filled, one page of hot hosts.
        assertEquals(6, shown);

        // camera and microphone refused: nothing opens
        next.performClick();
        // The tap asks for permissions instead of opening the match.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        PermissionRequest.RequestFragment ask = (PermissionRequest.RequestFragment)
                match.getChildFragmentManager().findFragmentByTag("permission_request");
        // The result is delivered by hand with request code 1, both permissions refused.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets any work posted on the main looper run before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        next.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchActivity.class.getName(), opened.getComponent().getClassName());
        CallInfo host = (CallInfo) opened.getSerializableExtra("s");
        assertEquals(offered, host.hostInfo.uid);
        // The offered host is not a real host, per the realHost flag in the CallInfo extra.
        assertFalse(host.realHost);
    }
}
