/*
 * Counts down the cart's reservation timer or reports a cart screen view, depending on the kind it
 * was built with. Kind 0 shows the loading overlay and subscribes to the cart service's remaining
 * seconds on the io scheduler. Each value is delivered on the main thread to a CartResultHandler
 * of kind 15, and errors go to the presenter's onError. Any other kind sends two screen-view
 * events to the tracking bus.
 */
package app.cart.addtocart

import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.onError
import app.customer.sync.ScreenViewEvent
import app.tracking5.GtmScreenView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class CartLoadAction(
    private val presenter: CartPresenter,
    private val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val pendingSubscription = presenter.pendingSubscription
                // The old stream is disposed before the new subscription is stored in
                // pendingSubscription, so repeated runs leave only one timer stream feeding the
                // view.
                pendingSubscription?.dispose()
                val observe = presenter.cartService.observeRemainingSeconds()
                presenter.showLoading()
                val onRemainingTime = CartResultHandler(presenter, 15)
                observe
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // The path ends with the first time value or an error: the overlay goes.
                    .doOnEach { (presenter.view as? CartFragment)?.setLoadingVisible(false) }
                    .subscribe(
                        { onRemainingTime(it) },
                        presenter::onError,
                    )
                    .also { presenter.pendingSubscription = it }
            }

            else -> {
                // A null model or null campaignCodes counts as empty, so the empty-cart screen
                // name is used.
                val hasItems = presenter.viewState.cartUiModel?.campaignCodes?.isNotEmpty() == true
                val tracker = presenter.cartTracker
                tracker.trackingBus.dispatch(ScreenViewEvent(
                    screenName = if (hasItems) ScreenNames.CART else ScreenNames.CART_EMPTY,
                ))
                tracker.trackingBus.dispatch(GtmScreenView("app.screen.cartOverview", null))
            }
        }
    }
}
