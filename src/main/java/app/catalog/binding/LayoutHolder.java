/*
 * Plain holder of product-page views. The constructor stores each reference as given, with no
 * lookup or null check, and getRoot returns coordinatorLayout. Every other field is reached
 * through this object rather than searched for.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.Toolbar;
import de.fenrorel.lounge.lux.countdown.CountDownView;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.pdp.ui.PdpCartBadgeCustomView;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

/**
 * The product page's views as PdpFragmentBinder binds them from its CoordinatorLayout root. The
 * add button, its layout and the bonus countdown may be null; the product content is the
 * ProductRecoBinding under the scroll container.
 */
public final class LayoutHolder implements ContentBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final View barShadow;
    public final LuxButton addButton;
    public final ConstraintLayout buttonLayout;
    public final PdpCartBadgeCustomView pdpCartBadgeCustomView;
    public final RelativeLayout buttonParentLayout;
    public final CountDownView bonusCountdown;
    public final ErrorView networkErrorView;
    public final FrameLayout progressContainer;
    public final LoungeProgressView progress;
    /**
     * A nested binding rather than a view; its own getRoot gives the root view of the product
     * content.
     */
    public final ProductRecoBinding replacedProductContainer;
    /**
     * pdpToolbar and pdpToolbarHeaderCell use the lux Toolbar class, not the androidx one.
     */
    public final Toolbar pdpToolbar;
    public final Toolbar pdpToolbarHeaderCell;
    /**
     * secretSaleToolbar is typed as plain View, so code using it gets only View methods.
     */
    public final View secretSaleToolbar;

    /**
     * Arguments are assigned in declaration order. Several of them share a type (View, Toolbar),
     * so swapping two of those still compiles.
     */
    public LayoutHolder(CoordinatorLayout coordinatorLayout, View barShadow, LuxButton addButton, ConstraintLayout buttonLayout,
            PdpCartBadgeCustomView pdpCartBadgeCustomView, RelativeLayout buttonParentLayout, CountDownView bonusCountdown,
            ErrorView networkErrorView, FrameLayout progressContainer, LoungeProgressView progress,
            ProductRecoBinding replacedProductContainer, Toolbar pdpToolbar, Toolbar pdpToolbarHeaderCell, View secretSaleToolbar) {
        this.coordinatorLayout = coordinatorLayout;
        this.barShadow = barShadow;
        this.addButton = addButton;
        this.buttonLayout = buttonLayout;
        this.pdpCartBadgeCustomView = pdpCartBadgeCustomView;
        this.buttonParentLayout = buttonParentLayout;
        this.bonusCountdown = bonusCountdown;
        this.networkErrorView = networkErrorView;
        this.progressContainer = progressContainer;
        this.progress = progress;
        this.replacedProductContainer = replacedProductContainer;
        this.pdpToolbar = pdpToolbar;
        this.pdpToolbarHeaderCell = pdpToolbarHeaderCell;
        this.secretSaleToolbar = secretSaleToolbar;
    }

    @Override
    public View getRoot() {
        // Returns the CoordinatorLayout, not any of the inner containers.
        return coordinatorLayout;
    }
}
