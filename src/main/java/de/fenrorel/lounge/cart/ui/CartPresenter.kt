/*
 * Drives the cart screen. Carts come from CartDataSource (and the cached cart in CartService),
 * pass through the converter into CartViewModel and are pushed to CartView. Removals and quantity
 * changes go through the data source. Each successful result replaces the stored cartViewModel via
 * onModelUpdated, and tracking runs only on success. The stored cartViewModel decides what getCart
 * emits first and how onCartLoadingError reports failures. The countdown and expiry subscriptions
 * start after loadCart's first emission.
 */
package de.fenrorel.lounge.cart.ui

import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.domain.CartDataSource
import de.fenrorel.lounge.cart.domain.CartDomainException
import de.fenrorel.lounge.cart.domain.CartEvent
import de.fenrorel.lounge.cart.domain.CartService
import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.cart.domain.OutOfStockCartDomainException
import de.fenrorel.lounge.cart.tracking.CartTracker
import de.fenrorel.lounge.cart.ui.util.ConvertRemainingSecondsToStringFunc
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.ui.AppNavigator
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError
import io.reactivex.Observable
import io.reactivex.functions.Action
import java.text.MessageFormat
import javax.inject.Inject

class CartPresenter : Presenter<CartView>() {

    @Inject
    internal lateinit var cartService: CartService

    @Inject
    lateinit var cartDataSource: CartDataSource

    @Inject
    lateinit var converter: CartViewConverter

    @Inject
    lateinit var cartTracker: CartTracker

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var authenticationDataSource: AuthenticationDataSource

    /**
     * Last model shown to the view; null until init supplies one or the first emission arrives. It
     * changes both getCart's first value and whether a failure becomes a full loading error.
     */
    private var cartViewModel: CartViewModel? = null
    private var currentItemViewModel: CartItemViewModel? = null

    fun getCartViewModel(): CartViewModel? = cartViewModel

    /**
     * Tracking is handed to removeFromCart as an Action instead of running in onNext. Failures go
     * through onCartLoadingError, which also turns progress off.
     */
    fun removeItemFromCart(itemViewModel: CartItemViewModel) {
        view.enableProgress(true)
        val observable = cartDataSource
            .removeFromCart(
                itemViewModel.simpleSku,
                Action { itemViewModel.trackRemoveFromCart() })
            .map(converter)
        subscribe(observable, this::onModelUpdated, this::onCartLoadingError)
    }

    private fun CartItemViewModel.trackRemoveFromCart() {
        // Integer division truncates per-unit values: priceInCents 2999 with quantity 2 gives
        // 1499, and priceInCentsOriginal 3999 gives a unit discount of (3999 - 2999) / 2 = 500. A
        // quantity of zero throws ArithmeticException.
        val unitPriceInCents: Int = this.priceInCents / this.quantity
        val unitDiscount: Int = (this.priceInCentsOriginal - this.priceInCents) / this.quantity

        cartTracker.trackDeleteItemEvent(
            this.trackingTitle,
            this.configSku,
            this.priceInCents/quantity,
            this.brand,
            this.size,
            this.color,
            this.category,
            this.gender,
            this.brandCode,
            this.campaignId,
            this.campaignName,
            unitDiscount,
            unitPriceInCents,
            this.quantity,
            RecoType.NONE
        )
    }

    /**
     * A new access token is requested before leaving for checkout. The cached cart is cleared and
     * navigation happens only when that request completes. Progress is turned off on both paths,
     * and errors are also sent to the watchdog.
     */
    internal fun startCheckout() {
        watchdog.sendEvent("checkoutStart")
        view.enableProgress(true)
        subscribe(authenticationDataSource.requestNewAccessToken(),
            onComplete = {
                view.enableProgress(false)
                cartService.clearCachedCart()
                view.navigateToCheckout()
            },
            onError = { error ->
                view.enableProgress(false)
                onError(error)
                watchdog.sendErrorWithTitle("Error refreshing token in checkout", error)
            }
        )
    }

    /**
     * Reports a count of 1, since each decrease call removes one unit.
     */
    private fun CartItemViewModel.trackDecreaseQuantity() {
        val unitPriceInCents: Int = this.priceInCents / this.quantity
        val unitDiscount: Int = (this.priceInCentsOriginal - this.priceInCents) / this.quantity

        cartTracker.trackDecreaseItemQuantityEvent(
            this.trackingTitle,
            this.configSku,
            this.priceInCents/quantity,
            this.brand,
            this.size,
            this.color,
            this.category,
            this.gender,
            this.brandCode,
            this.campaignId,
            this.campaignName,
            unitDiscount,
            unitPriceInCents,
            1
        )
    }

    /**
     * Reports the quantity held by the view model passed in, which is the value from before the
     * server update.
     */
    private fun CartItemViewModel.trackIncreaseQuantity() {
        val unitPriceInCents: Int = this.priceInCents / this.quantity
        val unitDiscount: Int = (this.priceInCentsOriginal - this.priceInCents) / this.quantity

        cartTracker.trackClickIncreaseItemQuantityEvent(
            TrackingDefinitions.ScreenView.Cart,
            this.trackingTitle,
            this.configSku,
            this.priceInCents/quantity,
            this.brand,
            this.size,
            this.color,
            this.category,
            this.gender,
            this.brandCode,
            this.campaignId,
            this.campaignName,
            unitDiscount,
            unitPriceInCents,
            this.quantity
        )
    }

