/*
 * A composable content wrapper that captures the arguments of one of two row widgets and, when
 * invoked with a Composer, forwards them to it. The variant field, fixed by whichever constructor
 * ran, picks the target: 0 goes to CommonUtils.CheckboxRow and 1 to
 * ReminderUiUtils.ReminderToggleButton. The shared label, onCheckedChange and colors fields hold
 * different types per variant, and invoke casts them back to match.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import app.compose3.ReminderButtonStyle;
import app.reminder.ui.ReminderUiUtils;
import app.ui.base.CommonUtils;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import app.rx.DefaultModifier;
import app.rx.UiModifier;

public final class CheckboxComposable implements Function2 {
    /**
     * Only ever 0 or 1, since the two constructors are its only writers. invoke treats any
     * non-zero value as variant 1.
     */
    public final int variant;
    /**
     * Holds a String for variant 0 and a ReminderButtonStyle for variant 1. Reading it under the
     * wrong variant would fail the cast in invoke.
     */
    public final Object label;
    public final boolean checked;
    public final Function onCheckedChange;
    public final UiModifier colors;
    public final boolean enabled;

    // Variant 0: CheckboxRow content wrapper
    public CheckboxComposable(String label, boolean checked, Function1 onCheckedChange, UiModifier colors, boolean enabled, int flags) {
        this.variant = 0;
        this.label = label;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.colors = colors;
        this.enabled = enabled;
    }

    // Variant 1: ReminderToggleButton content wrapper
    public CheckboxComposable(boolean checked, boolean enabled, ReminderButtonStyle label, Function0 onCheckedChange, DefaultModifier colors, int flags) {
        this.variant = 1;
        this.checked = checked;
        this.enabled = enabled;
        this.label = label;
        this.onCheckedChange = onCheckedChange;
        this.colors = colors;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer m = (Composer) composer;
        ((Integer) flags).getClass();
        // The flags passed to invoke are only type-checked: casting null or a non-Integer fails
        // there. The value handed on is b_2.B(1) in both branches.
        int combinedFlags = b_2.B(1);

        switch (this.variant) {
            case 0: {
                // Variant 0: Unpacks checked, label, colors, onCheckedChange into CheckboxRow
                UiModifier colors = this.colors;
                boolean isEnabled = this.enabled;
                CommonUtils.CheckboxRow((String) this.label, this.checked, (Function1) this.onCheckedChange, colors, isEnabled, m, combinedFlags);
                return Unit.INSTANCE;
            }

            case 1:
            default: {
                // Variant 1: Unpacks checked, enabled, reminderStyle, onCheckedChange, colors into ReminderToggleButton
                boolean isChecked = this.checked;
                boolean isEnabled = this.enabled;
                ReminderButtonStyle reminderStyle = (ReminderButtonStyle) this.label;
                Function0 onCheckedChange = (Function0) this.onCheckedChange;
                DefaultModifier colors = (DefaultModifier) this.colors;
                ReminderUiUtils.ReminderToggleButton(isChecked, isEnabled, reminderStyle, onCheckedChange, colors, m, combinedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
