/*
 * Opens the feedback screen and clicks its submit view directly, first with whitespace and then
 * with text, checking whether the screen stays open or closes.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvivik.chat.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Feedback, as its code is written: the submit view is hidden, blank text does nothing and
 * any text closes the screen with thanks.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBActivityTest {

    @Test
    public void blankFeedbackStaysAndTextClosesWithThanks() {
        FeedBActivity feedback = Robolectric.buildActivity(FeedBActivity.class).setup().get();
        assertEquals("Feedback", feedback.title.getText().toString());
        // Although it is hidden, submit still takes a direct click, which the rest of this test
        // relies on.
        assertEquals(View.GONE, feedback.submit.getVisibility());

        // Two spaces count as blank, so the screen stays open and shows no thanks.
        feedback.feedbackInput.setText("  ");
        TestServer.click(feedback.submit);
        assertFalse(feedback.isFinishing());

        feedback.feedbackInput.setText("The video froze");
        TestServer.click(feedback.submit);
        assertTrue(feedback.isFinishing());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }
}
