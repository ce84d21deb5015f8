package app.cart

import kotlinx.coroutines.withContext

// CartLoader.loadCart: its only caller is CartEventFetchCoroutine (the cart notification controller's fetch, which no
// file builds); it reads another CartManager generation (loadTraayCart, TraayCartItem: declared nowhere). Parked text.
abstract class CartLoaderPending {
    /**
     * runCatching turns a failed cache read into Result.failure instead of throwing, on the
     * default dispatcher.
     */
    suspend fun loadCart(): Result<List<TraayCartItem>?> = withContext(dispatchers.default) {
        runCatching {
            cartService.loadTraayCart(onlyFromCache = true, updateCartCount = false)
        }
    }
}
