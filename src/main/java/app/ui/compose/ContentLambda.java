/*
 * Renders the captured TaggedWrapper through one of two ComposeHelpers calls chosen by kind: 0
 * uses renderTagged and every other value uses renderTaggedAlternate. Both pass the first argument
 * cast to m_2 and b_2.B(1), so no stored flags reach the callee.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import functions.Callback2;
import app.security.ComposeHelpers;
import kotlin.v_2;
import app.helpers.TaggedWrapper;

public final class ContentLambda implements Callback2 {
    public final int kind;
    public final TaggedWrapper tag;

    public ContentLambda(TaggedWrapper tag, int i, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();

        switch (kind) {
            case 0:
                m_2 composable = (m_2) p0;
                int today = b_2.B(1);
                ComposeHelpers.renderTagged(tag, composable, today);
                return v_2.a;
            default:
                m_2 composer = (m_2) p0;
                int changed = b_2.B(1) ;
                ComposeHelpers.renderTaggedAlternate(tag, composer, changed);
                return v_2.a;
        }
    }
}
