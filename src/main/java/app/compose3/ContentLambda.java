/*
 * Stores the arguments of a click-and-enabled composable so it can be replayed later as a function
 * of a Composer and an Integer. The three constructors take the same four values in different
 * parameter orders, and the order used sets classId. classId 0 calls
 * ReminderScreens.ReminderSwitch, 1 calls ActionButtons.ActionButton and any other value calls
 * SharedHelpers.OnClickButton. All three targets receive the arguments in one order: flags,
 * onClick, composer, modifier, enabled.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import actions.ActionButtons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.helpers.SharedHelpers;
import app.rx.Modifier;

public final class ContentLambda implements Function2 {
    public final int classId;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;

    /**
     * The order onClick, modifier, enabled selects classId 2, the OnClickButton branch.
     */
    public ContentLambda(Function0 onClick, Modifier modifier, boolean enabled, int changed) {
        this.classId = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * The order onClick, enabled, modifier selects classId 0, the ReminderSwitch branch.
     */
    public ContentLambda(Function0 onClick, boolean enabled, Modifier modifier, int changed) {
        this.classId = 0;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The order modifier, onClick, enabled selects classId 1, the ActionButton branch; reordering
     * parameters in any constructor changes which composable runs.
     */
    public ContentLambda(Modifier modifier, Function0 onClick, boolean enabled, int changed) {
        this.classId = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Every branch sets the low bit of the stored changed flags before b_2.B, e.g. changed 4
        // gives 5; the incoming Integer is only dereferenced and its value ignored.
        switch (classId) {
            case 0:
                int flags = androidx.compose.runtime.b_2.B(this.changed | 1);
                boolean enabled = this.enabled;
                Modifier modifier = this.modifier;
                ReminderScreens.ReminderSwitch(flags, this.onClick, composer, modifier, enabled);
                return Unit.INSTANCE;
            case 1:
                int flags2 = androidx.compose.runtime.b_2.B(this.changed | 1);
                Function0 onClick = this.onClick;
                boolean enabled2 = this.enabled;
                ActionButtons.ActionButton(flags2, onClick, composer, this.modifier, enabled2);
                return Unit.INSTANCE;
            default:
                int flags3 = androidx.compose.runtime.b_2.B(this.changed | 1);
                Modifier modifier3 = this.modifier;
                boolean enabled3 = this.enabled;
                SharedHelpers.OnClickButton(flags3, this.onClick, composer, modifier3, enabled3);
                return Unit.INSTANCE;
        }
    }
}
