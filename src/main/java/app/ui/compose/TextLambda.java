/*
 * Captures text, a modifier and two int values, and calls UiHelpers.ThemedLabel (mode 0) or
 * UiHelpers.ThemedCaption (mode 1) again when invoked with a Composer and a non-null Integer.
 * Every other mode makes invoke() throw NoWhenBranchMatchedException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.compose.util.ComposeUtils;
import app.security.UiHelpers;
import kotlin.Unit;

// Restarts one of several text composables with its captured arguments.
public final class TextLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    public final String text;
    public final r0.q_2 modifier;
    /**
     * Used as the changed flags: invoke() sets the lowest bit before b_2.B, so 0 becomes 1.
     */
    public final int number;
    public final int defaults;

    public TextLambda(String text, r0.q_2 modifier, int number, int defaults, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.number = number;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // defaults reaches the composable without passing through b_2.B.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.number | 1);
                UiHelpers.ThemedLabel(this.text, this.modifier, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.number | 1);
                UiHelpers.ThemedCaption(this.text, this.modifier, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            }
            default:
                // Mode 2 (LabeledText's restart, with its constructor) is in TextLambdaPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

}
