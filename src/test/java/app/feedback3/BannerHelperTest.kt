/*
 * Checks how BannerHelper.mapError turns a failure into the error of the stream it returns, as
 * seen through RxJava test observers.
 */
package app.feedback3

import de.fenrorel.lounge.cart.domain.EmptyCartDomainException
import de.fenrorel.lounge.cart.domain.UnknownCartDomainException
import de.fenrorel.lounge.network.exception.NetworkException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** A failed cart call reaches the cart screen as the cart's own error. */
class BannerHelperTest {

    @Test
    fun cartCallFailuresBecomeCartErrors() {
        // A 404 and a missing element both count as an empty cart.
        val notFound = HttpException(Response.error<Any>(404, "".toResponseBody(null)))
        BannerHelper.mapError(notFound).test().assertError(EmptyCartDomainException::class.java)
        BannerHelper.mapError(NoSuchElementException()).test().assertError(EmptyCartDomainException::class.java)

        val offline = NetworkException()
        // A network failure passes through as the very same instance.
        BannerHelper.mapError(offline).test().assertError(offline)

        val serverError = HttpException(Response.error<Any>(500, "".toResponseBody(null)))
        // Any other HTTP status becomes an unknown cart error that keeps the original exception as
        // its cause.
        BannerHelper.mapError(serverError).test().assertError { it is UnknownCartDomainException && it.cause === serverError }
    }
}
