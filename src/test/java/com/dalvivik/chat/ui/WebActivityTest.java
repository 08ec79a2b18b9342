/*
 * Tests WebActivity opened from the settings' terms entry. The title comes from the intent, and
 * the WebView loads the url. Back steps back through the WebView's history while there is any,
 * then finishes the screen. The second test opens the screen with no extras and checks for an
 * empty title and that the back button closes it.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page loads its url under its title; Back steps back through the pages, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * One Back key-down event is shared by the onKeyDown calls below.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void loadsTheUrlAndBackStepsThroughHistory() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestServer.click(settings.findViewById(R.id.tv2));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Terms of Use", web.title.getText().toString());
        assertEquals(intent.getStringExtra("url"), shadowOf(web.webview).getLastLoadedUrl());

        // The page and a link followed inside it are in the history; Back shows the page again.
        shadowOf(web.webview).pushEntryToHistory(intent.getStringExtra("url"));
        shadowOf(web.webview).pushEntryToHistory("https://api.example/about/cookies.html");
        // true means the key was handled by going back one entry, to the terms url.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(intent.getStringExtra("url"), web.webview.getOriginalUrl());
        assertFalse(web.isFinishing());
        // With one entry left, Back finishes the screen instead.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBackButtonCloses() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("", web.title.getText().toString());
        TestServer.click(web.findViewById(R.id.back_button));
        assertTrue(web.isFinishing());
    }
}
