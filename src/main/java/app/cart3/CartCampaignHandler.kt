package app.cart3

import app.order3.FragmentLambda
import de.fenrorel.lounge.cart.data.CartApi
import io.reactivex.Single
import io.reactivex.functions.Function

class CartCampaignHandler(
    val owner: CartRepository,
    val sku: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * The input is always cast to Boolean. Case 0 deletes sku from the remote cart (the only case
     * built: ClickActionListener's SkuAction); the other cases' countForSku is parked.
     */
    override fun invoke(o: Any?): Any? { val isKeepArticlesInCartM1Enabled = o as Boolean;
        when (caseIndex) { 0 -> { val repository = owner;
        val cartApi = repository.cartApi as CartApi;
        val simpleSku = sku;
        // One item of the simple is removed from the remote cart (the flag has no request field in this CartApi).
        val deleteItem = cartApi.removeItemFromCart(simpleSku);
        val cartDetails = repository.cartFlow();
        val cartAfterDelete = deleteItem.andThen(cartDetails);
        // Errors go through FragmentLambda 25 and then the cart manager's onCartUpdateError.
        val errorHandler = FragmentLambda(25, repository);
        @Suppress("UNCHECKED_CAST")
        val resumed = cartAfterDelete.onErrorResumeNext(Function { error: Throwable -> errorHandler.invoke(error) as Single<CartDetails> });
        val cartService = repository.cartService as CartManager;
        return resumed.doOnError { cartService.onCartUpdateError(it) }} }
        return Unit } }
