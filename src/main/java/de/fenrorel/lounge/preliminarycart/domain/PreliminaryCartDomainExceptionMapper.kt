/*
 * Turns failures from the preliminary-cart API into domain exceptions. HTTP 404 becomes
 * NotFoundException with no cause, and any other status or non-HTTP failure becomes
 * UnknownException wrapping the original throwable.
 */
package de.fenrorel.lounge.preliminarycart.domain

import de.fenrorel.lounge.domain.common.BaseApiExceptionMapper
import de.fenrorel.lounge.network.data.model.ErrorBody
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartResponse
import de.fenrorel.lounge.util.JsonConverter
import java.net.HttpURLConnection
import retrofit2.HttpException

class PreliminaryCartDomainExceptionMapper(
    jsonConverter: JsonConverter
) : BaseApiExceptionMapper<PreliminaryCartResponse>(jsonConverter) {

    override fun mapGeneralException(throwable: Throwable): UnknownException {
        return UnknownException(throwable)
    }

    /**
     * The error body is ignored, and only the status code decides the result.
     */
    override fun mapHttpException(httpException: HttpException, body: ErrorBody?): Throwable {
        return when (httpException.code()) {
            HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException(null)
            else -> UnknownException(httpException)
        }
    }
}
