/*
 * Replays PromoBanner.BenefitIcon with the stored count and enabled flag when invoked with a
 * composer.
 */
package app.compose3;

import functions.Function2;

public final class ScreenFunction implements Function2 {
    public final int _finalizerCount;

    public final boolean enabled;


    public ScreenFunction(int _finalizerCount, boolean enabled, int dvrTimestampNames) {
        this._finalizerCount = _finalizerCount;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // The incoming int is only cast, never read, and the change value is always built from the
        // constant 1.
        int changed = androidx.compose.runtime.b_2.B(1);
        PromoBanner.BenefitIcon(_finalizerCount, enabled, composer, changed);

        return kotlin.Unit.INSTANCE;
    }
}
