/*
 * Converts cart-fetch failures into cart domain exceptions, so the service can tell an empty cart
 * apart from other errors.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.domain.common.BaseApiExceptionMapper
import de.fenrorel.lounge.network.data.model.ErrorBody
import de.fenrorel.lounge.util.JsonConverter
import java.net.HttpURLConnection
import retrofit2.HttpException
import java.util.NoSuchElementException

class GetCartErrorMapper<T : Any>(
    jsonConverter: JsonConverter
) : BaseApiExceptionMapper<T>(jsonConverter) {

    override fun mapGeneralException(throwable: Throwable) =
        when (throwable) {
            is CartDomainException -> throwable
            is NoSuchElementException -> EmptyCartDomainException(throwable)
            else -> UnknownCartDomainException(throwable)
        }

    /**
     * A 404 means the cart is empty rather than a failure; any other status becomes an unknown
     * error carrying the server's message when present.
     */
    override fun mapHttpException(httpException: HttpException, errorBody: ErrorBody?): Throwable =
        if (httpException.code() != HttpURLConnection.HTTP_NOT_FOUND) {
            UnknownCartDomainException(httpException, errorBody?.message)
        } else {
            EmptyCartDomainException(httpException)
        }
}
