/*
 * Supplies the checkout session id that should open the preliminary-cart dialog, and cancels a
 * checkout payment. getPreliminaryCart is gated by a remote toggle, fetches the last preliminary
 * cart, passes API errors through the exception mapper, and then checks the session id against the
 * one remembered in session storage. An id that matches the stored one is not emitted again. Every
 * rejected case surfaces as NotFoundException, never as an empty result.
 */
package de.fenrorel.lounge.preliminarycart.domain

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.solnomex.di.CheckoutApi
import de.fenrorel.lounge.preliminarycart.data.CancelCheckoutRequestParams
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Completable
import io.reactivex.Single

class CheckoutDataSource(
    private val checkoutApi: CheckoutApi,
    private val sessionStorage: SessionStorage,
    private val featureToggleService: FeatureToggleService,
    private val exceptionMapper: PreliminaryCartDomainExceptionMapper
) {

    /**
     * Read from session storage on every access, with null as the fallback, so it reflects the
     * latest put made in getSingleFromCheckoutSessionId.
     */
    private val lastShownCheckoutSessionId: String?
        get() = sessionStorage.get("lastShownCheckoutSessionId", null)

    fun getPreliminaryCart(): Single<String> {
        return when {
            // With the toggle off, no request is made and callers get the same
            // NotFoundException(null) as for any other absent cart.
            isPreliminaryCartToggleEnabled() -> {
                checkoutApi.getLastPreliminaryCart()
                    .onErrorResumeNext(exceptionMapper)
                    .flatMap {
                        getSingleFromCheckoutSessionId(
                            checkoutSessionId = it.checkoutSessionId
                        )
                    }
            }
            else -> Single.error(NotFoundException(null))
        }
    }

    private fun getSingleFromCheckoutSessionId(checkoutSessionId: String?): Single<String> {
        return when {
            checkoutSessionId == null -> {
                Single.error(NotFoundException(IllegalArgumentException("Checkout session Id is null")))
            }
            checkoutSessionId == lastShownCheckoutSessionId -> {
                // The same checkout session is not shown twice
                ErrorLogger.logError(IllegalStateException("Prevented showing error for same checkout session Id"))
                Single.error(NotFoundException(null))
            }
            else -> {
                // The id is stored before it is emitted, so the next fetch with the same id takes
                // the branch above: id "A" is shown once and then rejected until a different id
                // replaces it.
                sessionStorage.put("lastShownCheckoutSessionId", checkoutSessionId)
                Single.just(checkoutSessionId)
            }
        }
    }

    fun cancelPreliminaryOrder(sessionId: String): Completable {
        return checkoutApi.cancelCheckoutPayment(
            sessionId,
            CancelCheckoutRequestParams()
        )
    }

    private fun isPreliminaryCartToggleEnabled(): Boolean {
        return featureToggleService.getToggleValue(RemoteToggle.PreliminaryCartEnabled)
    }
}
