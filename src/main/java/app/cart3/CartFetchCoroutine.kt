/*
 * Delegates to the cart manager's fetchCart and returns its Boolean result.
 */
package app.cart3

class CartFetchCoroutine(
    private val cartManager: CartManager,
) {
    suspend fun invoke() = cartManager.fetchCart()
}
