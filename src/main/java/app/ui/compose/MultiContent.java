/*
 * Sends one captured action and state to one of five renderers by kind: 0
 * MessageComponents.IconAction, 1 ActionButtons.render, 2 ActionLinks.render, 3
 * ContextUtils.apply, and any other value TextViewUtils.render. Every branch passes b_2.B(changed
 * | 1) first, then the action, the first argument cast to m_2, and the state.
 */
package app.ui.compose;

import actions.ActionButtons;
import actions.ActionLinks;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import functions.Callback0;
import functions.Callback2;
import kotlin.v_2;
import uistate.ComposeState;
import utils.ContextUtils;
import views.TextViewUtils;

public final class MultiContent implements Callback2 {
    public final int kind;
    public final Callback0 action;
    public final ComposeState state;
    public final int changed;

    public MultiContent(Callback0 action, ComposeState state, int changed, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        m_2 composable = (m_2) p0;
        ((Number) p1).intValue();
        switch (this.kind) {
            case 0:
                MessageComponents.IconAction(b_2.B(changed | 1), action, composable, state);
                break;
            case 1:
                ActionButtons.render(b_2.B(changed | 1), action, composable, state);
                break;
            case 2:

                ActionLinks.render(b_2.B(changed | 1), action, composable, state);
                break;
            case 3:

                int today = b_2.B(changed | 1);
                ContextUtils.apply(today, action, composable, state);
                break;

            // Out-of-range kinds, negatives included, reach this renderer rather than failing.
            default:

                int flags = b_2.B(changed | 1);
                TextViewUtils.render(flags, action, composable, state);


        }
        return v_2.a;
    }
}
