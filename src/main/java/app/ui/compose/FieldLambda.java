/*
 * Captures the eleven arguments of AppHelpers.StyledText and calls StyledText again when invoked
 * with a Composer and an Integer. The arguments are text, modifier, style, TertiaryButtonColors,
 * selected, padding, enabled, interactionSource, onClick and two int values. The Integer must be
 * non-null, but its value is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import buttons.AppHelpers;
import kotlin.Unit;

// Restarts the styled text composable with its captured arguments.
public final class FieldLambda implements Ti.e_2 {
    public final String text;
    public final r0.q_2 modifier;
    public final app.functions.O_2 style;
    public final TertiaryButtonColors colors;
    public final boolean selected;
    public final androidx.compose.foundation.layout.g0_2 contentPadding;
    public final boolean enabled;
    public final G.l_2 interactionSource;
    public final Ti.a_2 onClick;
    public final int changed;
    public final int defaults;

    public FieldLambda(String text, r0.q_2 modifier, app.functions.O_2 style, TertiaryButtonColors colors, boolean selected, androidx.compose.foundation.layout.g0_2 contentPadding, boolean enabled, G.l_2 interactionSource, Ti.a_2 onClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.colors = colors;
        this.selected = selected;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 forces bit 1 on before b_2.B, so 2 becomes 3; defaults skips b_2.B and
        // reaches StyledText unchanged.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        Ti.a_2 onClick = this.onClick;
        int defaults = this.defaults;
        // selected and enabled are both booleans, so swapping them in this call would still
        // compile; keep the order StyledText declares.
        AppHelpers.StyledText(this.text, this.modifier, this.style, this.colors, this.selected, this.contentPadding, this.enabled, this.interactionSource, onClick, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
