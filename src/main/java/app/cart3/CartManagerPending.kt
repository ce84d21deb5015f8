package app.cart3

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

// CartManager.observeCartUpdates: called by no file (CatalogFragment's observeCartUpdates is its view model's own);
// it stores the cart through CartStorage.store, which this generation's CartStorage (preferences flags) lacks. Parked text.
abstract class CartManagerPending {
    fun observeCartUpdates() : Completable {
        // Local copy, so a concurrent clear cannot null the field between the check and the store.
        val cartDetails = cartDetails

        return if(cartDetails != null) {
            rxCompletable(coroutineDispatcherProvider.io) { cartStorage.store(cartDetails) }
        } else {
            Completable.complete()
        }
    }
}
