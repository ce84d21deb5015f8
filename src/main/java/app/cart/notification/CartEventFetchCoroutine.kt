/*
 * Suspending callable that ignores its scope argument and returns the result of the controller's
 * data source loadCart.
 */
package app.cart.notification

import app.image3.Optional
import kj.C_2

class CartEventFetchCoroutine(private val controller: CartNotificationController) : suspend (C_2) -> Optional {

    override suspend fun invoke(scope: C_2): Optional = controller.dataSource.loadCart()
}
