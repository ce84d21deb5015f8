/*
 * Compose content lambda for a CatalogSearchTextFieldView, in two variants. Variant 0 draws the
 * action button from the view's current value and its query change, submit and focus callbacks.
 * Any other variant wraps a variant 0 instance in a composable lambda and passes it to another
 * composable call as content. Both variants skip their body when Compose allows the group to be
 * skipped.
 */
package app.catalog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r_2;
import composable.ComposableLambdaFactory;
import de.fenrorel.lounge.catalog.ui.CatalogSearchTextFieldView;
import functions.Function2;
import kotlin.Unit;
import app.util2.AppUtils;

public final class SearchFieldContent implements Function2 {
    public final int variant;
    public final CatalogSearchTextFieldView view;

    public SearchFieldContent(CatalogSearchTextFieldView catalogSearchTextFieldView, int i) {
        this.variant = i;
        this.view = catalogSearchTextFieldView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is the changed bit mask. When its low two bits equal 2 and
                // the composer is skipping, nothing changed and the group end is skipped. For
                // example, 6 & 3 = 2 may skip, while 1 & 3 = 1 always runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) ((Composer) composer)).getSkipping()) {
                    ((r_2) ((Composer) composer)).skipToGroupEnd();
                } else {
                    CatalogSearchTextFieldView catalogSearchTextFieldView = this.view;
                    // The value and the three callbacks are all read from the same view, so the
                    // button reflects that view's state when this composition runs.
                    AppUtils.ShowActionButton(catalogSearchTextFieldView.getValue(), CatalogSearchTextFieldView.queryChangeOf(catalogSearchTextFieldView), CatalogSearchTextFieldView.querySubmitOf(catalogSearchTextFieldView), CatalogSearchTextFieldView.focusChangeOf(catalogSearchTextFieldView), composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) ((Composer) composer2)).getSkipping()) {
                    ((r_2) ((Composer) composer2)).skipToGroupEnd();
                } else {
                    // Each run builds a new variant 0 instance for the same view, so the inner
                    // content always refers to this binding's view.
                    io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaFactory.composableLambda(535825650, new SearchFieldContent(this.view, 0), composer2), composer2, 12582912, 127);
                }
                return Unit.INSTANCE;
        }
    }
}
