/*
 * Draws a clickable control through io.reactivex.exceptions.a_2.e, forwarding the stored click
 * callback, enabled flag, colors, two long values, prefetch action and label. Before that call,
 * the stored state is given a semantics callback kept in the composer. The stored content is
 * wrapped, with contentValue and layoutValues, in a ContentLayout inside a new ComposableLambda
 * that is passed as the inner content.
 */
package app.ui.compose;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import buttons.ButtonColors;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import io.reactivex.exceptions.a_2;
import kotlin.Unit;
import modifier.ComposeState;
import prefetch.PrefetchAction;
import semantics.SemanticsModifiers;

public final class ScaffoldContentComposable implements Function2 {

    public final Function0 onClick;

    public final ComposeState composeState;

    public final boolean enabled;

    public final ButtonColors buttonColors;

    public final long primaryValue;

    public final long secondaryValue;

    public final PrefetchAction prefetchAction;

    public final ComposableLambda label;

    public final long contentValue;

    public final androidx.compose.foundation.layout.g0_2 layoutValues;

    public final ComposableLambda content;

    public ScaffoldContentComposable(Function0 onClick, ComposeState composeState, boolean enabled, ButtonColors buttonColors, long primaryValue, long secondaryValue, PrefetchAction prefetchAction, ComposableLambda label, long contentValue, androidx.compose.foundation.layout.g0_2 layoutValues, ComposableLambda content) {
        this.onClick = onClick;
        this.composeState = composeState;
        this.enabled = enabled;
        this.buttonColors = buttonColors;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.prefetchAction = prefetchAction;
        this.label = label;
        this.contentValue = contentValue;
        this.layoutValues = layoutValues;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        r_2 composerImpl;
        // Q() is called in place of drawing only when the low two bits of the changed value equal
        // 2 and z() returns true; changed values 0 and 1 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (r_2) composer).z()) {
            r_2 impl = (r_2) composer;
            impl.V(1849434622);
            // Remembers the semantics callback across recompositions.
            Object remembered = impl.K();
            // K() yields l_2.a when nothing is stored yet, so the SemanticsAction(0) is built and
            // handed to f0 only on that first pass.
            if (remembered == l_2.a) {
                remembered = new SemanticsAction(0);
                impl.f0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            impl.p(false);
            // The state carrying the semantics callback replaces composeState in the final call;
            // the original state is never passed on.
            ComposeState withSemantics = SemanticsModifiers.withSemantics(this.composeState, false, function1);
            ComposableLambda content = this.content;
            long contentValue = this.contentValue;
            androidx.compose.foundation.layout.g0_2 layoutValues = this.layoutValues;
            // ContentLayout receives the stored long, the layout values, the content and the
            // constant 1, and is wrapped under key 2012626098 using the same composer.
            ComposableLambda innerContent = ComposableLambdaFactory.create(2012626098, new ContentLayout(contentValue, layoutValues, content, 1), impl);
            long secondaryValue = this.secondaryValue;
            a_2.e(this.onClick, withSemantics, this.enabled, this.buttonColors, this.primaryValue, secondaryValue, this.prefetchAction, this.label, innerContent, impl, 805306368);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
