/*
 * A two-argument function that renders PlaceholderDrawables for the entries array it was built
 * with. It casts its first argument to m_2 and passes it on, and it always returns Unit. The
 * variant number is stored, but both constructor branches and both invoke branches do the same
 * work, so every variant gives the same result.
 */
package app.compose.lambda;

import androidx.compose.runtime.m_2;

import app.functions.TwoArgFunction;
import app.dordalix.SizeRecoStyles;
import app.styles.StyleConfig;

import kotlin.Unit;
import kotlin.f_2;

public final class ComposableContentLambda implements TwoArgFunction {
    public final int variant;
    public final f_2[] entries;
    public final int changed;

    public ComposableContentLambda(f_2[] entries, int changed, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                StyleConfig styles = SizeRecoStyles.DEFAULT;
                this.entries = entries;
                this.changed = changed;
                return;
            }
            default: {
                StyleConfig styles = SizeRecoStyles.DEFAULT;
                this.entries = entries;
                this.changed = changed;
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit result = Unit.INSTANCE;
        f_2[] entries = this.entries;
        int changed = this.changed;
        int variant = this.variant;
        m_2 composer = (m_2) object;
        ((Integer) object2).intValue();
        switch (variant) {
            case 0: {
                // The value given to b_2.B is the stored changed value with its lowest bit set;
                // for changed 4 that is 5.
                int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
                StyleConfig styles = SizeRecoStyles.DEFAULT;
                // PlaceholderDrawables receives the same entries array, not a copy.
                PlaceholderDrawablesKt.PlaceholderDrawables(entries, composer, updatedChanged);
                return result;
            }
            default: {
                int updatedChanged = androidx.compose.runtime.b_2.B(changed | 1);
                StyleConfig styles = SizeRecoStyles.DEFAULT;
                PlaceholderDrawablesKt.PlaceholderDrawables(entries, composer, updatedChanged);
                return result;
            }
        }
    }
}
