/*
 * Captures leading, checked, a modifier, content and two int values, and calls
 * ComposeUtils.ToggleableRow again with them when invoked with a Composer and an Integer that is
 * null-checked but otherwise unused.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import lounge.compose.util.ComposeUtils;
import kotlin.Unit;

// Restarts the toggleable row composable with its captured arguments.
public final class IconLambda implements Ti.e_2 {
    public final o0.c_2 leading;
    public final boolean checked;
    public final r0.q_2 modifier;
    public final o0.c_2 content;
    public final int changed;
    public final int defaults;

    public IconLambda(o0.c_2 leading, boolean checked, r0.q_2 modifier, o0.c_2 content, int changed, int defaults) {
        this.leading = leading;
        this.checked = checked;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 sets the lowest bit before b_2.B, so 0 becomes 1; defaults is forwarded as
        // captured.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        o0.c_2 leading = this.leading;
        o0.c_2 content = this.content;
        int defaults = this.defaults;
        // leading and content share the o0.c_2 type, so the compiler does not check their order
        // here.
        ComposeUtils.ToggleableRow(leading, this.checked, this.modifier, content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
