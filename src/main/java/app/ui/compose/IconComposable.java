/*
 * Holds a drawable resource id and, when invoked with a Composer, passes it to d_2.g together with
 * flags from b_2.B(1).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import com.bumptech.glide.d_2;
import functions.Function2;
import kotlin.Unit;

public final class IconComposable implements Function2 {
    public final int iconResId;

    public IconComposable(int iconResId, int flags) {
        this.iconResId = iconResId;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer m = (Composer) composer;
        ((Integer) flags).getClass();
        int combinedFlags = b_2.B(1);
        // The id goes in as stored, so a given instance always renders the same resource.
        d_2.g(this.iconResId, combinedFlags, m);
        return Unit.INSTANCE;
    }
}
