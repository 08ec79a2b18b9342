/*
 * Signs in against the test server, opens the account screen and checks that the id it shows is
 * the same text its copy button puts on the clipboard, with a toast after the copy.
 */
package com.dalvivik.chat.ui;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.dalvivik.chat.R;
import com.dalvivik.chat.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account id is shown and copied.
 */
@RunWith(RobolectricTestRunner.class)
public class AccActivityTest {

    @Test
    public void showsTheAccountIdAndCopiesIt() {
        int id = TestServer.signIn().profile.id;
        AccActivity account = Robolectric.buildActivity(AccActivity.class).setup().get();
        // The shown id is the profile id times 11, so a profile id of 7 must read "77", and the
        // clipboard must then hold "77" as well.
        assertEquals(String.valueOf(id * 11), account.idView.getText().toString());

        TestServer.click(account.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(id * 11), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Cope Success", ShadowToast.getTextOfLatestToast());
    }
}
