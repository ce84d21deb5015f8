/*
 * Captures a checked flag, an enabled flag and an int state, and on invoke renders
 * CommonUtils.StatusIndicator with them.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import app.ui.base.CommonUtils;
import functions.Function2;
import kotlin.Unit;

public final class CheckboxStateComposable implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final int state;

    public CheckboxStateComposable(int state, boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
        this.state = state;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer m = (Composer) composer;
        ((Integer) flags).getClass();
        // The stored state is ORed with 1 before b_2.B, so a state of 4 is passed as 5 and a state
        // of 1 stays 1.
        int combinedFlags = b_2.B(this.state | 1);
        CommonUtils.StatusIndicator(this.checked, this.enabled, m, combinedFlags);
        return Unit.INSTANCE;
    }
}
