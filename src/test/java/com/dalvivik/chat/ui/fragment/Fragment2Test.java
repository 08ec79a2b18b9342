/*
 * Adds the ranking fragment to a bare FragmentActivity and checks the board against the test
 * server. The first three profiles fill the podium views and the rest go into the list, where row
 * 0 is rank four. The test then raises the last host above the leader by having it send messages,
 * switches to the second tab and checks that the new board puts that host first. It ends by
 * checking what the podium and the list rows pass to the profile screen.
 */
package com.dalvivik.chat.ui.fragment;

import static com.dalvivik.chat.ui.MainScreen.awaitWhileTimePasses;
import static com.dalvivik.chat.ui.MainScreen.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.model.Profile;
import app.model.User;
import chatserver.ChatServer;
import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.MainScreen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * No screen of the app hosts the ranking page, so a plain activity does here.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {

    @Test
    public void theRankingShowsThePodiumAndTheRestAndOpensAProfile() {
        ChatServer server = TestServer.get();
        User user = TestServer.signIn();
        // Clicks are made without a pause between them, so the app's fast-tap guard must be lifted
        // first.
        MainScreen.allowTaps();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment2 ranking = new Fragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        // rankData stays null until the first board arrives.
        awaitWhileTimePasses(() -> ranking.rankData != null);
        List<Profile> board = ranking.rankData.profiles;
        assertEquals(server.hostUids().size(), board.size());
        assertEquals(board.get(0).name, ranking.firstName.getText().toString());
        // points is turned into text by concatenating it with "" to match the label.
        assertEquals("" + board.get(2).points, ranking.thirdPoints.getText().toString());
        assertEquals(View.VISIBLE, ranking.recyclerView.getVisibility());
        // Worked example: with 12 hosts on the board, the list holds 12 - 3 = 9 rows, the podium
        // holding the other three.
        assertEquals(board.size() - 3, ranking.rankList.size());
        View fourth = row(ranking.recyclerView, 0);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.num)).getText().toString());
        assertEquals(board.get(3).name, ((TextView) fourth.findViewById(R.id.name)).getText().toString());

        // the host last on the board gets more messages than the leader has points: on the next
        // board asked for, that host leads
        Profile last = board.get(board.size() - 1);
        // The loop runs from 0 up to and including the leader's points, so it sends points + 1
        // messages, one more than the leader's score.
        for (int i = 0; i <= board.get(0).points; i++) {
            server.hostSends(user.profile.id, last.avatarUrl, "hi " + i);
        }
        ranking.getView().findViewById(R.id.wtvTab).performClick();
        // The podium is hidden as soon as the tab is tapped, before the new board comes back.
        assertEquals(View.GONE, ranking.first.getVisibility());
        awaitWhileTimePasses(() -> ranking.rankData != null);
        assertEquals(2, ranking.tabType);
        assertEquals(last.name, ranking.firstName.getText().toString());
        assertEquals(View.VISIBLE, ranking.weekIndicator.getVisibility());
        assertEquals(View.GONE, ranking.todayIndicator.getVisibility());

        ranking.first.performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(BoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(last.avatarUrl, profile.getStringExtra("id"));
        assertEquals(last.name, profile.getStringExtra("name"));
        assertEquals(last.head, profile.getStringExtra("head"));
        assertEquals(last.countryCode, profile.getStringExtra("code"));
        row(ranking.recyclerView, 0).performClick();
        // List row 0 is the fourth profile, so it must open profiles.get(3).
        assertEquals(ranking.rankData.profiles.get(3).avatarUrl, shadowOf(host).getNextStartedActivity().getStringExtra("id"));
    }
}
