/*
 * Maps a failure Throwable to a domain error and returns it through ApiCall.error, reading the
 * repository held in target.
 */
package app.dispatch3

import app.rx.ApiCall
import app.enummap.ArticleRepository
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.pdp.domain.ArticleNotFoundDomainException
import de.fenrorel.lounge.pdp.domain.UnknownPdpDomainException
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * Single function class whose behaviour is selected by [kind]; [target] is the object the chosen branch works on.
 */
class DispatchingFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The when has only an else branch, so every kind value takes the same path.
        return when (kind) {
            else -> {
                // A null or non-Throwable argument fails this cast with an exception.
                val throwable = p1 as Throwable
                val context = this.target
                val dataSource = context as ArticleRepository
                val brandRaw = dataSource.environment

                // NetworkException passes through unchanged, a 404 HttpException becomes
                // ArticleNotFoundDomainException, and anything else, such as a 500, is wrapped in
                // UnknownPdpDomainException.
                val articleException: Throwable = if (throwable is NetworkException) {
                    throwable
                } else if (throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    ArticleNotFoundDomainException()
                } else {
                    UnknownPdpDomainException(throwable)
                }
                ApiCall.error<Any>(articleException)
            }
        }
    }
}
