/*
 * Shared constants for button-like components (shapes, paddings, a border width, a minimum height
 * and size, and a ripple alpha), plus two composable helpers. buttonColors() builds a ButtonColors
 * from six explicit colors, swapping bit-selected ones for values of the AppThemeState taken from
 * LuxTheme.LocalLuxColors. rippleTheme() produces a LuxRippleTheme from one color and the shared
 * rippleConfig. Both helpers run their body between composerImpl.V with a fixed key and
 * composerImpl.p(false).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import app.ui.theme.AppThemeState;
import app.ui.theme.LuxRippleTheme;
import app.ui.theme.LuxTheme;
import app.ui.theme.RippleDefaults;

public final class ComponentDefaults {
    public static final O.d_2 largeShape = O.e_2.a(50);

    public static final O.d_2 smallShape = O.e_2.b(4);

    public static final androidx.compose.foundation.layout.g0_2 contentPadding = new androidx.compose.foundation.layout.g0_2(24, 8, 24, 8);

    public static final androidx.compose.foundation.layout.g0_2 emptyPadding = androidx.compose.foundation.layout.d_2.d(3, 0.0f);

    public static final float borderWidth = 2;

    /**
     * Read once when the class initializes and reused by every rippleTheme() call.
     */
    public static final androidx.compose.material.ripple.RippleAlpha rippleConfig = RippleDefaults.defaultRippleAlpha;

    public static final float minHeight = 48;

    /**
     * Built from minHeight, so changing minHeight changes both constants; the first value given is
     * positive infinity.
     */
    public static final long minSize = androidx.datastore.preferences.protobuf.x0_2.b(Float.POSITIVE_INFINITY, minHeight);

    // Each set bit in defaults replaces the matching color argument with its theme default.
    public static ButtonColors buttonColors(long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, Composer composer, int defaults) {
        // The cast throws ClassCastException for any Composer that is not an r_2.
        r_2 composerImpl = (r_2) composer;
        composerImpl.V(-2000260741);
        // Example: defaults = 5 (bits 1 and 4) replaces containerColor with the theme's primary
        // and borderColor with y0.s_2.h, keeping the other four caller colors. defaults = 0 keeps
        // all six.
        if ((defaults & 1) != 0) {
            containerColor = ((AppThemeState) composerImpl.j(LuxTheme.LocalLuxColors)).primary;
        }
        if ((defaults & 2) != 0) {
            contentColor = ((AppThemeState) composerImpl.j(LuxTheme.LocalLuxColors)).onPrimary;
        }
        if ((defaults & 4) != 0) {
            // The border and disabled-border defaults use the constant y0.s_2.h, not a theme
            // value.
            borderColor = y0.s_2.h;
        }
        if ((defaults & 8) != 0) {
            disabledContainerColor = ((AppThemeState) composerImpl.j(LuxTheme.LocalLuxColors)).disabledContainer;
        }
        if ((defaults & 16) != 0) {
            disabledContentColor = ((AppThemeState) composerImpl.j(LuxTheme.LocalLuxColors)).disabledContent;
        }
        if ((defaults & 32) != 0) {
            disabledBorderColor = y0.s_2.h;
        }
        // The seventh argument repeats contentColor after any default has been applied, and the
        // eighth is always the theme's accent, so callers cannot set either one separately.
        ButtonColors buttonColors = new ButtonColors(containerColor, contentColor, borderColor, disabledContainerColor, disabledContentColor, disabledBorderColor, contentColor, ((AppThemeState) composerImpl.j(LuxTheme.LocalLuxColors)).accent);
        composerImpl.p(false);
        return buttonColors;
    }

    public static LuxRippleTheme rippleTheme(int changed, int defaults, long color, Composer composer) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.V(-1912398553);
        // Only bit 1 of defaults is read; when it is set, the caller's color is replaced by
        // y0.s_2.h.
        if ((defaults & 1) != 0) {
            color = y0.s_2.h;
        }
        // Passes the shared rippleConfig, with 0 as the final int argument.
        LuxRippleTheme rippleTheme = RippleDefaults.rememberRippleState(color, rippleConfig, composerImpl, 0);
        composerImpl.p(false);
        return rippleTheme;
    }
}
