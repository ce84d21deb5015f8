package app.ui.theme;

import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.p0_2;
import androidx.compose.runtime.r_2;

import com.google.android.gms.internal.measurement.z1_2;

import composables.ComposableLambda;

import graphics.Brushes;

import androidx.compose.material.ripple.RippleAlpha;

public abstract class RippleDefaults {

    public static final RippleAlpha defaultRippleAlpha = new RippleAlpha(0.12f, 0.16f, 0.08f, 0.16f);
    public static final RippleAlpha pressedRippleAlpha = new RippleAlpha(1.0f, 0.0f, 0.5f, 1.0f);

    /**
     * Provides one of the two theme colour sets, with the icon style, to the content.
     */
    public static final void RippleButton(boolean dark, ComposableLambda content, m_2 composer, int changed) {
        r_2 impl = (r_2) composer;
        impl.W(1714442303);
        boolean resolvedDark = dark;
        // With changed = 16, (18 & 0x13) is 18, so if z() is true Q() runs and the theme is not
        // provided again; changed = 0 gives 2 and always provides it.
        if (((changed | 2) & 0x13) == 18 && impl.z()) {
            impl.Q();
        } else {
            impl.S();
            if ((changed & 1) != 0 && !impl.x()) {
                impl.Q();
            } else {
                // Unless bit 0 of changed is set and x() is false, the dark argument is replaced
                // by z1_2.B(impl).
                resolvedDark = z1_2.B(impl);
            }
            impl.q();
            LuxTheme.ProvideLuxTheme(resolvedDark ? RippleThemes.lightRippleTheme : RippleThemes.darkRippleTheme, ResourceStyles.iconStyle, content, impl, 432);
        }
        p0_2 scope = impl.r();
        if (scope != null) {
            // The stored lambda replays with resolvedDark, not the original argument, plus the
            // same content and changed.
            scope.d = new ThemeContentLambda(resolvedDark, content, changed, 0);
        }
    }

    /**
     * Reads the current theme colours from the composition.
     */
    public static AppThemeState currentRippleTheme(m_2 mScope) {
        // Throws ClassCastException if LocalLuxColors holds anything but an AppThemeState.
        return (AppThemeState) ((r_2) mScope).j(LuxTheme.LocalLuxColors);
    }

    /**
     * Remembers a ripple theme; bit 0 of {@code defaults} selects the default colour, bit 1 the
     * default alpha.
     */
    public static final LuxRippleTheme rememberRippleState(long color, RippleAlpha alpha, m_2 composer, int defaults) {
        r_2 mScope = (r_2) composer;
        mScope.V(2035382988);
        // For example, defaults = 3 uses UNSPECIFIED and defaultRippleAlpha; defaults = 2 keeps the
        // caller's colour.
        if ((defaults & 1) != 0) {
            color = Brushes.UNSPECIFIED;
        }
        if ((defaults & 2) != 0) {
            alpha = defaultRippleAlpha;
        }

        W_2 colorState = androidx.compose.runtime.b_2.w(new Brushes(color), mScope);
        W_2 alphaState = androidx.compose.runtime.b_2.w(alpha, mScope);
        mScope.V(1849434622);
        Object rippleState = mScope.K();
        // A LuxRippleTheme is built only when K() yields l_2.a; otherwise the earlier object is
        // returned.
        if (rippleState == androidx.compose.runtime.l_2.a) {
            rippleState = new LuxRippleTheme(colorState, alphaState);
            mScope.f0(rippleState);
        }
        LuxRippleTheme theme = (LuxRippleTheme) rippleState;
        mScope.p(false);
        mScope.p(false);
        return theme;
    }
}
