package app.bottombar;

import app.ui.base.BasePresenter;

import app.cart3.CartActionFunction;
import app.cart3.CartManager;

import cart.CartTimerEvent;

import app.cart.state.CartState;

import welnelin.WelneLinManager;

import app.resources2.ResourceText;

import search.config.SearchFeatureGate;

/**
 * Only searchConfigProvider is set by the constructor. The other fields start as null or false
 * until they are assigned elsewhere.
 */
public final class BottomBarPresenter extends BasePresenter {
    public CartState getRemainingCartFormattedTime;
    public CartManager cartService;
    public boolean enabled;
    public final SearchFeatureGate searchConfigProvider;
    public WelneLinManager welneLinController;
    public ResourceText androidResourceProvider;

    public BottomBarPresenter(SearchFeatureGate searchConfigProvider) {
        this.searchConfigProvider = searchConfigProvider;
    }

    /** The number of articles in the held cart (0 without one), for the bag's badge. */
    public int cartSize() {
        return ((CartTimerEvent) new CartActionFunction(cartService, 0).invoke(0)).getArticleCount();
    }

    /** Each second of the cart's countdown: the bag's badge and remaining time (MenuUpdateCallback kind 0). */
    public void onRemainingSecondsChanged(int remainingSeconds) {
        new MenuUpdateCallback(this, 0).invoke(new CartActionFunction(cartService, 0).invoke(remainingSeconds));
    }
}
