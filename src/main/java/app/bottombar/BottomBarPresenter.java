package app.bottombar;

import app.ui.base.BasePresenter;

import app.cart3.CartManager;

import cartstate.CartState;

import welnelin.WelneLinManager;

import app.resources2.ResourceText;

import search.config.SearchFeatureGate;

/**
 * Only dependencies is set by the constructor. The other fields start as null or false until they
 * are assigned elsewhere.
 */
public final class BottomBarPresenter extends BasePresenter {
    public CartState config;
    public CartManager store;
    public boolean enabled;
    public final SearchFeatureGate dependencies;
    public WelneLinManager tracker;
    public ResourceText resolver;

    public BottomBarPresenter(SearchFeatureGate dependencies) {
        this.dependencies = dependencies;
    }
}
