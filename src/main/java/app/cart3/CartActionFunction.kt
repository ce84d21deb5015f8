package app.cart3

import cart.CartArticle
import cart.CartExperiments
import cart.CartTimerEvent
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp

// Callbacks of CartManager; caseIndex selects the action to run.
class CartActionFunction(
    val owner: CartManager,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 must be an Int here, or the cast throws ClassCastException.
                val remainingSeconds = p1 as Int
                val cartDetails = owner.cartDetails
                CartTimerEvent(
                    remainingSeconds,
                    currentValidNotification = when {
                        // 120 seconds gives the first notification, 30 gives the second; above 300
                        // or at 0 and below, none.
                        remainingSeconds > 5 * 60 -> CartEvent.None
                        remainingSeconds > 60 -> CartEvent.CartFirstNotificationDue
                        remainingSeconds > 0 -> CartEvent.CartSecondNotificationDue
                        else -> CartEvent.None
                    },
                    articleCount = cartDetails?.totalCount ?: 0,
                    articles = ArrayList((cartDetails?.campaigns ?: emptyList()).map { it.items }.flatten()
                        .map { it.configSku }
                        .map { id -> CartArticle(configSku = id) }),
                    cartType = cartDetails?.cartType,
                )
            }
            1 -> {
                // A null throwable makes !! throw NullPointerException.
                val throwable = p1 as Throwable?
                owner.watchdog.error("error running cart timer", throwable!!)
            }
            2 -> {
                val isKeepArticlesInCartM1Enabled = p1 as Boolean
                val api = owner.cartApi
                api.service.deleteCart(api.baseUrl + "/cart", isKeepArticlesInCartM1Enabled, CartTraceOp.DELETE_CART)
            }
            3 -> {
                val isKeepArticlesInCartM1Enabled = p1 as Boolean
                val api = owner.cartApi
                // The same flag goes to the request and into the mapped CartExperiments.
                api.service.getCart(api.baseUrl + "/cart", isKeepArticlesInCartM1Enabled, CartTraceOp.GET_CART)
                    .map { response ->
                        CartMapper(
                            owner.timeFactory,
                            owner.imageUrlResolver,
                            owner.benefitConverter,
                        ).toCartSummary(response, CartExperiments(isKeepArticlesInCartM1Enabled))
                    }
            }
            4 -> {
                val throwable = p1 as Throwable
                owner.errorMapper.mapError(throwable)
            }
            else -> {
                // Every caseIndex outside 0 to 4 lands here, and p1 must be a Throwable.
                val throwable = p1 as Throwable
                owner.watchdog.error("error saving cart in db", throwable)
            }
        }
    }
}
