/*
 * Composes the product list shown for empty search results, with two modes chosen by `kind`. Kind
 * 0 goes through `search`, which renders `ProductsScreen.ProductList` from the view's items, event
 * callback and scroll-to-top callback. Any other kind passes `a_2.f` a remembered kind-0 instance
 * on the same view, which nests the list inside it.
 */
package catalog.ui;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import article.ui.ProductsScreen;

import de.fenrorel.lounge.catalog.ui.view.EmptySearchResultsView;

import functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambdaFactory;

public final class EmptySearchResultsScreen implements Function2 {


    public final int kind;
    public final EmptySearchResultsView view;

    public EmptySearchResultsScreen(EmptySearchResultsView emptySearchResultsView , int kind) {
        this.kind = kind;
        view = emptySearchResultsView;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {

        switch (kind) {
            case 0:
                // `changedArg` must be a `Number`. It is unboxed to the int flags that `search`
                // tests.
                return search((m_2) composerArg, ((Number) changedArg).intValue());
            default:
                m_2 composer = (m_2) composerArg;
                r_2 composerImpl;
                // skip when the composer reports nothing changed
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdaFactory.rememberLambda(46974649, new EmptySearchResultsScreen(view, 0), composer),
                            composer, 12582912, 127);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Returns `Unit` on both paths. With changed = 6, 6 & 3 = 2, so if `z()` also returns true
     * only `Q()` runs and the list is not drawn. With changed = 1 the low bits are 1 and the list
     * is always drawn.
     */
    private Object search(m_2 composer, int changed) {
        r_2 composerImpl;
        if ((changed & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            EmptySearchResultsView resultsView = this.view;
            // The fourth argument is null and the trailing flags are 0 and 8. The composer is cast
            // through `Object` to the `Composer` type that `ProductList` takes.
            ProductsScreen.ProductList(resultsView.getItems(), resultsView.getOnEvent(), resultsView.getOnScrollToTop(), null, (androidx.compose.runtime.Composer) (Object) composer, 0, 8);
        }
        return Unit.INSTANCE;
    }


}
