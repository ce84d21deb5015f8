/*
 * Captures label text, a click handler, enabled and selected flags, a modifier and a packed flags
 * int. On invoke it forwards them with the Composer to z1_2.g.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import com.google.android.gms.internal.measurement.z1_2;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import app.rx.UiModifier;

public final class RadioComposable implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final UiModifier colors;
    public final boolean selected;
    public final int flags;

    public RadioComposable(String label, Function0 onClick, boolean enabled, UiModifier colors, boolean selected, int style, int flags) {
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.flags = flags;
    }

    /**
     * The incoming flags object is only cast and checked, and nothing from it reaches z1_2.g.
     */
    public final Object invoke(Object composer, Object flags) {
        Composer m = (Composer) composer;
        ((Integer) flags).getClass();
        // The value from b_2.B(1) goes in ahead of the stored flags, which are passed unchanged as
        // the last argument.
        int combinedFlags = b_2.B(1);
        boolean isSelected = this.selected;
        int packedFlags = this.flags;
        z1_2.g(this.label, this.onClick, this.enabled, this.colors, isSelected, m, combinedFlags, packedFlags);
        return Unit.INSTANCE;
    }
}
