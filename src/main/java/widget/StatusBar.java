/*
 * Lets an activity's content draw under a transparent status bar. When immersive is false it
 * returns without touching the window.
 */
package widget;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lays a screen under a transparent status bar (immersive) or leaves the bar as the theme draws it.
 */
public class StatusBar {
    public static void setImmersive(AppCompatActivity activity, boolean immersive) {
        if (!immersive) {
            return;
        }
        Window window = activity.getWindow();
        // These flags let the layout run under the status bar while the insets stay fixed;
        // clearing the bar colour lets the content show through.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
