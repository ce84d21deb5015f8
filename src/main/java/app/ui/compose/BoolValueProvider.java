/*
 * Returns its fixed boolean, passed through b_2.t, each time it is invoked as a no-argument
 * callback.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import functions.Callback0;

public final class BoolValueProvider implements Callback0 {
    public final boolean value;

    public BoolValueProvider(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return b_2.t(value);
    }
}
