/*
 * Captures a modifier, an elevated flag and two change masks, and passes them to x0_2.c when
 * Compose calls it with a composer.
 */
package app.compose3;

import modifier.ComposeState;
import functions.Function2;

public final class ElevationFunction implements Function2 {
    public final ComposeState modifier;
    public final boolean elevated;

    public final int changed;
    public final int changedFlags;

    public ElevationFunction(ComposeState modifier, boolean elevated, int changed, int changedFlags) {
        this.modifier = modifier;
        this.elevated = elevated;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();

        // Bit 0 of changed is forced on before b_2.B converts it; changedFlags goes through
        // unchanged, and the incoming int is not used.
        int updated = androidx.compose.runtime.b_2.B(changed | 1);

        androidx.datastore.preferences.protobuf.x0_2.c(modifier, elevated, composer, updated, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
