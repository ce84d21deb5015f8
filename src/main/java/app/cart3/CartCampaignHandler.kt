package app.cart3

import androidx.compose.runtime.d0_2
import app.order3.FragmentLambda
import app.async.DispatchingFunction
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp

class CartCampaignHandler(
    val owner: CartRepository,
    val sku: String,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * The input is always cast to Boolean. Case 0 deletes sku from the remote cart; any other
     * index calls countForSku only when the flag is false.
     */
    override fun invoke(o: Any?): Any? { val isKeepArticlesInCartM1Enabled = o as Boolean;
        when (caseIndex) { 0 -> { val repository = owner;
        val cartApi = repository.service as CartApi;
        val booleanValue = isKeepArticlesInCartM1Enabled;
        val simpleSku = sku;
        // sku is appended as-is to the items path.
        val deleteItem = cartApi.api.deleteItem(d0_2.j(cartApi.apiBaseUrl, "/cart/items/", simpleSku), booleanValue, CartTraceOp.DELETE_ITEM);
        val cartDetails = repository.cartDetailsFlow();
        val cartAfterDelete = pi.p_2(cartDetails, deleteItem);
        // Errors go through FragmentLambda 25 and then the presenter's onCartUpdateError.
        val errorHandler = FragmentLambda(25, repository);
        val errorAdapter = CartCallbackAdapter(12, errorHandler);
        val resumed = ui.i_2(cartAfterDelete, errorAdapter, 2);
        val onCartUpdateError = DispatchingFunction(1, repository.cartService, CartPresenter::class.java, "onCartUpdateError", "onCartUpdateError\$app_loungeExternalRelease(Ljava/lang/Throwable;)V", 0, 28);
        val errorConsumer = CartCallbackAdapter(13, onCartUpdateError);
        return ui.g_2(resumed, errorConsumer, 0)} else -> { if (!isKeepArticlesInCartM1Enabled) {
        owner.database.countForSku(sku, false)};
        return Unit} } } }
