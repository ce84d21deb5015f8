/*
 * Runs a single add-to-cart request for the params given to init and turns its outcome into calls
 * on the attached view. init must come before attachView, which starts the request only while
 * firstRun is set and then clears it, so repeated start and stop cycles do not add the item twice.
 * Success either shows the first-time dialog or finishes with a success message, and records
 * tracking when tracking params exist. Failures are sorted by exception type into the size
 * selector or an error finish.
 */
package de.fenrorel.lounge.cart.ui

import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.domain.CartDataSource
import de.fenrorel.lounge.cart.domain.CartDomainException
import de.fenrorel.lounge.cart.domain.RecoverableSizeConflictCartDomainException
import de.fenrorel.lounge.cart.tracking.CartTracker
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.util.ErrorLogger

class AddToCartPresenter(
    private val cartDataSource: CartDataSource,
    private val appPreferences: AppPreferences,
    private val cartTracker: CartTracker
) : Presenter<AddToCartView>() {

    private lateinit var params: AddToCartParams
    private var trackingParams: AddToCartTrackingParams? = null
    /**
     * Example: a fresh create sets this to true, the first attachView adds and sets it to false,
     * and a later attachView after onStop does nothing.
     */
    private var firstRun = false

    fun init(
        params: AddToCartParams,
        trackingParams: AddToCartTrackingParams?,
        firstRun: Boolean
    ) {
        this.params = params
        this.trackingParams = trackingParams
        this.firstRun = firstRun
    }

    private fun addToCart() {
        subscribe(
            cartDataSource.addToCart(
                simpleSku = params.simpleSku,
                configSku = params.configSku,
                campaignIdentifier = params.campaignId,
                quantity = params.quantity,
                recoTrackingParam = params.recoTrackingParam
            ),
            onSuccess = { addToCartSuccess() },
            onError = ::addToCartError
        )
    }

    private fun addToCartSuccess() {
        // No finish call is made on the dialog branch, only on the else branch.
        if (appPreferences.shouldShowCartFirstTimeDialog()) {
            view.showCartSuccessDialog()
            cartTracker.trackAddToCartPopupView(
                campaignId = params.campaignId,
                cat1 = trackingParams?.campaignName,
                cat2 = trackingParams?.parentCatgories,
                cat3 = trackingParams?.childCategories
            )
        } else {
            view.finishWithSuccess(
                resourceProvider.getString(R.string.pdp_cart_add_message)
            )
        }

        // Runs after either branch above, but only when tracking params were supplied.
        trackingParams?.let { cartTracker.trackCartItemAddEvent(it, params) }
    }

    private fun addToCartError(t: Throwable) {
        // CartDomainException is checked first, and only unexpected types are logged before the
        // generic message.
        when (t) {
            is CartDomainException -> handleAddToCartDomainException(t)
            is NetworkException -> view.finishWithError(resourceProvider.getString(R.string.error_network))
            else -> {
                ErrorLogger.logError(t)
                view.finishWithError(resourceProvider.getString(R.string.error_unknown))
            }
        }
    }

    override fun attachView(view: AddToCartView) {
        super.attachView(view)
        if (firstRun) {
            firstRun = false
            addToCart()
        }
    }

    private fun handleAddToCartDomainException(throwable: CartDomainException) {
        when (throwable) {
            is RecoverableSizeConflictCartDomainException -> view.showMultipleSizeSelector()
            else -> {
                // The exception's own message is preferred; a null one falls back to the generic
                // unknown-error text.
                throwable.errorMessage?.let {
                    view.finishWithError(it)
                } ?: run {
                    view.finishWithError(resourceProvider.getString(R.string.error_unknown))
                }
            }
        }
    }
}
