package app.cart4

import app.callbacks.ContinuationCallback
import app.cart3.CartDetails
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * True only when the cart is empty or its details are unknown.
 */
internal suspend fun CartFlagsDependencies.pdpArticleUnavailableCheck(): Boolean {
    val cartService = cartService
    val cartDetailsRequest = cartService.getCartDetails()
    // Suspends until the cart details callback fires; cancellation abandons the wait.
    val cartDetails = suspendCancellableCoroutine<CartDetails?> { continuation ->
        cartDetailsRequest.addCallback(ContinuationCallback(continuation))
    }
    // Missing details count the same as a total count of zero.
    return (cartDetails?.totalCount ?: 0) == 0
}
