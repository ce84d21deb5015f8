/*
 * Declares cart navigation: opening the cart screen, and starting the add-to-cart flow with
 * optional tracking data.
 */
package de.fenrorel.lounge.cart

import android.app.Activity

interface CartNavigator {
    fun navigateToCart(activity: Activity)
    fun addArticleToCart(
        activity: Activity,
        requestCode: Int,
        params: AddToCartParams,
        trackingParams: AddToCartTrackingParams?
    )

    companion object
}
