/*
 * Captures all fourteen arguments of AppHelpers.ActionButton and calls ActionButton again when
 * invoked with a Composer and an Integer. Those arguments include the size, shape, ButtonColors,
 * LuxRippleTheme and padding. The Integer is cast and null-checked, but its value goes unused. Of
 * the three int fields, changed and changed1 pass through b_2.B and defaults is forwarded
 * directly.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.ui.theme.LuxRippleTheme;
import buttons.AppHelpers;
import kotlin.Unit;

// Restarts the action button composable with its captured arguments.
public final class ButtonLambda implements Ti.e_2 {
    public final Ti.a_2 onClick;
    public final r0.q_2 modifier;
    public final long size;
    public final O.d_2 shape;
    public final ButtonColors colors;
    public final LuxRippleTheme rippleTheme;
    public final androidx.compose.foundation.layout.g0_2 contentPadding;
    public final boolean enabled;
    public final G.l_2 interactionSource;
    public final o0.c_2 icon;
    public final o0.c_2 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ButtonLambda(Ti.a_2 onClick, r0.q_2 modifier, long size, O.d_2 shape, ButtonColors colors, LuxRippleTheme rippleTheme, androidx.compose.foundation.layout.g0_2 contentPadding, boolean enabled, G.l_2 interactionSource, o0.c_2 icon, o0.c_2 content, int changed, int changed1, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.shape = shape;
        this.colors = colors;
        this.rippleTheme = rippleTheme;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.icon = icon;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flags word gets bit 1 forced on: changed = 0x10 becomes 0x11 before
        // b_2.B.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        // changed1 goes through b_2.B with no OR, so its lowest bit keeps whatever value was
        // captured.
        int updatedChanged1 = androidx.compose.runtime.b_2.B(this.changed1);
        o0.c_2 content = this.content;
        int defaults = this.defaults;
        // defaults reaches ActionButton as captured. icon and content share the o0.c_2 type, so
        // swapping them here would still compile; the order must follow ActionButton's parameter
        // list.
        AppHelpers.ActionButton(this.onClick, this.modifier, this.size, this.shape, this.colors, this.rippleTheme, this.contentPadding, this.enabled, this.interactionSource, this.icon, content, composer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}
