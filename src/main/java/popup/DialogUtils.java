/*
 * Keeps one static busy flag that screens set and clear. showCallInfo picks a screen through
 * ActivityUtils, finds or adds a tagged IncomingCallPanel in that screen's content frame, and
 * hands the call to it.
 */
package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvivik.chat.ui.view.IncomingCallPanel;

import app.model.CallInfo;
import tools.ActivityUtils;

/**
 * Shows the incoming-call card over the screen the user is on, unless a busy screen (sign-in,
 * settings, a call, a match, the wallet) has said that no card may interrupt it.
 */
public class DialogUtils {
    /**
     * Static and shared by every screen, so a screen that sets busy must clear it when leaving, or
     * no card shows anywhere.
     */
    private static boolean busy = false;

    public static void setBusy(boolean busy) {
        DialogUtils.busy = busy;
    }

    /**
     * Puts an IncomingCallPanel at the top of the newest live screen (activity when none is known)
     * once, reuses it afterwards, and shows the call on it. Does nothing while busy, or for a null
     * call or a closing screen.
     */
    public static void showCallInfo(Activity activity, CallInfo callInfo) {
        // The tracked top screen takes precedence over the argument; activity is used only when no
        // screen is registered.
        Activity screen = ActivityUtils.getTopActivity() == null ? activity : ActivityUtils.getTopActivity();
        if (busy || callInfo == null || screen == null || screen.isFinishing())
            return;
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The class object is the tag, so a later call on the same screen finds the panel that the
        // first call added.
        IncomingCallPanel panel = content.findViewWithTag(IncomingCallPanel.class);
        if (panel == null) {
            panel = new IncomingCallPanel(screen);
            panel.setTag(IncomingCallPanel.class);
            // Added last to the content FrameLayout, the panel draws above the screen's own views,
            // pinned to the top edge.
            content.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        panel.show(callInfo);
    }
}
