/*
 * Captures text, a style, a color held as a long, a modifier and a changed value, and calls
 * UiHelpers.TextContainer again with them when invoked with a Composer and a non-null Integer
 * whose value is ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import app.security.UiHelpers;
import kotlin.Unit;

// Restarts the text container composable with its captured arguments.
public final class SizedLambda implements Ti.e_2 {
    public final String text;
    public final app.functions.O_2 style;
    public final long color;
    public final r0.q_2 modifier;
    public final int changed;

    public SizedLambda(String text, app.functions.O_2 style, long color, r0.q_2 modifier, int changed) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 forces bit 1 on before b_2.B, so 4 becomes 5.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        UiHelpers.TextContainer(this.text, this.style, this.color, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
