/*
 * Binds one ComposeState to one of five composable calls, chosen by the variant fixed at
 * construction. invoke casts its first argument to Composer, ignores the second, and passes the
 * item, the composer and the value from b_2.B(1) to the chosen helper before returning Unit.
 */
package app.compose.lambda2;

import search.ui.SearchComposables;

import app.security.UiHelpers;

import textview.TextViewUtils;

import placeholder.PlaceholderComposables;

import androidx.compose.runtime.Composer;

import uistate.ComposeState;

import functions.Function2;

import kotlin.Unit;

public final class ItemLambda implements Function2 {
    public final ComposeState item;
    public final int variant;

    /**
     * The changed argument is not kept; only the state and the variant are stored.
     */
    public ItemLambda(ComposeState composeState, int changed, int variant) {
        this.variant = variant;
        this.item = composeState;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A first argument that is not a Composer throws ClassCastException in every
                // branch.
                UiHelpers.DrawDashedDivider(this.item, (Composer) obj, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 1:
                SearchComposables.spacer(this.item, (Composer) obj, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 2:
                PlaceholderComposables.PlaceholderText(this.item, (Composer) obj, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            case 3:
                androidx.compose.foundation.layout.o_2.a(this.item, (Composer) obj, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
            // Any variant outside 0 to 3, negative ones included, reaches composeContent instead
            // of failing.
            default:
                TextViewUtils.composeContent(this.item, (Composer) obj, androidx.compose.runtime.b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
