package app.dispatch3

import app.rx.ApiCall
import app.catalog.TextContextMenuDataNode
import app.enummap.ArticleRepository
import app.layout.node.ValueProvider
import app.menu.ContextMenuMarker
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.pdp.domain.ArticleNotFoundDomainException
import de.fenrorel.lounge.pdp.domain.UnknownPdpDomainException
import retrofit2.HttpException

/**
 * Single function class whose behaviour is selected by [kind]; [target] is the object the chosen branch works on.
 */
class DispatchingFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * With kind 22 the argument of invoke is ignored and the wrapped function's result is
     * returned.
     */
    constructor(function: Function0<*>) : this(22, function)

    /**
     * The marker argument is not stored; kind 4 forwards each node's callback to the wrapped
     * function.
     */
    constructor(target: DispatchingFunction, marker: ContextMenuMarker?) : this(4, target)

    /**
     * Picks the branch by kind and casts p1 and target to that branch's fixed types, so a wrong
     * pairing throws ClassCastException. Any kind outside 0 to 28 falls through to the article
     * error mapping at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            4 -> {
                val textContext = p1 as ValueProvider?
                val paired = (textContext as? TextContextMenuDataNode)
                    ?: throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                val value = paired.callback
                (this.target as DispatchingFunction)(value)
                // After forwarding the node's callback, the result is always true.
                java.lang.Boolean.TRUE
            }
            22 -> (this.target as Function0<*>).invoke()
            else -> {
                val throwable = p1 as Throwable
                val context = this.target
                val dataSource = context as ArticleRepository
                val brandRaw = dataSource.environment

                // Unlike the campaign mapping, only 404 counts as not found here, and nothing is
                // logged.
                val articleException: Throwable = if (throwable is NetworkException) {
                    throwable
                } else if (throwable is HttpException && throwable.code() == 404) {
                    ArticleNotFoundDomainException()
                } else {
                    UnknownPdpDomainException(throwable)
                }
                ApiCall.error(articleException)
            }
        }
    }
}
