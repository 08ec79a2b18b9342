/*
 * Used in order: attach a screen, call start to add the badge once, then call update on each
 * countdown tick. Nothing is shown until start has run.
 */
package session;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivik.chat.R;

/**
 * The floating recharge-offer badge of a screen: it shows the time left on the offer, as the
 * screen's countdown passes it in.
 */
public class SessionHelper {
    private Activity activity;
    private TextView badge;

    public SessionHelper attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Puts the badge (layout session_offer_badge) on the attached screen once; does nothing for a
     * closing screen.
     */
    public void start() {
        // The badge != null check makes repeat calls add nothing. A closing screen is skipped, so
        // no view is added to it.
        if (activity == null || activity.isFinishing() || badge != null)
            return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating against content without attaching gives the badge FrameLayout params from its
        // XML, and addView then places it above the screen's views.
        badge = (TextView) activity.getLayoutInflater().inflate(R.layout.session_offer_badge, content, false);
        content.addView(badge);
    }

    /**
     * Shows the time left, e.g. "11:59:59"; before start() there is nothing to show it on.
     */
    public void update(String timeLeft) {
        if (badge != null)
            badge.setText(activity.getString(R.string.session_offer_time, timeLeft));
    }
}
