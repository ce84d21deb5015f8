/*
 * Holds the arguments of one of three AppHelpers button composables and calls that composable
 * again when invoked with a Composer and an Integer. The constructor fixes every argument plus
 * mode. invoke() picks OutlinedAction for mode 0, ThirdAction for mode 1 and TertiaryAction for
 * any other value. Each gets the same five captured arguments, the composer, and changed with its
 * lowest bit set after passing through b_2.B. The Integer is cast and null-checked, but its value
 * is never used.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import buttons.AppHelpers;
import kotlin.Unit;

// Restarts one of several button composables with its captured arguments.
public final class ActionLambda implements Ti.e_2 {
    // Selects the composable that invoke() restarts.
    public final int mode;
    public final Ti.a_2 onClick;
    public final r0.q_2 modifier;
    public final boolean enabled;
    public final G.l_2 interactionSource;
    public final o0.c_2 content;
    /**
     * Forwarded to the composable only after bit 1 is ORed in.
     */
    public final int changed;

    public ActionLambda(Ti.a_2 onClick, r0.q_2 modifier, boolean enabled, G.l_2 interactionSource, o0.c_2 content, int changed, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // Casting throws ClassCastException if the first argument is not a Composer; the
                // second must be a non-null Integer or getClass() throws NullPointerException.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed | 1 sets the lowest bit before b_2.B: changed = 6 gives 7, and changed =
                // 7 stays 7.
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.OutlinedAction(this.onClick, this.modifier, this.enabled, this.interactionSource, this.content, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.ThirdAction(this.onClick, this.modifier, this.enabled, this.interactionSource, this.content, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Every mode other than 0 and 1, negative values included, falls through to
            // TertiaryAction.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
                AppHelpers.TertiaryAction(this.onClick, this.modifier, this.enabled, this.interactionSource, this.content, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
