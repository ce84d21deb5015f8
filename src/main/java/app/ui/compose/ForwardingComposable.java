package app.ui.compose;

import androidx.compose.foundation.layout.O_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.j;
import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;
import lounge.compose.util.ComposeUtils;
import composable.ComposableLambda;
import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import modifier.ComposeState;
import modifier.ModifierFill;
import app.compose3.UpcomingCampaignComponents;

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

    public ForwardingComposable(String title, Function0 onClick, Function0 onDismiss, int count, String subtitle, ModifierFill modifierFill, int changed) {
        this.kind = 1;
        this.content = title;
        this.secondary = onClick;
        this.target = onDismiss;
        this.number = count;
        this.extra = subtitle;
        this.option = modifierFill;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each cast must match the type that this kind's constructor stored in the field. A
        // mismatch throws ClassCastException when the composable is invoked.
        switch (this.kind) {
            case 0:
                m_2 rowComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                // In kind 0, number holds the changed bits and flags holds the defaults. Only
                // number gets bit 0 set, and flags is passed on unchanged.
                int changed = b_2.B(this.number | 1);
                ComposableLambda leading = (ComposableLambda) this.content;
                ComposableLambda trailing = (ComposableLambda) this.secondary;
                int defaults = this.flags;
                ComposeUtils.WeightedContentRow(leading, (ComposeState) this.target, (Function2) this.extra, (Function2) this.option, trailing, rowComposer, changed, defaults);
                return Unit.INSTANCE;
            case 1:
                m_2 labelComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                UpcomingCampaignComponents.showArticleCountLabel((String) this.content, (Function0) this.secondary, (Function0) this.target, this.number, (String) this.extra, (ModifierFill) this.option, labelComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
            default:
                m_2 layoutComposer = (m_2) obj;
                ((Integer) obj2).intValue();
                d_2.b((ComposeState) this.target, (g_2) this.secondary, (j) this.extra, this.number, (O_2) this.option, (ComposableLambda) this.content, layoutComposer, b_2.B(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments are stored out of parameter order, so trailing goes in secondary and changed goes
     * in number. This mapping and the reads in case 0 must change together.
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

    /**
     * Kind 2 falls to the default branch. Its content lambda is passed last, before the composer.
     */
    public ForwardingComposable(ComposeState composeState, g_2 arrangement, j alignment, int count, O_2 layoutOption, ComposableLambda content, int changed) {
        this.kind = 2;
        this.target = composeState;
        this.secondary = arrangement;
        this.extra = alignment;
        this.number = count;
        this.option = layoutOption;
        this.content = content;
        this.flags = changed;
    }
}
