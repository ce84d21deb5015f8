package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.ui.util.HiddenCampaignUtil
import de.fenrorel.lounge.util.JsonConverter
import io.reactivex.Single
import io.reactivex.functions.Action

/**
 * Each public call passes a fresh cart to cartService.onCartUpdate on success. On failure, the
 * error is reported after it has been mapped, so listeners see the mapped exception.
 */
class CartDataSource(
    private val cartApi: CartApi,
    cartService: CartService,
    private val converter: CartDomainConverter,
    private val jsonConverter: JsonConverter,
    private val hiddenCampaignUtil: HiddenCampaignUtil,
) {

    // We need a concrete implementation of CartService here
    private val cartService = cartService as CartServiceImpl

    /**
     * Extend cart (extend reservations)
     */
    fun extendCart(): Single<CartDomainModel> = cartApi.extendCart()
        .andThen(getCartInternal())
        .onErrorResumeNext(GetCartErrorMapper(jsonConverter))
        .doOnError(cartService::onCartUpdateError)

    /**
     * Remove simple SKU from cart
     *
     * @param sku
     * @param onNext runs once the items were removed, before the cart is reloaded
     */
    fun removeFromCart(sku: String, onNext: Action): Single<CartDomainModel> =
        cartApi.removeAllItemsFromCart(sku)
            .doOnComplete(onNext)
            .andThen(getCartInternal())
            .onErrorResumeNext(GetCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)

    /**
     * Remove other simple SKU  and add up to cart
     *
     * @param existingSimpleSku  sku to be removed
     * @param newSimpleSku       sku to be added instead
     * @param configSku          configurable sku
     * @param campaignIdentifier campaignIdentifier
     * @param quantity           quantity to add to cart
     */
    fun replaceSize(
        existingSimpleSku: String,
        newSimpleSku: String,
        configSku: String,
        campaignIdentifier: String,
        quantity: Int,
    ): Single<CartDomainModel> = cartApi.removeAllItemsFromCart(existingSimpleSku)
        .toSingleDefault(true)
        .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
        .doOnError(cartService::onCartUpdateError)
        .flatMap { addToCart(newSimpleSku, configSku, campaignIdentifier, quantity, null) }

    /**
     * Remove one item of simple sku
     *
     * @param sku sku to be remove from cart
     */
    fun decreaseQuantity(sku: String): Single<CartDomainModel> =
        cartApi.removeItemFromCart(sku)
            .andThen(getCartInternal())
            .onErrorResumeNext(GetCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)

    /**
     * Add one item by simple sku
     *
     * @param simpleSku  sku to be add to cart
     * @param configSku  config sku
     * @param campaignId campaignId
     */
    fun increaseQuantity(simpleSku: String, configSku: String, campaignId: String): Single<CartDomainModel> {
        val addToCartRequestParams = AddToCartRequestParams().apply {
            this.simpleSku = simpleSku
            this.configSku = configSku
            // Read on every call, so the request carries the keys that are current when it is
            // built.
            this.hiddenEventSecret = hiddenCampaignUtil.getFormattedKeys()
            this.campaignIdentifier = campaignId
        }

        // Unlike addToCart, no quantity is set here. The response already holds the updated cart,
        // so no second getCart call is needed.
        return cartApi.addItemToCart(addToCartRequestParams).map(converter)
            .doOnSuccess(cartService::onCartUpdate)
            .onErrorResumeNext(AddToCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)
    }

    /**
     * Add simple sku to cart
     *
     * @param simpleSku           sku to be added to cart
     * @param configSku           configSku
     * @param campaignIdentifier  campaignId
     * @param quantity            quantity to add to cart
     * @param recoTrackingParam   reco tracking param of source product
     */
    fun addToCart(
        simpleSku: String,
        configSku: String,
        campaignIdentifier: String,
        quantity: Int,
        recoTrackingParam: String?,
    ): Single<CartDomainModel> {
        // recoTrackingParam may be null; replaceSize always passes null.
        val addToCartRequestParams = AddToCartRequestParams().apply {
            this.simpleSku = simpleSku
            this.configSku = configSku
            this.campaignIdentifier = campaignIdentifier
            this.quantity = quantity
            this.hiddenEventSecret = hiddenCampaignUtil.getFormattedKeys()
            this.recoTrackingParam = recoTrackingParam
        }

        // onCartUpdateError runs after AddToCartErrorMapper, so it receives the mapped error, not
        // the raw API failure.
        return cartApi.addItemToCart(addToCartRequestParams).map(converter)
            .doOnSuccess(cartService::onCartUpdate)
            .onErrorResumeNext(AddToCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)
    }

    /**
     * Add a simple sku to cart, ignoring the API exception code 506
     *
     * @param simpleSku  sku to be added to cart
     * @param configSku  config SKU to be added to cart
     * @param campaignId campaignId
     * @param quantity   quantity to add to cart
     */
    fun addAdditionalSizeToCart(
        simpleSku: String,
        configSku: String,
        campaignId: String,
        quantity: Int,
    ): Single<CartDomainModel> {
        // Same as addToCart except for the ignored exception code, and no recoTrackingParam is
        // sent.
        val addToCartRequestParams = AddToCartRequestParams().apply {
            this.simpleSku = simpleSku
            this.configSku = configSku
            this.campaignIdentifier = campaignId
            this.hiddenEventSecret = hiddenCampaignUtil.getFormattedKeys()
            this.quantity = quantity
            // Only this path asks the API to ignore exception code 506; all other add calls leave
            // ignoreExceptionCodes unset.
            this.ignoreExceptionCodes = intArrayOf(506)
        }

        return cartApi.addItemToCart(addToCartRequestParams).map(converter)
            .doOnSuccess(cartService::onCartUpdate)
            .onErrorResumeNext(AddToCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)
    }

    /**
     * @return cart
     */
    fun getCart(): Single<CartDomainModel> =
        cartApi.getCart().map(converter)
            .doOnSuccess(cartService::onCartUpdate)
            .onErrorResumeNext(GetCartErrorMapper(jsonConverter))
            .doOnError(cartService::onCartUpdateError)

    /**
     * Errors are not mapped here: each caller maps them and reports them to cartService once, at
     * the end of its whole chain.
     */
    private fun getCartInternal(): Single<CartDomainModel> =
        cartApi.getCart().map(converter)
            .doOnSuccess(cartService::onCartUpdate)
}
