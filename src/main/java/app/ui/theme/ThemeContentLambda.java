package app.ui.theme;

import androidx.compose.runtime.m_2;

import kotlin.Unit;

import composables.ComposableLambda;

import functions.Function2;

/**
 * Recomposition entry for several composables, chosen by {@code kind}.
 */
public final class ThemeContentLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ThemeContentLambda(boolean flag, Object value, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        // composerArg is the composer. Kind 0 replays RippleButton and passes 49 to B; every other
        // kind passes 1. Kind 4 and any unknown kind reach default.
        switch (this.kind) {
            case 0:
                m_2 contentComposer = (m_2) composerArg;
                changed = androidx.compose.runtime.b_2.B(49);
                // value must match the kind: ComposableLambda for 0, UspBarUiModel for 1,
                // ContextMenuModel for 2, ComposeState for 3, String otherwise. A mismatch throws
                // ClassCastException.
                ComposableLambda content = (ComposableLambda) this.value;
                RippleDefaults.RippleButton(this.flag, content, contentComposer, changed);
                return Unit.INSTANCE;
            default:
                // Kinds 1 to 4 (with their constructor) are in ThemeContentLambdaPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
