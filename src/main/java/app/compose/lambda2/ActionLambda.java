/*
 * Adapts a composable call to a two-argument function: invoke switches on the variant fixed at
 * construction, and variant 0 renders ComposeUiHelpers.ErrorState with the stored action and
 * modifier, then returns Unit.
 */
package app.compose.lambda2;

import app.compose.util.ComposeUiHelpers;

import androidx.compose.runtime.Composer;

import uistate.ComposeState;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
    public final Function0 action;
    public final ComposeState modifier;
    public final int variant;

    /**
     * The changed argument is accepted but not stored; only the action, the modifier and the
     * variant are kept.
     */
    public ActionLambda(Function0 action, ComposeState modifier, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.modifier = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                // The composer argument is cast to m_2 and the modifier to UiModifier, so a value
                // of another type throws ClassCastException.
                ComposeUiHelpers.ErrorState(androidx.compose.runtime.b_2.B(1), this.action, (androidx.compose.runtime.m_2) composer, (app.rx.UiModifier) this.modifier);
                return Unit.INSTANCE;
            // Variants 1 (submit), 2 (add to bag) and the see-details default are in ActionLambdaPending.java.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
