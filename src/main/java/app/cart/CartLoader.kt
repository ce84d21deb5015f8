package app.cart

import app.cart3.CartExpirationCoroutine
import app.cart3.CartManager
import app.image3.Optional
import dispatchers.DispatcherProvider

class CartLoader(
    val cartService: CartManager,
    val dispatchers: DispatcherProvider
) {
    /** The cart reservation's expiry trigger time (the cart notification popup), as an Optional. */
    suspend fun getExpirationTriggerTime(): Optional = CartExpirationCoroutine(this).invoke()

}
