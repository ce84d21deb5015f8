/*
 * Stores a kind, a flags value and a ComposeState, and when invoked with a composer and an
 * Integer, calls one composable chosen by kind with those stored values, the composer and
 * b_2.B(1). Kinds 0 to 3 select Spacer, RenderIcon, SsoSection and ItemCount, and every other
 * kind, negative ones included, reaches the com.bumptech.glide.d_2.b call. The Integer is unboxed
 * and then ignored, so the same b_2.B(1) is passed whatever the caller supplies.
 */
package app.ui.compose;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import article.ui.ItemComponents;
import functions.Function2;
import app.security.UiHelpers;
import kotlin.Unit;
import modifier.ComposeState;
import spacing.SingleFactory;
import sso.SsoComponents;

public final class ActionComposable implements Function2 {
    public final int kind;

    public final ComposeState composeState;

    public final int flags;

    /**
     * The third int is not stored; this constructor and the one below set the same three fields
     * and differ only in parameter order.
     */
    public ActionComposable(int flags, ComposeState composeState, int unused, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.composeState = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int kind = this.kind;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                SingleFactory.Spacer(b_2.B(1), this.flags, composer, this.composeState);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                UiHelpers.RenderIcon(this.flags, b_2.B(1), composer, this.composeState);
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                SsoComponents.SsoSection(b_2.B(1), this.flags, composer, this.composeState);
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                ItemComponents.ItemCount(this.flags, b_2.B(1), composer, this.composeState);
                unit = Unit.INSTANCE;
                return unit;
            default:
                com.bumptech.glide.d_2.b(b_2.B(1), this.flags, composer, this.composeState);
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    public ActionComposable(ComposeState composeState, int unused, int flags, int kind) {
        this.kind = kind;
        this.composeState = composeState;
        this.flags = flags;
    }
}
