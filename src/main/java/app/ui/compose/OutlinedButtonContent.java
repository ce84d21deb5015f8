/*
 * Captures the arguments of one MessageComponents.MessageHeader call, including a nullable Integer
 * number and a float size. It makes that call when invoked as a two-argument callback.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import functions.Callback0;
import functions.Callback2;
import app.functions.Indicator;
import kotlin.v_2;
import uistate.ComposeState;

public final class OutlinedButtonContent implements Callback2 {
    public final String label;
    public final Indicator indicator;
    public final Integer number;
    public final float size;
    public final String description;
    public final Callback0 action;
    public final boolean enabled;
    public final ComposeState state;
    public final int changed;

    public OutlinedButtonContent(String label, Indicator indicator, Integer number, float size, String description, Callback0 action, boolean enabled, ComposeState state, int changed) {
        this.label = label;
        this.indicator = indicator;
        this.number = number;
        this.size = size;
        this.description = description;
        this.action = action;
        this.enabled = enabled;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Number) obj2).intValue();
        // The first argument, cast to m_2, goes right after the state, and changed is sent with
        // bit 0 set through b_2.B, so 2 becomes 3. The Integer stays boxed, so a null number
        // reaches the callee as null.
        MessageComponents.MessageHeader(this.label, this.indicator, this.number, this.size, this.description, this.action, this.enabled, this.state, composer, b_2.B(this.changed | 1));
        return v_2.a;
    }
}
