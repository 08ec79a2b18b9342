/*
 * Checks ThemeColors against a Material Components light theme. It covers reading a color
 * attribute from a context or from a view's theme, falling back or throwing when the theme lacks
 * the attribute, and laying a translucent color over an opaque one.
 */
package colorutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import com.google.android.material.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorsTest {

    @Test
    public void resolvesThemeColorsAndBlendsAlpha() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        View view = new View(context);
        // Theme.MaterialComponents.Light: colorPrimary #6200EE, colorError #B00020
        assertEquals(0xFF6200EE, ThemeColors.resolveThemeInt(context, R.attr.colorPrimary, 0));
        assertEquals(0xFFB00020, ThemeColors.resolveViewColor(view, R.attr.colorError));
        assertEquals(0xFF6200EE, ThemeColors.resolveThemeColorOrThrow(context, R.attr.colorPrimary, "primary"));
        // black at alpha 0x80 over white, then the same overlay at half its alpha
        assertEquals(0xFF7F7F7F, ThemeColors.composite(0xFFFFFFFF, 0x80000000));
        // With factor 0.5 the overlay alpha becomes 0x40, so each channel is 255 × (1 − 64/255) =
        // 191, which is 0xBF.
        assertEquals(0xFFBFBFBF, ThemeColors.compositeWithAlphaFactor(0xFFFFFFFF, 0x80000000, 0.5f));
    }

    @Test
    public void unresolvedAttributesFallBackOrThrow() {
        // The platform's plain Theme defines no Material attributes, so colorPrimaryVariant stays
        // unresolved.
        Context plain = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme);
        assertEquals(0x123, ThemeColors.resolveViewInt(new View(plain), R.attr.colorPrimaryVariant, 0x123));
        // With no fallback value to return, an unresolved attribute makes resolveThemeColorOrThrow
        // throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> ThemeColors.resolveThemeColorOrThrow(plain, R.attr.colorPrimaryVariant, "primary variant"));
    }
}
