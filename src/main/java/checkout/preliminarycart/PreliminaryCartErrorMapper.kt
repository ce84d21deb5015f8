/*
 * Turns the last-preliminary-cart request's errors and responses into a Single of
 * PreliminaryCartDataModel. mapToError swaps an upstream error for NotFoundException on HTTP 404,
 * passes NetworkException through unchanged and wraps anything else in UnknownException. invoke
 * checks the response's checkout session id against the one stored in preferences and stores a new
 * id before mapping the response.
 */
package checkout.preliminarycart

import app.compose6.ComponentHolder
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartResponse
import de.fenrorel.lounge.preliminarycart.domain.NotFoundException
import de.fenrorel.lounge.preliminarycart.domain.UnknownException
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class PreliminaryCartErrorMapper(
    private val dependencies: ComponentHolder,
) : (PreliminaryCartResponse) -> Single<PreliminaryCartDataModel> {

    val mapToError: (Throwable) -> Single<PreliminaryCartResponse> = {
        when (it) {
            is NetworkException -> it
            is HttpException -> if (it.code() == 404) NotFoundException() else UnknownException(it)
            else -> UnknownException(it)
        }.let { exception -> Single.error<PreliminaryCartResponse>(exception) }
    }

    override fun invoke(response: PreliminaryCartResponse): Single<PreliminaryCartDataModel> {
        val sessionId = response.checkoutSessionId
        val watchdog = dependencies.watchdog

        // Example: a first response with id S stores S and emits the model, while a later response
        // with S again, or any response with a null id, emits NotFoundException and logs to
        // watchdog.
        val sessionIdSingle: Single<String> = if (sessionId == null) {
            watchdog.error("Checkout session Id is null")
            Single.error(NotFoundException())
        } else if (sessionId == dependencies.preferences.get("lastShownCheckoutSessionId", null) as String?) {
            watchdog.error("Prevented showing error for same checkout session Id")
            Single.error(NotFoundException())
        } else {
            // Written as soon as invoke runs, not when the returned Single is subscribed, so
            // building the Single already marks the id as shown.
            dependencies.preferences.values.put("lastShownCheckoutSessionId", sessionId)
            Single.just(sessionId)
        }
        return sessionIdSingle.map { response.toDataModel() }
    }
}
