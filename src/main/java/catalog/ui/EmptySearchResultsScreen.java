package catalog.ui;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import article.ui.ProductsScreen;

import de.fenrorel.lounge.catalog.ui.view.EmptySearchResultsView;

import functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambdaFactory;

/**
 * Kind 0 draws the product list. Any other kind wraps a kind-0 instance in a remembered lambda.
 */
public final class EmptySearchResultsScreen implements Function2 {


    public final int kind;
    public final EmptySearchResultsView view;

    public EmptySearchResultsScreen(EmptySearchResultsView emptySearchResultsView , int i2) {
        kind = i2;
        view = emptySearchResultsView;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        switch (kind) {
            case 0:
                return search((m_2) obj, ((Number) obj2).intValue());
            default:
                m_2 m = (m_2) obj;
                r_2 r;
                // skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) == 2 && (r = (r_2) m).z()) {
                    r.Q();
                } else {
                    // The nested instance always has kind 0 and the same view.
                    io.reactivex.exceptions.a_2.f(null, null, 0L, 0L, 0.0F, 0.0F,
                            ComposableLambdaFactory.rememberLambda(46974649, new EmptySearchResultsScreen(view, 0), m),
                            m, 12582912, 127);
                }
                return Unit.INSTANCE;
        }
    }

    private Object search(m_2 composer, int intValue) {
        Unit rawInput = Unit.INSTANCE;
        r_2 r;
        // The same skip check as in invoke. The list is redrawn only when the composer reports
        // changes.
        if ((intValue & 3) == 2 && (r = (r_2) composer).z()) {
            r.Q();
        } else {
            EmptySearchResultsView itemsFragment = this.view;
            // Passes the view's items, event handler and scroll-to-top callback straight through.
            ProductsScreen.ProductList(itemsFragment.getItems(), itemsFragment.getOnEvent(), itemsFragment.getOnScrollToTop(), null, (androidx.compose.runtime.Composer) (Object) composer, 0, 8);
        }
        return rawInput;
    }


}
