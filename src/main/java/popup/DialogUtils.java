package popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivik.chat.R;

import app.model.CallInfo;

/**
 * Shows the incoming-call card over a screen, unless a busy screen (sign-in, settings, a call, a
 * match, the wallet) has said that no card may interrupt it.
 */
public class DialogUtils {
    private static boolean busy = false;

    public static void setBusy(boolean busy) {
        DialogUtils.busy = busy;
    }

    /**
     * Puts the incoming-call card (layout incoming_call_panel, an IncomingCallPanel) on the
     * activity's content once, reuses it afterwards, and shows the call on it. Does nothing while
     * busy, or for a null call or a closing screen.
     */
    public static void showCallInfo(Activity activity, CallInfo callInfo) {
        if (busy || callInfo == null || activity == null || activity.isFinishing())
            return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View card = content.findViewWithTag(CallCard.class);
        if (card == null) {
            card = activity.getLayoutInflater().inflate(R.layout.incoming_call_panel, content, false);
            card.setTag(CallCard.class);
            content.addView(card);
        }
        ((CallCard) card).show(callInfo);
    }
}
