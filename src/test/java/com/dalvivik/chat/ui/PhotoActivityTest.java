/*
 * Robolectric tests of the album flow that starts from a host's BoActivity. The album test signs
 * in and waits until BoActivity has both its info and its video response. It then reaches
 * PhotoActivity and PhotoShowActivity by building, one at a time, each intent the previous screen
 * queued. From the same BoActivity it opens the videos grid and checks what a tap starts. The
 * second test opens the pager with no extras at all.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import com.dalvivik.chat.ui.fragment.PhotoFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The album and private videos a profile opens, and the full-screen photo pager.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void albumOpensThePagerAtAPhotoAndVideosPlay() {
        TestServer.signIn();
        // Host #3 has six photos and one video.
        Intent intent = new Intent(MyApp.getInstance(), BoActivity.class).putExtra("id", TestServer.get().hostUids().get(3));
        BoActivity bo = Robolectric.buildActivity(BoActivity.class, intent).setup().get();
        // Both fields must be loaded before the click, since the album and videos screens are
        // opened from BoActivity's loaded data.
        TestServer.await(() -> bo.boInfo != null && bo.videoResponse != null);
        TestServer.click(bo.findViewById(R.id.tt));
        // Robolectric only records the started intent and never launches it, so each test builds
        // the next activity from the intent it pops.
        PhotoActivity album = Robolectric.buildActivity(PhotoActivity.class, shadowOf(bo).getNextStartedActivity()).setup().get();
        assertEquals("Daria’s photo album", album.title.getText().toString());
        assertEquals(6, album.recyclerView.getAdapter().getItemCount());

        // Position 4 is the fifth of six photos, so the pager opens at index 4 and the fragment's
        // one-based counter reads "5/6".
        album.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent started = shadowOf(album).getNextStartedActivity();
        PhotoShowActivity pager = Robolectric.buildActivity(PhotoShowActivity.class, started).setup().get();
        assertEquals(6, pager.photoPager.getAdapter().getCount());
        assertEquals(4, pager.photoPager.getCurrentItem());
        PhotoFragment shown = (PhotoFragment) pager.fragments.get(4);
        assertEquals("5/6", ((TextView) shown.getView().findViewById(R.id.num)).getText().toString());

        // The same BoActivity is reused, so the videos title queues a fresh intent after the album
        // one has already been consumed.
        TestServer.click(bo.videosTitle);
        PhotoActivity videos = Robolectric.buildActivity(PhotoActivity.class, shadowOf(bo).getNextStartedActivity()).setup().get();
        assertEquals("Daria’s private videos", videos.title.getText().toString());
        RecyclerView grid = videos.recyclerView;
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        started = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The tapped cell is position 0, so the url extra must be the first video's videoUrl from
        // BoActivity's own response.
        assertEquals(bo.videoResponse.videos.get(0).videoUrl, started.getStringExtra("url"));
    }

    @Test
    public void pagerWithoutAListIsEmpty() {
        PhotoShowActivity empty = Robolectric.buildActivity(PhotoShowActivity.class,
                new Intent(MyApp.getInstance(), PhotoShowActivity.class)).setup().get();
        // Even with no list extra the pager gets an adapter; it has zero pages instead of being
        // null.
        assertEquals(0, empty.photoPager.getAdapter().getCount());
    }
}
