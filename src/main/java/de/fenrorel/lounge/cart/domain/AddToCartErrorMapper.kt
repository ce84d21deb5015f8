/*
 * Turns failed add-to-cart network calls into cart domain exceptions. mapHttpException gets the
 * HTTP error and its parsed ErrorBody. A 409 response is split by the numeric code in the body
 * into out-of-stock, maximum-quantity, recoverable and irrecoverable size-conflict exceptions.
 * Every other status, and any unmatched body code, becomes UnknownCartDomainException.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.domain.common.BaseApiExceptionMapper
import de.fenrorel.lounge.network.data.model.ErrorBody
import de.fenrorel.lounge.util.JsonConverter

import retrofit2.HttpException

class AddToCartErrorMapper<T>(jsonConverter: JsonConverter) : BaseApiExceptionMapper<T>(jsonConverter) {

    override fun mapHttpException(httpException: HttpException, body: ErrorBody?): Throwable {
        return when (httpException.code()) {
            CONFLICT -> handleBusinessConflict(httpException, body)
            else -> mapGeneralException(httpException)
        }
    }

    private fun handleBusinessConflict(e: HttpException, body: ErrorBody?): Throwable {
        // A null body, a null code or a non-numeric code gives null and falls to else. For
        // example, a code of "506" maps to RecoverableSizeConflictCartDomainException.
        return when (body?.code?.toIntOrNull()) {
            OUT_OF_STOCK -> OutOfStockCartDomainException(e, body?.message)
            MAXIMUM_QUANTITY -> MaximumQuantityCartDomainException(e, body?.message)
            RECOVERABLE_SIZE_CONFLICT -> RecoverableSizeConflictCartDomainException(e, body?.message)
            IRRECOVERABLE_SIZE_CONFLICT -> IrrecoverableSizeConflictCartDomainException(e, body?.message)
            else -> UnknownCartDomainException(e, body?.message)
        }
    }

    /**
     * Handles every non-409 status, wrapping the throwable without a body message.
     */
    override fun mapGeneralException(throwable: Throwable): UnknownCartDomainException {
        return UnknownCartDomainException(throwable)
    }

    companion object {
        /**
         * These four are body codes, checked only inside a 409 response. Only CONFLICT is an HTTP
         * status.
         */
        private const val OUT_OF_STOCK = 503
        private const val MAXIMUM_QUANTITY = 501
        private const val RECOVERABLE_SIZE_CONFLICT = 506
        private const val IRRECOVERABLE_SIZE_CONFLICT = 509
        private const val CONFLICT = 409
    }
}
