/*
 * Stores the checked and enabled flags, toggle action, modifier and changed value for
 * ReminderScreens.ReminderToggle so the call can be replayed when invoked with a Composer and an
 * Integer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.rx.Modifier;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final int changed;

    public ToggleLambda(boolean checked, boolean enabled, Function0 onToggle, Modifier modifier, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the low bit of the stored changed value before b_2.B, e.g. 8 gives 9; the Integer
        // argument is only dereferenced and its value ignored.
        int flags = androidx.compose.runtime.b_2.B(this.changed | 1);
        Function0 onToggle = this.onToggle;
        Modifier modifier = this.modifier;
        ReminderScreens.ReminderToggle(this.checked, this.enabled, onToggle, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
