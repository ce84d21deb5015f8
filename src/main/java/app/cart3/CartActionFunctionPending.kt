package app.cart3

import cart.CartExperiments
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp

// CartActionFunction cases 2 to 4 (cart10): only case 0 is built (BottomBarPresenter's cart timer event); these
// read another CartManager generation (cartApi.service/baseUrl, imageUrlResolver, benefitConverter, errorMapper). Parked text.
abstract class CartActionFunctionPending : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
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
            else -> throw IllegalStateException()
        }
    }
}
