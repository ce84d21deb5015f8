/*
 * Sends errors to Timber and offers an RxJava Consumer for error callbacks. logError(throwable)
 * and the shared consumer drop NetworkException and its subclasses, and logAnyError logs
 * everything. The overload that takes a list skips any throwable that is an instance of one of the
 * listed types.
 */
package de.fenrorel.lounge.util

import de.fenrorel.lounge.domain.common.NetworkException
import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger {

    private val LOG_ERROR_CONSUMER = Consumer<Throwable> { t -> logError(t) }

    @JvmStatic fun logOnError() = LOG_ERROR_CONSUMER

    @JvmStatic fun logError(throwable: Throwable) {
        logError(throwable, listOf(NetworkException::class.java))
    }

    /** Logs the throwable with the caller's message, whatever its type. */
    @JvmStatic fun logError(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    @JvmStatic fun logAnyError(throwable: Throwable) {
        logError(throwable, listOf())
    }

    fun logError(throwable: Throwable, skipTypes: List<Class<out Throwable>>) {
        var shouldLog = true
        for (skipType in skipTypes) {
            if (skipType.isInstance(throwable)) {
                shouldLog = false
                break
            }
        }
        if (shouldLog) {
            Timber.e(throwable)
        }
    }
}
