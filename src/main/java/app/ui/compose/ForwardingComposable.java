/*
 * Holds the arguments of a ComposeUtils.WeightedContentRow call and repeats that call each time it
 * is invoked with a composer. The only constructor sets kind to 0, so objects built here always
 * take the first branch and never reach the throwing default. The Integer argument is unboxed and
 * ignored; the stored changed value, OR-ed with 1 and passed through b_2.B, is used instead.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import lounge.compose.util.ComposeUtils;
import composable.ComposableLambda;
import functions.Function2;
import kotlin.Unit;
import modifier.ComposeState;

// Captured arguments of a composable call; kind selects which composable is re-invoked.
public final class ForwardingComposable implements Function2 {
    public final int kind;

    public final Object content;

    public final Object secondary;

    public final Object target;

    public final int number;

    public final Object extra;

    public final Object option;

    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                m_2 rowComposer = (m_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = b_2.B(this.number | 1);
                o0.c_2 leading = (o0.c_2) this.content;
                o0.c_2 trailing = (o0.c_2) this.secondary;
                int defaults = this.flags;
                ComposeUtils.WeightedContentRow(leading, (r0.q_2) this.target, (Ti.e_2) this.extra, (Ti.e_2) this.option, trailing, rowComposer, changed, defaults);
                return Unit.INSTANCE;
            // Kinds 1 (the article count label) and 2 (the layout) are in ForwardingComposablePending.java.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Fields do not follow parameter names: target keeps the state, secondary the trailing lambda,
     * number the changed value and flags the defaults.
     */
    public ForwardingComposable(ComposableLambda leading, ComposeState composeState, Function2 first, Function2 second, ComposableLambda trailing, int changed, int defaults) {
        this.kind = 0;
        this.content = leading;
        this.target = composeState;
        this.extra = first;
        this.option = second;
        this.secondary = trailing;
        this.number = changed;
        this.flags = defaults;
    }
}
