/*
 * Acts as one callable whose caseIndex picks a step of the cart pipeline. Cases 0 to 2 and 5 turn
 * an error into a failed Single through toCartDomainException. Case 3 extends the remote cart and
 * then reloads it, and case 4 fetches the cart from the API. Any other case logs a failed
 * recent-item removal to the watchdog.
 */
package app.cart3

import androidx.compose.runtime.d0_2
import app.cart3.CartErrors.toCartDomainException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.Single
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp

class CartEventHandler(
    val owner: CartRepository,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? { when (caseIndex) { 0, 1, 2 -> { val error = o as Throwable;
        return error.toCartDomainException<Any>()} 3 -> { val isKeepArticlesInCartM1Enabled = o as Boolean;
        val repository = owner;
        val cartApi = repository.cartApi as CartApi;
        val booleanValue = isKeepArticlesInCartM1Enabled;
        val extendCart = cartApi.extendCart();
        val cartDetails = repository.reloadCart();
        val cartAfterExtend = extendCart.andThen(cartDetails);
        // Failures of the extend-then-reload chain go through case 1. They are mapped to cart
        // domain exceptions before doOnError hands them to onCartUpdateError.
        val errorHandler = CartEventHandler(repository, 1);
        @Suppress("UNCHECKED_CAST")
        val resumed = cartAfterExtend.onErrorResumeNext { error: Throwable -> errorHandler(error) as Single<CartDetails> };
        return resumed.doOnError((repository.cartService as CartManager)::onCartUpdateError)} 4 -> { val isKeepArticlesInCartM1Enabled = o as Boolean;
        val cartApi = owner.cartApi as CartApi;
        val booleanValue = isKeepArticlesInCartM1Enabled;
        // The flag passed into case 4 is forwarded as the second request argument, with the trace
        // operation GET_CART.
        return cartApi.api.getCart(d0_2.i(cartApi.getApiBaseUrl(), "/cart"), booleanValue, CartTraceOp.GET_CART)} 5 -> { val error = o as Throwable;
        val config = owner.config;
        return error.toCartDomainException<Any>()} else -> { val error = o as Throwable;
        (owner.watchdog as Watchdog).error("Error removing recent cart item", error);
        return Unit} } } }