    fun increaseQuantity(itemViewModel: CartItemViewModel) {
        currentItemViewModel = itemViewModel
        // maximum quantity of one item in the cart
        if (itemViewModel.quantity == 5) {
            view.disableIncreaseButton(itemViewModel)
            val maxQuantityReached: String = resourceProvider.getString(R.string.cart_error_max_quantity_reached)
            val messageFormat = MessageFormat.format(maxQuantityReached, itemViewModel.quantity)
            view.showError(messageFormat)
            return
        }

        view.enableProgress(true)
        val observable = cartDataSource.increaseQuantity(
            itemViewModel.simpleSku,
            itemViewModel.configSku,
            itemViewModel.campaignId).map(converter)
        // on success track increase quantity
        subscribe(observable, {
            itemViewModel.trackIncreaseQuantity()
            onModelUpdated(it)
        }, {
          // Out of stock keeps the current model. It shows the server message or a generic one and
          // blocks further increases for this item.
          if (it is OutOfStockCartDomainException) {
              view.showError(it.errorMessage ?: resourceProvider.getString(R.string.error_unknown))
              view.disableIncreaseButton(itemViewModel)
              view.enableProgress(false)
          } else {
            onCartLoadingError(it)
          }
        })
    }

    fun decreaseQuantity(itemViewModel: CartItemViewModel) {
        view.enableProgress(true)
        val observable = cartDataSource
            .decreaseQuantity(itemViewModel.simpleSku)
            .map(converter)
        // on success track decrease quantity
        subscribe(observable, {
            itemViewModel.trackDecreaseQuantity()
            onModelUpdated(it)
        }, this::onCartLoadingError)
    }

    private fun onModelUpdated(cartViewModel: CartViewModel) {
        this.cartViewModel = cartViewModel
        view.onStateChanged(cartViewModel)
    }

    fun loadCart() {
        // getCart emits at least twice (a start value, then the database cart), so this flag
        // starts the timer and expiry subscriptions only once per loadCart call.
        var timerSubscribed = false
        subscribe(getCart(), {
            onModelUpdated(it)
            if (!timerSubscribed) {
                timerSubscribed = true
                subscribeToCartTimer()
            }
        }, this::onCartLoadingError)
    }

    private fun subscribeToCartTimer() {
        val convertRemainingSecondsToStringFunc: ConvertRemainingSecondsToStringFunc =
            ConvertRemainingSecondsToStringFunc()
        // Each emitted seconds value is converted to display text before it reaches the view.
        val observableTimer: Observable<String> = cartService.getCartRemainingSeconds()
            .map(convertRemainingSecondsToStringFunc)
        subscribe(observableTimer, { remainingTime -> view.setRemainingTime(remainingTime) })

        // shows the empty cart once the cart has expired
        subscribe(cartService.getCartEvents(), { cartEvent ->
            if (cartEvent == CartEvent.CartExpired) {
                view.showEmptyCart();
            }
        })
    }

    /**
     * Without a stored model, the service's cached cart is emitted ahead of the database cart, and
     * both go through the converter. Otherwise the already converted model is emitted first so the
     * screen shows it at once.
     */
    private fun getCart(): Observable<CartViewModel> {
        val fromDatabase = cartDataSource.getCart().toObservable()
        val observable: Observable<CartViewModel>
        if (cartViewModel == null) {
            observable = fromDatabase.startWith(cartService.getCachedCart())
                .map(converter)
        } else {
            observable = fromDatabase.map(converter).startWith(cartViewModel!!)
        }
        return observable
    }

    private fun onCartLoadingError(e: Throwable) {
        view.enableProgress(false)
        // Checked in order: an empty cart shows the empty state, and a network failure shows the
        // network message. If nothing has been shown yet, the full loading error appears.
        // Otherwise an inline message is shown, taken from CartDomainException or a generic text.
        when {
            e is EmptyCartDomainException -> view.showEmptyCart()
            e is NetworkException -> {
                val errorNetworkMsg = resourceProvider.getString(R.string.error_network);
                view.showError(errorNetworkMsg)
            }
            cartViewModel == null -> view.showLoadingError()
            else -> view.showError(
                (e as? CartDomainException)?.errorMessage
                    ?: resourceProvider.getString(R.string.error_unknown)
            )
        }
    }

    /**
     * Seeds the stored model so a later getCart emits it first and errors are shown inline.
     */
    fun init(cartViewModel: CartViewModel?) {
        this.cartViewModel = cartViewModel
    }

    fun getItemListFromModel(cartViewModel: CartViewModel): List<Any> {
        // Flattens campaigns into a header followed by its items. Campaign A with a1, a2 and
        // campaign B with b1 give [A, a1, a2, B, b1].
        return cartViewModel.campaigns.flatMap { campaign -> listOf<Any>(campaign) + campaign.items }
    }

    fun openSolnoMex() {
        navigator.showHomePage()
    }

    /**
     * Reads only the database cart: there is no cached start value and no timer subscription.
     */
    fun retryLoading() {
        subscribe(cartDataSource.getCart()
            .map(converter),
            this::onModelUpdated,
            this::onCartLoadingError);
    }

}
