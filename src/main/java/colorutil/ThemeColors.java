/*
 * Static helpers that read colors and integers from the current theme through Material's attribute
 * lookup and blend colors with ColorUtils.
 */
package colorutil;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {
    public static int resolveThemeInt(Context context, int attr, int defaultValue) {
        // resolve gives null when the theme lacks attr, and then defaultValue is returned instead
        // of throwing.
        TypedValue value = MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : defaultValue;
    }

    public static int resolveThemeColorOrThrow(Context context, int attr, String description) {
        return MaterialAttributes.resolveOrThrow(context, attr, description);
    }

    public static int resolveViewColor(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view, attr);
    }

    public static int resolveViewInt(View view, int attr, int defaultValue) {
        return resolveThemeInt(view.getContext(), attr, defaultValue);
    }

    // Composites the overlay color over the background color
    public static int composite(int background, int overlay) {
        // compositeColors takes the foreground first, so the arguments are swapped to put overlay
        // on top of background.
        return ColorUtils.compositeColors(overlay, background);
    }

    public static int compositeWithAlphaFactor(int background, int overlay, float alphaFactor) {
        // The overlay's alpha is scaled and rounded: 200 with factor 0.5 gives 100, 255 with 0.5
        // gives 128; a factor pushing it past 255 makes setAlphaComponent throw.
        return composite(background, ColorUtils.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alphaFactor)));
    }
}
