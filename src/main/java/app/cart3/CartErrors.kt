/*
 * Turns a throwable from a cart request into a failed Single carrying a cart domain exception. A
 * NetworkException passes through unchanged. An HTTP 409 is classified by the numeric code in its
 * API error body. Any other error becomes an UnknownCartDomainException built from the original.
 */
package app.cart3

import de.fenrorel.lounge.cart.domain.IrrecoverableSizeConflictCartDomainException
import de.fenrorel.lounge.cart.domain.MaximumQuantityCartDomainException
import de.fenrorel.lounge.cart.domain.OutOfStockCartDomainException
import de.fenrorel.lounge.cart.domain.RecoverableSizeConflictCartDomainException
import de.fenrorel.lounge.cart.domain.UnknownCartDomainException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.network.exception.NetworkException
import io.reactivex.Single
import java.net.HttpURLConnection

object CartErrors {
    /**
     * JvmStatic lets Java callers reach the extension as a static method on CartErrors, with the
     * throwable as first argument.
     */
    @JvmStatic
    fun <T> Throwable.toCartDomainException(): Single<T> = Single.error(
        when (this) {
            is NetworkException -> this
            is ExtendedHttpException -> when (code()) {
                HttpURLConnection.HTTP_CONFLICT -> {
                    // The error body is read once and reused for every branch.
                    val body = apiErrorBody
                    // A missing body or code makes the subject null and lands in else, which keeps
                    // any body message. For example, a 409 whose body code is 503 becomes
                    // OutOfStockCartDomainException.
                    when (body?.code?.toInt()) {
                        // The non-null assertions in these branches hold because a null body would
                        // have made the subject null rather than a matching code.
                        503 -> OutOfStockCartDomainException(ErrorCodes.CART_OUT_OF_STOCK, body!!.message, this)
                        501 -> MaximumQuantityCartDomainException(
                            ErrorCodes.CART_MAX_QUANTITY_ADDED,
                            body!!.message,
                            this,
                        )
                        506 -> RecoverableSizeConflictCartDomainException(
                            ErrorCodes.CART_RECOVERABLE_SIZE_CONFLICT,
                            body!!.message,
                            this,
                        )
                        509 -> IrrecoverableSizeConflictCartDomainException(
                            ErrorCodes.CART_IRRECOVERABLE_SIZE_CONFLICT,
                            body!!.message,
                            this,
                        )
                        else -> UnknownCartDomainException(this, body?.message)
                    }
                }
                else -> UnknownCartDomainException(this)
            }
            else -> UnknownCartDomainException(this)
        },
    )
}
