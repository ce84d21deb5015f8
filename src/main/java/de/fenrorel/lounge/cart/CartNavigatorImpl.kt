/*
 * Implements CartNavigator by building intents with the cart activities' createIntent factories
 * and starting them from the caller's activity.
 */
package de.fenrorel.lounge.cart

import android.app.Activity

import de.fenrorel.lounge.cart.ui.AddToCartActivity
import de.fenrorel.lounge.cart.ui.CartActivity

class CartNavigatorImpl : CartNavigator {
    override fun addArticleToCart(
        activity: Activity,
        requestCode: Int,
        params: AddToCartParams,
        trackingParams: AddToCartTrackingParams?
    ) {
        val intent = AddToCartActivity.createIntent(activity, params, trackingParams)
        // The screen is started for a result, so its outcome reaches the caller's onActivityResult
        // under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    override fun navigateToCart(activity: Activity) {
        val intent = CartActivity.createIntent(activity)
        // Plain start, so no result comes back.
        activity.startActivity(intent)
    }
}
