/*
 * Holds, as public fields, the cart-success presenter's collaborators, which InjectableFragment
 * fills in one by one during injection before handing the object to the fragment.
 */
package app.cart.success;

import app.cart3.CartManager;
import app.cart.state.CartState;
import app.enums.ArticleTracker;
import app.helpers.AppComponentHolder;
import app.ui.base.BasePresenter;
import de.fenrorel.lounge.cart.data.CartStorage;

public final class FragmentDependencies extends BasePresenter {
public CartManager tracker;

    public CartStorage cartStorage;

    public ArticleTracker navigationHelper;

    public CartState getRemainingCartFormattedTime;

    public AppComponentHolder getAddToCartSuccessMessage;
}
