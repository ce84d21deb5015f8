package app.cart

import app.cart3.CartManager
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class CartLoader(
    val cartService: CartManager,
    val dispatchers: DispatcherProvider
) {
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
