package app.cart3

import androidx.compose.runtime.d0_2
import app.config.CallbackAdapter
import app.cart3.CartErrors.toCartDomainException
import app.async.DispatchingFunction
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp

/**
 * One class serves several callbacks; caseIndex picks the branch, and each branch casts its input
 * to a different type.
 */
class CartEventHandler(
    val owner: CartRepository,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Cases 0 to 2 all map the error through owner.result.mapError.
     */
    override fun invoke(o: Any?): Any? { when (caseIndex) { 0, 1, 2 -> { val error = o as Throwable;
        return owner.result.mapError(error)} 3 -> { val isKeepArticlesInCartM1Enabled = o as Boolean;
        val repository = owner;
        val cartApi = repository.service as CartApi;
        val booleanValue = isKeepArticlesInCartM1Enabled;
        val extendCart = cartApi.api.extendCart(d0_2.i(cartApi.apiBaseUrl, "/cart"), booleanValue, CartTraceOp.EXTEND_CART);
        val cartDetails = repository.cartDetailsFlow();
        val cartAfterExtend = pi.p_2(cartDetails, extendCart);
        // A case-1 handler and the presenter's onCartUpdateError are attached to the combined
        // call.
        val errorHandler = CartEventHandler(repository, 1);
        val errorAdapter = CallbackAdapter(22, errorHandler);
        val resumed = ui.i_2(cartAfterExtend, errorAdapter, 2);
        val onCartUpdateError = DispatchingFunction(1, repository.cartService, CartPresenter::class.java, "onCartUpdateError", "onCartUpdateError\$app_loungeExternalRelease(Ljava/lang/Throwable;)V", 0, 29);
        val errorConsumer = CallbackAdapter(23, onCartUpdateError);
        return ui.g_2(resumed, errorConsumer, 0)} 4 -> { val isKeepArticlesInCartM1Enabled = o as Boolean;
        val cartApi = owner.service as CartApi;
        val booleanValue = isKeepArticlesInCartM1Enabled;
        return cartApi.api.getCart(d0_2.i(cartApi.apiBaseUrl, "/cart"), booleanValue, CartTraceOp.GET_CART)} 5 -> { val error = o as Throwable;
        val config = owner.config;
        // Indexes above 5 land in the else branch, where the error is only logged and Unit
        // returned, so it is not rethrown.
        return error.toCartDomainException()} else -> { val error = o as Throwable;
        owner.watchdog.error("Error removing recent cart item", error);
        return Unit} } } }
