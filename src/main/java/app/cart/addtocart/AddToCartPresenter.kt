/*
 * Adds the chosen size of an article to the cart, then decides what the screen shows and which
 * tracking events go out. addToCart picks a sku, loads the article's tracking params once if they
 * are still missing, and sends the add request through the cart repository, which pairs it with
 * experiments and maps it to a cart summary. On success, handleCartUpdate either opens a delivery
 * promise dialog or hands over to showAddToCartResult, and then sends the price, cart change and
 * add-to-cart events. On failure, addToCartError sends a recoverable size conflict to a fit info
 * dialog, tracks out-of-stock items and finishes the view with an error message. The params and
 * source fields must be set before addToCart runs, and the article field carries the loaded
 * tracking params from the request to the tracking steps.
 */
package app.cart.addtocart

import androidx.collection.ArrayMap
import androidx.core.os.bundleOf

import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.data.CartStorage
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import de.fenrorel.lounge.cart.domain.CartDomainException
import de.fenrorel.lounge.cart.domain.OutOfStockCartDomainException
import de.fenrorel.lounge.cart.domain.RecoverableSizeConflictCartDomainException
import app.cart.tracing.AddItemTraceOp
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import de.fenrorel.lounge.tracking.ga.ErrorType
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.gtm.CartChangeType

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import abtesting.assignment.AbTestController
import app.enummap.ArticleRepository
import app.cart3.CartDetails
import app.cart3.CartRepository
import app.cart3.CartMapper
import app.cart3.CartManager
import app.cart3.CartErrors.toCartDomainException
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import app.enums.ArticleTracker
import deliveryinfo.toDeliveryPromiseInfo
import cart.support.AuthToken2
import app.cart.popup.DeliveryPromiseDialogFragment
import app.cart.popup.PromiseTracker
import app.customer.sync.AddToCartEvent as AddToCartGaEvent
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent as ScreenViewGaEvent
import app.tracking5.GtmCartChangeEvent as CartChangeGtmEvent
import app.tracking5.GtmCartItemUnavailableEvent as ItemUnavailableGtmEvent
import app.tracking5.GtmScreenView as ScreenViewGtmEvent
import app.bridge.MultiTypeHolder
import app.coroutines3.LocaleProvider
import app.ui.base.BasePresenter
import app.article.ui.ProductElementMapper as ProductElementMapper2
import recommendation.recommendationType
import minonia.MinoNiaSizeUiModel as FitInfo
import minonia.MinoNiaFitInfoParams
import app.dordalix.MinoNiaFitInfoFragment
import app.parcel.sizes.PdpUiModel
import app.pdp.experiments.ProductDetails
import app.ui.model2.SingleValueAttributeUiModel as SimpleSize
import android.os.Parcelable
import kotlinx.coroutines.rx2.await
import app.tracking.TrackingEvents
import app.text.formatString

/**
 * Several collaborators are reached through casts: view becomes AddToCartView or
 * AddToCartFragment, and the repository's converter and cartService become CartMapper and
 * CartManager. Any other implementation therefore throws ClassCastException at the point of use.
 */
