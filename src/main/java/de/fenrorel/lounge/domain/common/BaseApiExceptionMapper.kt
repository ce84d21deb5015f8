/*
 * Turns throwables from API calls into app-level errors. mapException logs each one and passes
 * NetworkException through untouched. For an HttpException it first parses the JSON error body,
 * then hands both to the subclass's mapHttpException. Everything else goes to mapGeneralException.
 */
package de.fenrorel.lounge.domain.common

import de.fenrorel.lounge.network.data.model.ErrorBody
import de.fenrorel.lounge.util.JsonConverter
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

abstract class BaseApiExceptionMapper<T>(private val jsonConverter: JsonConverter) : BaseExceptionMapper<T>() {

    override fun mapException(throwable: Throwable): Throwable {
        Timber.w(throwable, "Error Received in %s", javaClass.simpleName)
        return when (throwable) {
            is HttpException -> mapHttpException(throwable, parseAndPrepareHttpException(throwable))
            is NetworkException -> throwable
            else -> mapGeneralException(throwable)
        }
    }

    /**
     * Any failure while parsing is logged at debug level and swallowed, so mapHttpException
     * receives a null body rather than a second exception.
     */
    private fun parseAndPrepareHttpException(e: HttpException): ErrorBody? {
        val errorBody = try {
            parseErrorBody(e, jsonConverter)
        } catch (t: Throwable) {
            Timber.d(t)
            null
        }
        errorBody?.let {
            Timber.w("API Message: %s - %s", it.code, it.message)
        }
        return errorBody
    }

    /**
     * Yields null when the response or its error body is absent; subclasses may call it directly.
     */
    @Throws(IOException::class)
    protected fun parseErrorBody(httpException: HttpException, jsonConverter: JsonConverter): ErrorBody? {
        return httpException.response()?.errorBody()?.source()
            ?.let { jsonConverter.fromJson(ErrorBody::class.java, it) }
    }

    protected abstract fun mapHttpException(httpException: HttpException, errorBody: ErrorBody?): Throwable

    protected abstract fun mapGeneralException(throwable: Throwable): Throwable
}
