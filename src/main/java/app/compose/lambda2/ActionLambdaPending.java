package app.compose.lambda2;

import article.ui.FilterSections;
import article.ui.ItemComponents;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import uistate.ComposeState;

import functions.Function0;

import kotlin.Unit;

// Variants of ActionLambda that no file builds (ComposeUiHelpers builds variant 0, the error state's
// restart): moved text unchanged out of the build; each returns once a caller builds its variant.
abstract class ActionLambdaPending {
    public Function0 action;
    public ComposeState modifier;
    public int variant;

    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                ComposeUtils.composeSubmitButton(androidx.compose.runtime.b_2.B(1), this.action, (Composer) obj, this.modifier);
                return Unit.INSTANCE;
            case 2:
                ItemComponents.AddToBagButton(androidx.compose.runtime.b_2.B(1), this.action, (Composer) obj, this.modifier);
                return Unit.INSTANCE;
            default:
                // Only this branch passes 7 to b_2.B; the other three pass 1.
                FilterSections.SeeDetailsButton(androidx.compose.runtime.b_2.B(7), this.action, (Composer) obj, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the see-details button: variant 3 falls through to the default branch.
     */
    public ActionLambdaPending(ComposeState composeState, Function0 function0, int changed) {
        this.variant = 3;
        this.modifier = composeState;
        this.action = function0;
    }
}