class AddToCartPresenter(
    val cartInteractor: CartRepository,
    val articleRepository: ArticleRepository,
    val schedulers: ProductElementMapper2,
    val cartStorage: CartStorage,
    val cartTracker: ArticleTracker,
    val localeProvider: LocaleProvider,
    val priceFormatter: AuthToken2,
    val dialogNavigator: PromiseTracker,
    val multiSizeTracker: TrackingEvents,
    val abTestController: AbTestController,
    val fitInfoRepository: DataHolder,
    val fitInfoMapper: SkuLabelFormatter,
    val cartManagerHolder: MultiTypeHolder
) : BasePresenter() {

    /**
     * Null until fetchArticle succeeds. addToCart loads the article only while this is null, so
     * later calls on the same presenter reuse the stored params.
     */
    var article: AddToCartTrackingParams? = null
    /**
     * Read by nearly every method, so it must be assigned first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var params: AddToCartParams
    /**
     * Reset to false when the article load fails or the add request succeeds.
     */
    var isPending = false
    /**
     * Passed with every addItem call, so it must be set before addToCart.
     */
    lateinit var source: AddItemTraceOp.RequestSource

    fun addToCart(isSizeSelectionOverlay: Boolean) {
        // The selected simple sku wins over the one-size sku. Example: simpleSku null and
        // oneSizeSimple "A1" gives "A1".
        val sku = if (params.simpleSku != null) params.simpleSku else params.oneSizeSimple
        // With neither sku there is nothing to add, so the size picker opens in non-standalone
        // mode and no request is sent.
        if (sku == null) {
            (view as AddToCartView).showSizePicker(standaloneMode = false)
            return
        }
        // On the first call the load and the request are chained, so article is assigned before
        // handleCartUpdate reads it for tracking.
        if (article == null) {
            subscribeSingle(
                fetchArticle(params.configSku)
                    .doOnSuccess { article = it }
                    .doOnError { isPending = false }
                    .flatMap { addToCartRequest(sku, isSizeSelectionOverlay) },
                { handleCartUpdate(it, isSizeSelectionOverlay) },
                ::addToCartError
            )
            return
        }
        // The article is already known, so the request goes out directly.
        subscribeSingle(
            addToCartRequest(sku, isSizeSelectionOverlay),
            { handleCartUpdate(it, isSizeSelectionOverlay) },
            ::addToCartError
        )
    }

    /**
     * The size selection overlay flag becomes a one-element int array in the request params, and
     * null otherwise. After the mapped summary arrives, CartManager is told of the update before
     * isPending is reset. Any error is replaced through toCartDomainException before
     * onCartUpdateError sees it, so that handler and addToCartError both receive the mapped error.
     */
    fun addToCartRequest(sku: String, isSizeSelectionOverlay: Boolean) =
        cartInteractor.zipWithExperiments(
            cartInteractor.addItem(
                AddToCartRequestParams(
                    sku,
                    params.configSku,
                    params.campaignId,
                    params.quantity,
                    if (isSizeSelectionOverlay) intArrayOf(506) else null,
                    params.recoTrackingParam
                ),
                source
            ),
            (cartInteractor.converter as CartMapper)::toCartSummary
        )
            .doOnSuccess((cartInteractor.cartService as CartManager)::onCartUpdate)
            .onErrorResumeNext { error: Throwable -> error.toCartDomainException() }
            .doOnError((cartInteractor.cartService as CartManager)::onCartUpdateError)
            .doOnSuccess { isPending = false }

    fun handleCartUpdate(cartItems: CartDetails, showMultiSizeSnack: Boolean) {
        // Every item of every campaign in the summary, in campaign order and then item order.
        val domainItems = cartItems.campaigns
            .flatMap { it.items }

        // Each cart item is keyed to its delivery promise, which may be null.
        val domainItemMap = domainItems
            .associateWith { article ->
                priceFormatter.toDeliveryPromise(article.deliveryPromiseType, null)
            }

        // The first promise in item order that has delivery promise info, rather than a computed
        // maximum.
        val maxDeliveryPromise = domainItemMap.values.firstOrNull { price ->
            price?.toDeliveryPromiseInfo() != null
        }

        when {
            // The dialog path is taken only when such a promise exists and
            // shouldShowDeliveryPromiseDialog returns false for its type. In every other case the
            // plain result is shown, carrying the caller's multi-size flag.
            maxDeliveryPromise != null && !cartStorage.shouldShowDeliveryPromiseDialog(maxDeliveryPromise.type) -> {
                // Only items with both a start and an end delivery date can take part in the date
                // comparison.
                val mapByMaxDeliveryPriceCurrency = domainItemMap
                    .filter { (item, _) ->
                        item.deliveryDateToInMillis != null && item.deliveryDateFromInMillis != null
                    }

                // With no dated items, the plain result is shown without the multi-size snack.
                if (mapByMaxDeliveryPriceCurrency.isEmpty()) {
                    showAddToCartResult(false)
                } else {
                    // The dated items whose promise type equals the chosen promise's type.
                    val sameCurrencyPriceMap = mapByMaxDeliveryPriceCurrency.filter { (_, price) ->
                        maxDeliveryPromise.type == price?.type
                    }

                    // The latest end date among the matching items, or -1 when none match.
                    val earliestDeliveryPromise = sameCurrencyPriceMap
                        .maxOfOrNull { (cartItem, _) -> cartItem.deliveryDateToInMillis ?: -1L } ?: -1L

                    // The latest start date and, below, the latest end date, both taken across all
                    // dated items regardless of type.
                    val farthestLatestDeliveryPromise = mapByMaxDeliveryPriceCurrency.keys
                        .maxOf { it.deliveryDateFromInMillis ?: -1L }

                    val mostDistantDeliveryPromise = mapByMaxDeliveryPriceCurrency.keys
                        .maxOf { it.deliveryDateToInMillis ?: -1L }

                    // The dialog appears only when some dated item ends later than every matching
                    // item. Example: matching items end at 100 and another item ends at 200, so
                    // 200 > 100 and the dialog is shown; if every item ends at 100, the plain
                    // result is shown instead.
                    if (mostDistantDeliveryPromise > earliestDeliveryPromise) {
                        // Dates are formatted in the display locale, falling back to the device
                        // default when that is null.
                        val locale = localeProvider.displayLocale ?: Locale.getDefault()
                        maxDeliveryPromise.toDeliveryPromiseInfo()?.let { minimumDeliveryConfig ->

                            val format = resourceProvider.getString(minimumDeliveryConfig.messageRes)
                            // The message resource receives the latest start date and then the
                            // latest end date, each formatted as day and full month name.
                            val message = formatString(
                                format,
                                SimpleDateFormat("dd MMMM", locale).format(farthestLatestDeliveryPromise),
                                SimpleDateFormat("dd MMMM", locale).format(mostDistantDeliveryPromise)
                            )

                            // The dialog is shown on the parent fragment manager with a fixed tag,
                            // and no success result is shown in this branch.
                            val fragment = view as AddToCartFragment
                            val deliveryPromiseType = maxDeliveryPromise.type
                            val dialog = DeliveryPromiseDialogFragment()
                            dialog.message = message
                            dialog.icon = minimumDeliveryConfig.icon
                            dialog.deliveryPromiseType = deliveryPromiseType
                            dialog.show(fragment.parentFragmentManager, "cart_delivery_dialog")
                        }

                    } else {
                        showAddToCartResult(false)
                    }
                }
            }
            else -> showAddToCartResult(showMultiSizeSnack)
        }

        // Tracking runs only once article params exist. The local copy allows smart casting of the
        // mutable field.
        val tracking = article
        if (tracking != null) {
            // The joined value is passed as the price argument of the cart change event.
            val price = ArticleTracker.run { tracking.joinNonEmpty() }
            val bundle = ArticleTracker.createArticleBundle(params, tracking)
            val configSku = params.configSku
            val trackedPrice = tracking.salePriceInCents
            // The sale price in cents is sent together with the config sku.
            cartTracker.sendPriceEvent(trackedPrice, configSku)

            val articleSource = params.articleSource
            val isBestDeals = articleSource == ArticleSource.BEST_DEALS
            val isPopularNearYou = articleSource == ArticleSource.POPULAR_NEAR_YOU
            val isBrandReco = articleSource == ArticleSource.PDP_BRAND_RECO
            val isSearchCatalog = articleSource == ArticleSource.SEARCH_CATALOG
            val isTopDealsCarousel = articleSource == ArticleSource.TOP_DEALS_CAROUSEL
            val isSuggestedBrand = articleSource == ArticleSource.SUGGESTED_BRAND
            val isSimilarArticleReco = articleSource == ArticleSource.PDP_SIMILAR_ARTICLE_RECO
            val isSemanticCarousel = articleSource == ArticleSource.SEMANTIC_ARTICLES_CAROUSEL

            // every origin of the article contributes its own bit to the stored flags
            val originStore = cartTracker.cartItemsWithTraits
            // Each origin owns its own power of two, and 1 and 4 are never set here. Example: a
            // cross-campaign filter article from best deals stores 2 or 16 = 18.
            var flags = 0
            // Each pair ORs in its bit when its condition holds and adds 0 otherwise, so the order
            // of the list does not change the result.
            for ((enabled, flag) in listOf(
                params.isCrossCampaignFilter to 2,
                params.isCrossBrandFilter to 8,
                isBestDeals to 16,
                isPopularNearYou to 32,
                isBrandReco to 64,
                isSearchCatalog to 128,
                isTopDealsCarousel to 256,
                isSuggestedBrand to 512,
                isSimilarArticleReco to 1024,
                isSemanticCarousel to 2048
            )) {
                flags = flags or if (enabled) flag else 0
            }
            // The map is written only when at least one origin applies. A zero result leaves any
            // earlier value for this sku untouched.
            if (flags != 0) {
                originStore.flagsBySku[configSku] = flags
            }

            val referenceIds = originStore.sourceIds
            val referenceId = tracking.carouselTopicId
            // The reference id is stored per sku, or removed when the article has no carousel
            // topic, so an earlier id for the same sku is not kept.
            if (referenceId == null) {
                referenceIds.remove(configSku)
            } else {
                referenceIds[configSku] = referenceId
            }

            val product = ArticleTracker.run { params.toArticleModel(tracking) }
            val eventTracker = cartTracker.trackingBus
            eventTracker.track(
                CartChangeGtmEvent(
                    tracking.screenView,
                    CartChangeType.Add,
                    price,
                    cartTracker.localeProvider.getCurrencyCode(),
                    product,
                    bundle
                )
            )

            // The first matching case wins. Onboarding recommendation beats item recommendation,
            // and both beat the source-based cases; recent articles and the last expired cart both
            // map to last seen.
            val element = when {
                tracking.isOnboardingRecommended -> EventElement.ONBOARDING_RECOMMENDATION_SIZE
                tracking.isItemRecommended -> EventElement.RECOMMENDED_SIZE
                articleSource == ArticleSource.RECENT_ARTICLE -> EventElement.LAST_SEEN
                articleSource == ArticleSource.LAST_EXPIRED_CART -> EventElement.LAST_SEEN
                articleSource.recommendationType() != null -> EventElement.RECOMMENDATION
                else -> EventElement.SIZE_SELECTION
            }
            val context = cartTracker.getEventContext(params)
            val screenName = tracking.screenView
            // Known screen view strings map to their screen names. Any other value is logged to
            // the watchdog and tracked as the product page.
            val names = when (screenName) {
                "app.screen.lastSeen" -> ScreenNames.LAST_SEEN
                "app.screen.pdp" -> ScreenNames.PDP
                "app.screen.cartOverview" -> ScreenNames.CART
                "app.screen.catalog" -> ScreenNames.CATALOG
                else -> {
                    cartTracker.watchdog.error("Unknown screen view for AddToCart tracking: $screenName")
                    ScreenNames.PDP
                }
            }
            val currency = cartTracker.localeProvider.getCurrencyCode()
            // Cents become currency units. Example: 1999 gives 19.99.
            val value = trackedPrice / 100.0
            // The event context is looked up a second time for the item that is built here.
            val items = listOf(cartTracker.itemMapper.createItem(tracking, params, cartTracker.getEventContext(params)))
            // The top deals id is attached only for the top deal carousel context.
            val topDealsId = if (context == EventContext.TOP_DEAL_CAROUSEL) cartTracker.topDealsConfig.id else null
            eventTracker.track(
                AddToCartGaEvent(context, element, names, value, currency, topDealsId, tracking.carouselTopicId, items)
            )
        }
    }

    /** The article as the product page shows it, loaded and mapped as the product page does. */
    fun fetchArticle(sku: String) =
        articleRepository.loadArticle(params.campaignId, sku, null, null)
            .map { schedulers.createElementState(ProductDetails(it, params.campaignId, campaignName = params.campaignName)) }
            .map { it.trackingParams }

    /** The article's measure description lines, which the fit info screen shows beside the sizes. */
    suspend fun ArticleRepository.fetchSimples(campaignId: String, configSku: String): List<Parcelable> =
        loadArticle(campaignId, configSku, null, null).await()
            .let { schedulers.createElementState(ProductDetails(it, campaignId, campaignName = params.campaignName)) }
            .pdpMeasureUiModel?.description?.attributes.orEmpty()

    /**
     * Null tracking and campaign names become empty strings. This screen knows no campaign
     * categories and no recommendation source.
     */
    val PdpUiModel.trackingParams
        get() = AddToCartTrackingParams(
            screenView = params.screenView,
            screenName = params.screenName,
            productName = trackingName.orEmpty(),
            campaignName = params.campaignName.orEmpty(),
            originalPriceInCents = originalPriceInCents,
            salePriceInCents = salePriceInCents,
            brand = brand,
            brandCode = brandCode,
            category = category,
            categoryId = categoryId,
            gender = gender,
            articleSource = params.articleSource,
            parentCatgories = null,
            childCategories = null,
            onlyFewLeftShown = params.onlyFewLeftShown,
            hasProductVideo = video != null,
            simplesSizeAvailability = simplesSizeAvailability,
            isSustainable = isSustainable,
            hasTestMedia = false,
            hasMoreColors = hasMoreColors,
            isItemRecommended = false,
            isOnboardingRecommended = false,
            isSupplierSizeAvailable = isSupplierSizeAvailable,
            energyLabel = gpsrPdpUiModel?.energyLabelInfoUiModel?.energyEfficiencyClass?.name
        )

    /**
     * Domain errors are handled first, then other errors. Every path except the size conflict ends
     * by finishing the view with a mapped error message.
     */
    fun addToCartError(error: Throwable) {
        if (error is CartDomainException) {
            when (error) {
                is RecoverableSizeConflictCartDomainException -> {
                    // A recoverable size conflict loads the article's measure lines on
                    // dispatchers.context and then shows the conflict dialog with them. If loading
                    // fails, the view finishes with that error instead.
                    subscribeSingle(
                        rxSingle(dispatchers.context) {
                            articleRepository.fetchSimples(params.campaignId, params.configSku)
                        },
                        { simples ->
                            showMultiSizeConflict(getFitInfo(), getMultiSizeFitInfoCase(), getSizeListOrDefault(simples))
                        },
                        { (view as AddToCartView).finishWithError(errorMessageMapper.errorMessage(it)) }
                    )
                    // Returning here keeps the view open while the conflict dialog is prepared.
                    return
                }
                is OutOfStockCartDomainException -> {
                    // Unavailability events are sent only if article params were loaded. Either
                    // way the code falls through and finishes the view with the error.
                    article?.let { tracking ->
                        val product = ArticleTracker.run { params.toArticleModel(tracking) }
                        val price = ArticleTracker.run { tracking.joinNonEmpty() }
                        val bundle = ArticleTracker.createArticleBundle(params, tracking)
                        val currency = cartTracker.localeProvider.getCurrencyCode()
                        val eventTracker = cartTracker.trackingBus
                        eventTracker.track(ItemUnavailableGtmEvent(tracking.screenView, price, currency, product, bundle))
                        eventTracker.track(GaEvent(tracking.screenName, ErrorType.CART_ITEM_UNAVAILABLE, null))
                    }
                }
            }
            (view as AddToCartView).finishWithError(errorMessageMapper.errorMessage(error))
            // Returning here stops domain errors from reaching the watchdog log below.
            return
        }
        // Network errors are only shown to the user, while any other non-domain error is also
        // logged.
        if (error !is NetworkException) {
            watchdog.error("error adding article to cart", error)
        }

        (view as AddToCartView).finishWithError(errorMessageMapper.errorMessage(error))
    }

    /**
     * A null or empty list becomes one entry built from the selected size, or from an empty label
     * when that is null.
     */
    fun getSizeListOrDefault(simples: List<Parcelable>?): List<Parcelable> =
        if (!simples.isNullOrEmpty()) {
            // A non-empty list is returned unchanged.
            simples
        } else listOf(SimpleSize(params.selectedSize ?: ""))

    /**
     * With the multi-size flag set, item onboarding is shown, and requireNotNull throws
     * IllegalArgumentException if the onboarding key is missing.
     */
    fun showAddToCartResult(showMultiSizeSnack: Boolean) {
        if (showMultiSizeSnack) {
            (view as AddToCartView).showItemOnboarding(requireNotNull(params.itemOnboardingKey), showSuccessDialog = true)
        } else {
            // The cart dialog needs both the stored flag and the caller's request. If either is
            // missing, the view finishes with the adapt-quantity warning instead.
            if (cartStorage.shouldShowCartDialog() && params.shouldShowSuccessDialog) {
                // The stored flag is cleared on dispatchers.context before the dialog opens, and
                // the dialog is shown whether that write succeeds or fails.
                rxCompletable(dispatchers.context) {
                    cartStorage.setShowCartDialog(false)
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (view as AddToCartView).showCartDialog() }, { (view as AddToCartView).showCartDialog() })

                val tracking = article
                val campaignLevel1 = tracking?.campaignName
                val campaignLevel2 = tracking?.parentCatgories
                val campaignLevel3 = tracking?.childCategories
                // productCampaign is always present, while each campaign level is added only when
                // it is non-null. The map is then spread into a bundle as key and value pairs.
                val properties = ArrayMap<String, String>(0)
                properties["productCampaign"] = params.campaignId
                if (campaignLevel1 != null) {
                    properties["campaign_level_1"] = campaignLevel1
                }
                if (campaignLevel2 != null) {
                    properties["campaign_level_2"] = campaignLevel2
                }
                if (campaignLevel3 != null) {
                    properties["campaign_level_3"] = campaignLevel3
                }
                val eventTracker = cartTracker.trackingBus
                // The popup is tracked as a screen view in both GTM and GA.
                eventTracker.track(ScreenViewGtmEvent("app.screen.cart.popup", bundleOf(*properties.toList().toTypedArray())))
                eventTracker.track(ScreenViewGaEvent(ScreenNames.ADD_TO_CART_POPUP))
            } else {
                (view as AddToCartView).finishWithWarning(resourceProvider.getString(R.string.lounge_basket_needs_action_notification_content_adapt_quantity_subtitle))
            }
        }
    }

    /**
     * Null and empty fit info items (measureDescriptionElements) select the screen without it.
     */
    fun getMultiSizeFitInfoCase() =
        if (params.measureDescriptionElements.isNullOrEmpty()) {
            MinoNiaFitInfoCase.CONFLICT_SCREEN_NO_FIT_INFO
        } else {
            MinoNiaFitInfoCase.CONFLICT_SCREEN
        }

    /**
     * Null when no size is selected; a missing simple sku becomes an empty string.
     */
    fun getFitInfo() =
        params.selectedSize?.let {
            fitInfoMapper.createSkuOption(params.simpleSku.orEmpty(), it)
        }

    fun showMultiSizeConflict(
        fitInfo: FitInfo?,
        multiSizeFitInfoCase: MinoNiaFitInfoCase,
        simples: List<Parcelable>?
    ) {
        // The conflict is tracked with the config sku before any dialog work starts.
        multiSizeTracker.trackingBus.track(
            GaEvent(params.screenName, EventElement.MULTI_SIZE_CONFLICT, params.configSku)
        )
        // A missing simple sku or selected size becomes an empty string here.
        val selectedSimple = fitInfoMapper.createSkuOption(
            params.simpleSku.orEmpty(),
            params.selectedSize.orEmpty(),
            // Without fit info the size is labelled as the one-size case of the formatter.
            isOneSize = fitInfo == null
        )
        // The arguments are positional, so their order must match the params constructor.
        val fitInfoParams = MinoNiaFitInfoParams(
            multiSizeFitInfoCase,
            selectedSimple,
            params.configSku,
            params.campaignId,
            params.quantity,
            fitInfo,
            params.imageUrl,
            simples
        )
        // The conflict dialog belongs to the fragment's child manager, unlike the delivery dialog,
        // which uses the parent manager.
        val fragment = view as AddToCartFragment
        // fails early when the injected navigator has not been set up
        fragment.sizePickerNavigator
        val dialog = MinoNiaFitInfoFragment()
        dialog.fitInfoParams = fitInfoParams
        // The dialog is tagged with its class's simple name.
        dialog.show(fragment.childFragmentManager, MinoNiaFitInfoFragment::class.java.simpleName)
    }

}
