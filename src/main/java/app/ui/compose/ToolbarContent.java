/*
 * Renders a text with its state and enabled flag through one of two label calls chosen by kind: 0
 * goes to MessageComponents.AnimatedLabel and any other value to LabelComponents.Label. Both take
 * the flags first, then the first argument cast to m_2, the text, the state and the enabled flag.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import functions.Callback2;
import kotlin.v_2;
import labels.LabelComponents;
import uistate.ComposeState;

public final class ToolbarContent implements Callback2 {
    public final int kind;
    public final boolean enabled;
    public final String text;
    public final ComposeState state;
    public final int changed;

    public ToolbarContent(boolean enabled, String text, ComposeState state, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.text = text;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composer = (m_2) p0;
        ((Number) p1).intValue();

        switch (this.kind) {
            case 0:
                // Both branches set bit 0 in the stored changed before b_2.B, e.g. 0 becomes 1.
                int changedFlags = b_2.B(this.changed | 1);
                MessageComponents.AnimatedLabel(changedFlags, composer, this.text, this.state, this.enabled);
                return v_2.a;

            default:
                int labelFlags = b_2.B(this.changed | 1);
                LabelComponents.Label(labelFlags, composer, this.text, this.state, this.enabled);
                return v_2.a;

        }
    }
}
