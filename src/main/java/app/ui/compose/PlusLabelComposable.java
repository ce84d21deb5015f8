/*
 * Captures every argument of the z1_2.a call: two composable lambdas, a click handler, enabled and
 * selected flags, a modifier, RadioButtonColors and two flag ints. It replays them on each invoke
 * with a Composer.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import com.google.android.gms.internal.measurement.z1_2;
import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import app.rx.UiModifier;

public final class PlusLabelComposable implements Function2 {
    public final ComposableLambda label;
    public final Function0 onClick;
    public final boolean enabled;
    public final UiModifier colors;
    public final boolean selected;
    public final ComposableLambda icon;
    public final RadioButtonColors radioColors;
    public final int flags;
    public final int extraFlags;

    public PlusLabelComposable(ComposableLambda label, Function0 onClick, boolean enabled, UiModifier colors, boolean selected, ComposableLambda icon, RadioButtonColors radioColors, int flags, int extraFlags) {
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.icon = icon;
        this.radioColors = radioColors;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Casting the incoming flags to Integer and calling getClass fails on null or a non-Integer.
     * Its value is not passed on.
     */
    public final Object invoke(Object composer, Object flags) {
        Composer m = (Composer) composer;
        ((Integer) flags).getClass();
        // The stored flags are ORed with 1 first, so 0 becomes 1 and 6 becomes 7. extraFlags is
        // passed unchanged as the last argument.
        int combinedFlags = b_2.B(this.flags | 1);
        ComposableLambda labelLambda = this.label;
        RadioButtonColors buttonColors = this.radioColors;
        int extra = this.extraFlags;
        z1_2.a(labelLambda, this.onClick, this.enabled, this.colors, this.selected, this.icon, buttonColors, m, combinedFlags, extra);
        return Unit.INSTANCE;
    }
}
