/*
 * Fetches the last preliminary cart as a suspend call on top of the RxJava client. The GET's
 * failure is translated by PreliminaryCartErrorMapper.mapToError, and its success passes through
 * the mapper's session-id check before it becomes a PreliminaryCartDataModel.
 */
package checkout.preliminarycart

import app.compose6.ComponentHolder
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.preliminarycart.domain.NotFoundException
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import kotlinx.coroutines.rx3.await

class PreliminaryCartFetchLambda(
    private val dependencies: ComponentHolder,
) {

    suspend operator fun invoke(): PreliminaryCartDataModel {
        // Checked first, so a soft user gets NotFoundException without any network request being
        // made.
        if (dependencies.tokenStorage.isSoftUser()) {
            throw NotFoundException()
        }
        val apiProvider = dependencies.apiProvider
        val client = apiProvider.client.value
        val apiLocations = apiProvider.environment.config.apiLocations()
        val errorMapper = PreliminaryCartErrorMapper(dependencies)
        // The request's errors, mapped by PreliminaryCartErrorMapper, and its NotFoundException for
        // a repeated or null session id are rethrown by await().
        return client
            .get(
                "${apiLocations.checkout}/checkout-sessions/last-preliminary",
                CheckoutTraceOp.GET_LAST_PRELIMINARY_CART
            )
            .onErrorResumeNext(errorMapper.mapToError)
            .flatMap(errorMapper)
            .await()
    }
}
