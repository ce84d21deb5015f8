/*
 * Captures text, a modifier, an enabled flag, interactionSource, onClick and two int values for
 * one of three AppHelpers text buttons, and calls that button again when invoked with a Composer
 * and an Integer. Mode 0 picks IconTextButton, mode 1 LinkButton, and any other value TextButton.
 * All three receive the same arguments in the same order.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import buttons.AppHelpers;
import kotlin.Unit;

// Restarts one of several text button composables with its captured arguments.
public final class SimpleLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    public final String text;
    public final r0.q_2 modifier;
    public final boolean enabled;
    public final G.l_2 interactionSource;
    public final Ti.a_2 onClick;
    public final int changed;
    public final int defaults;

    public SimpleLambda(String text, r0.q_2 modifier, boolean enabled, G.l_2 interactionSource, Ti.a_2 onClick, int changed, int defaults, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // The Composer cast and the Integer null check run before the button call, so a
                // wrong argument type fails before any composable is reached.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed | 1 sets the lowest bit, so 10 becomes 11 before b_2.B; defaults is
                // passed as captured.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.IconTextButton(this.text, this.modifier, this.enabled, this.interactionSource, this.onClick, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.LinkButton(this.text, this.modifier, this.enabled, this.interactionSource, this.onClick, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            // Every mode other than 0 and 1, negatives included, goes to TextButton.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.TextButton(this.text, this.modifier, this.enabled, this.interactionSource, this.onClick, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
