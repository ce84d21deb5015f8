/*
 * Presenter for a product detail screen: it keeps a PdpViewState, shows a stub model built from
 * navigation data while the full article loads, and then handles size and stock selection,
 * quantity limits, color variants, add to cart, sharing and tracking. Article data flows from
 * pdpDataSource through pdpViewConverter into onModelLoaded, which replaces the state and pushes
 * it to the view with onStateChanged. The injected collaborators and init must be set before
 * attachView, because params and viewState are lateinit. The state is replaced through copy when
 * the model or color list changes, but selection and quantity are changed in place on the model
 * object.
 */
package de.fenrorel.lounge.pdp.ui

import android.graphics.Bitmap
import de.fenrorel.lounge.cart.AddToCartParams
import de.fenrorel.lounge.cart.AddToCartTrackingParams
import de.fenrorel.lounge.catalog.data.model.StockStatus
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.config.FeatureAvailabilityChecker
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.domain.util.FileDataSource
import de.fenrorel.lounge.pdp.domain.PdpDataSource
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.tracking.PdpSuggestionTracker
import de.fenrorel.lounge.pdp.tracking.PdpTracker
import de.fenrorel.lounge.pdp.ui.converter.PdpViewConverter
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.recent.RecentArticlesDataSource
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.text.MessageFormat
import retrofit2.HttpException
import zloungex.ifNull

class PdpPresenter : Presenter<PdpView>() {

    /**
     * This field and the other lateinit collaborators below must be assigned before any method
     * that uses them runs; reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdpDataSource: PdpDataSource

    internal lateinit var pdpViewConverter: PdpViewConverter

    lateinit var tracker: PdpTracker

    lateinit var suggestionTracker: PdpSuggestionTracker

    lateinit var deviceConfigProvider: DeviceConfigProvider

    lateinit var recentArticlesDataSource: RecentArticlesDataSource

    lateinit var featureAvailabilityChecker: FeatureAvailabilityChecker

    internal lateinit var fileDataSource: FileDataSource

    lateinit var appPreferences: AppPreferences

    lateinit var featureToggleService: FeatureToggleService

    /**
     * Only assigned by init, so init must run before attachView or any handler reads it.
     */
    lateinit var viewState: PdpViewState

    /**
     * Replaced with a copy carrying the new sku in onColorSelected, so later detail and stock
     * requests go to the chosen color.
     */
    private lateinit var params: PdpNavigationParams

    /**
     * Recomputed on each stock load and passed into the add-to-cart tracking params.
     */
    private var isLowStockItem: Boolean = false

    /**
     * Both category strings are resolved on the first full screen-view tracking and reused after
     * that; they are fetched again only while either one is still null.
     */
    private var selectedChildCategories: String? = null
    private var selectedParentCategories: String? = null

    /**
     * Without a restored state, a stub model is built from the navigation params so the screen has
     * content at once; a restored state is used as it is.
     */
    fun init(params: PdpNavigationParams, viewState: PdpViewState?) {
        this.params = params

        if (viewState == null) {
            this.viewState = PdpViewState(
                PdpViewModel.createStub(
                    sku = params.sku,
                    title = params.name,
                    brand = params.brand,
                    image = params.mainImageUrl,
                    campaignId = params.campaignId,
                    salePrice = params.price,
                    originalPrice = params.priceOriginal
                ),
                null,
                null
            )
        } else {
            this.viewState = viewState
        }
    }

    /**
     * A missing or stub model triggers a network load; a full restored model is rendered straight
     * away with no request.
     */
    override fun attachView(view: PdpView) {
        super.attachView(view)
        if (viewState.viewModel == null || viewState.viewModel!!.isStub) {
            loadFullState()
        } else {
            view.onStateChanged(viewState)
        }
    }

    fun isTransparentHeaderEnabled(): Boolean {
        return !deviceConfigProvider.isLandscape
    }

    /**
     * Progress stays on until onModelLoaded gets a non-stub model or the load fails.
     */
    private fun loadFullState() {
        view.enableProgress(true)
        subscribe(fetchArticleDetails(), ::onModelLoaded, ::onModelLoadingError)
    }

    /**
     * When the current model is a stub, the stream emits it first and then the API result, so
     * onModelLoaded runs twice: once with the stub, once with the full model.
     */
    private fun fetchArticleDetails(): Observable<PdpViewModel> {
        val viewModel = viewState.viewModel
        val stubViewModel = if (viewModel?.isStub == true) viewModel else null

        val fullViewModelObservable = fetchArticleDetailsFromApi().toObservable()

        return if (stubViewModel != null)
            fullViewModelObservable.startWith(stubViewModel) else fullViewModelObservable
    }

    /**
     * Unlike loadFullState, this emits only the API result and does not show progress first.
     */
    fun refreshArticleDetails() {
        subscribe(fetchArticleDetailsFromApi(), ::onModelLoaded, ::onModelLoadingError)
    }

    private fun fetchArticleDetailsFromApi(): Single<PdpViewModel> {
        return pdpDataSource.getArticleDetail(params.sku, params.campaignId, params.recoTrackingParam)
            .map(pdpViewConverter)
    }

    /**
     * Results for another product are dropped: if the user switched color while a request for the
     * old sku was running, the old response's configSku no longer matches the current model's
     * configSku (compared ignoring case) and is ignored.
     */
    private fun onModelLoaded(newViewModel: PdpViewModel) {
        if (viewState.viewModel != null &&
            !newViewModel.configSku.equals(viewState.viewModel!!.configSku, ignoreCase = true)
        ) {
            return
        }

        viewState = viewState.copy(viewModel = newViewModel)
        view.onStateChanged(viewState)

        // Only a full model is stored in recent articles (skipped when opened from last seen) and
        // tracked. Stock is fetched at once only when the article is available and a size can be
        // picked automatically, that is, it is one-size or size filters were passed in.
        if (!newViewModel.isStub) { // Full view model, not only stub
            if (!params.isFromLastSeen) {
                subscribe(recentArticlesDataSource.put(newViewModel.toRecentItem()), {}, ErrorLogger::logError)
            }

            view.enableProgress(false)
            if (newViewModel.stockStatus == StockStatus.AVAILABLE &&
                (newViewModel.isOneSize || !params.sizeFilters.isNullOrEmpty())) {

                loadStockStatus { simples -> onStockStatusLoaded(simples) }
            }

            trackScreenView()
        } else {
            view.enableProgress(true)
        }

        // These A/B flags are written onto the model object after onStateChanged has already been
        // called with it.
        pdpDataSource.pdpDetailsExpandedAbTest
            .subscribe({ isExpanded -> newViewModel.expandDetailsByDefault = isExpanded }, ErrorLogger::logError)

        pdpDataSource.pdpShippingExpandedAbTest
            .subscribe({ isExpanded -> newViewModel.expandShippingByDefault = isExpanded }, ErrorLogger::logError)
    }

    /**
     * Non-network exceptions go to the watchdog. A 404 is logged and closes the screen; every
     * other error shows a blocking error and turns progress off.
     */
    private fun onModelLoadingError(exception: Throwable) {
        if (exception !is NetworkException) {
            watchdog.sendError(exception)
        }
        val badHttpCode = exception is HttpException && exception.code() == 404
        if (badHttpCode) {
            ErrorLogger.logError(exception)
            view.close()
        } else {
            view.showBlockingError()
            view.enableProgress(false)
        }
    }

    /**
     * Similar articles are merged with the current model by the converter. Progress is turned off
     * on both success and error.
     */
    private fun loadOtherColors() {
        val viewModel = viewState.viewModel!!
        val singleObservable = pdpDataSource.getSimilarArticles(viewModel.campaignId, viewModel.configSku)
            .map { articles: List<PdpDomainModel?> -> pdpViewConverter.convertAndCombineArticles(articles, viewState.viewModel!!) }
        subscribe(singleObservable, {
            onColorsLoadComplete(it)
            view.enableProgress(false)
        }, {
            onError(it)
            view.enableProgress(false)
        })
    }

    private fun onColorsLoadComplete(colorVariants: List<PdpViewModel>) {
        viewState = viewState.copy(colorVariants = colorVariants)
        view.showColors(colorVariants)
    }

    /**
     * With no size chosen yet, stock is loaded and automatic selection is tried with addToCart
     * set; if nothing is auto-selected, onStockStatusLoaded opens the size picker instead.
     */
    fun onAddToCartClicked() {
        val simple = viewState.viewModel?.selectedSimple
        if (simple != null) {
            addItemToCart()
        } else {
            loadStockStatus { simples -> onStockStatusLoaded(simples, addToCart = true) }
        }
    }

    /**
     * Expects a selected simple, at least one image and non-null tracking name, campaign name and
     * price fields on the model, because all of these are read with non-null assertions or index
     * 0.
     */
    private fun addItemToCart() {
        val viewModel = viewState.viewModel
        if (viewModel != null) {
            val selectedSimple = viewModel.selectedSimple!!
            val cartParams = AddToCartParams(
                simpleSku = selectedSimple.simpleSku,
                configSku = viewModel.configSku,
                campaignId = viewModel.campaignId,
                selectedSize = viewModel.selectedSimple?.name,
                selectedColor = viewModel.colorName,
                quantity = viewModel.selectedQuantity,
                recoTrackingParam = viewModel.recoTrackingParam,
                productLabel = viewModel.label,
                imageUrl = viewModel.images[0]
            )

            val trackingParams = AddToCartTrackingParams(
                screenView = TrackingDefinitions.ScreenView.Pdp,
                productName = viewModel.trackingName!!,
                campaignName = viewModel.campaignName!!,
                originalPriceInCents = viewModel.originalPriceInCents!!,
                salePriceInCents = viewModel.salePriceInCents!!,
                discountInCents = viewModel.discountInCents!!,
                brand = viewModel.brand,
                brandCode = viewModel.brandCode,
                category = viewModel.category,
                categoryId = viewModel.categoryId,
                gender = viewModel.gender,
                recoType = params.recoType,
                parentCatgories = selectedParentCategories,
                childCategories = selectedChildCategories,
                isFromLastSeen = params.isFromLastSeen,
                isLowStockItem = isLowStockItem
            )

            view.addItemToCart(cartParams, trackingParams)
        }
    }

    /**
     * Decreases are stored without any bounds check.
     */
    fun onQuantityDecreased(newQuantity: Int) {
        viewState.viewModel!!.selectedQuantity = newQuantity
    }

    /**
     * Checks run in order: first the fixed cap of 5 units, then the size's stock. Both look at the
     * current quantity plus one, not at newQuantity. Example: current 3 with 3 available gives 3 +
     * 1 > 3, so the out-of-stock message shows and the quantity stays 3.
     */
    fun onQuantityIncreased(newQuantity: Int) {
        if (isMaximumQuantityReached()) {
            view.showError(MessageFormat.format(resourceProvider.getString(R.string.cart_error_max_quantity_reached), 5))
            return
        }
        if (isQuantityOutOfStock()) {
            view.showError(MessageFormat.format(resourceProvider.getString(R.string.cart_error_quantity_out_of_stock), viewState.viewModel?.selectedSimple?.availableQuantity))
            return
        }
        viewState.viewModel!!.selectedQuantity = newQuantity
    }

    /**
     * With no selected size, or no known availability, the limit falls back to 5, the same as the
     * fixed cap.
     */
    private fun isQuantityOutOfStock(): Boolean {
        val viewModel = viewState.viewModel
        return (viewModel!!.selectedQuantity + 1 > (viewState.viewModel?.selectedSimple?.availableQuantity ?: 5))
    }

    private fun isMaximumQuantityReached(): Boolean {
        val viewModel = viewState.viewModel
        return (viewModel!!.selectedQuantity + 1 > 5)
    }

    /**
     * Color variants load once and are kept in viewState; later opens reuse the cached list.
     */
    fun onOpenColorDialogClicked() {
        if (viewState.colorVariants == null) {
            view.enableProgress(true)
            loadOtherColors()
        } else {
            view.showColors(viewState.colorVariants!!)
        }
    }

    /**
     * Stock is loaded again on every open, so the picker shows current availability.
     */
    fun onOpenSizeDialogClicked() {
        view.enableProgress(true)
        loadStockStatus { onStockStatusLoaded(it, showSizePicker = true) }
    }

    /**
     * Requires the model to have a non-null simples list. Progress is turned off after success or
     * error.
     */
    private fun loadStockStatus(simplesReceiver: (List<PdpSimpleViewModel>) -> Unit) {
        view.enableProgress(true)
        subscribe(pdpDataSource.getStockStatus(params.sku, viewState.viewModel!!.simples!!), {
            simplesReceiver(it)
            view.enableProgress(false)
        }, {
            onError(it)
            view.enableProgress(false)
        })
    }

    private fun onStockStatusLoaded(
        stockStatusSimples: List<PdpSimpleViewModel>,
        showSizePicker: Boolean = false,
        addToCart: Boolean = false
    ) {
        // An item counts as low stock when any available size has at most 4 units. Example: sizes
        // with 2 available and 10 available gives true.
        isLowStockItem = stockStatusSimples.any {
            it.stockStatus == StockStatus.AVAILABLE && it.availableQuantity <= 4
        }

        if (showSizePicker) {
            openSizePickerDialog(stockStatusSimples, addToCart)
        } else {
            // run returns null when no simple was picked. In that case the picker opens only for
            // an add-to-cart request; otherwise nothing more happens.
            val simpleModel = autoSelectedSimple(stockStatusSimples)
            simpleModel?.run { onSizeSelected(simpleModel, addToCart) }
                .ifNull {
                    if (addToCart) {
                        openSizePickerDialog(stockStatusSimples, addToCart)
                    }
                }
        }
    }

    /**
     * The model's overall stock status is refreshed from the fresh per-size data before the picker
     * is shown.
     */
    private fun openSizePickerDialog(stockStatusSimples: List<PdpSimpleViewModel>, addToCart: Boolean) {
        val viewModel = viewState.viewModel!!
        viewModel.stockStatus = getOverallStockStatus(stockStatusSimples)
        view.showSizes(stockStatusSimples, addToCart)

        if (isLowStockItem) {
            tracker.trackManySizeStockStatusShownEvent()
        }
    }

    /**
     * For multi-size items, a size is chosen only when exactly one available size has a name found
     * in any size filter list. Zero or several matches return null, and null size filters never
     * match. One-size items take the first entry, which throws on an empty list.
     */
    private fun autoSelectedSimple(stockStatusSimples: List<PdpSimpleViewModel>): PdpSimpleViewModel? {
        val viewModel = viewState.viewModel!!
        return if (!viewModel.isOneSize) {
            stockStatusSimples
                .filter { it.stockStatus == StockStatus.AVAILABLE }
                .filter { params.sizeFilters?.values?.any { sizes -> sizes.contains(it.name) } == true }
                .singleOrNull()
        } else {
            stockStatusSimples.first()
        }
    }

    /**
     * Choosing a size clears the "from" price prefix and lowers the quantity to that size's stock.
     * Example: quantity 4 with 2 available becomes 2.
     */
    fun onSizeSelected(simple: PdpSimpleViewModel, addToCart: Boolean = false) {
        val viewModel = viewState.viewModel
        if (viewModel != null) {
            viewModel.selectedSimple = simple
            viewModel.showFromPricePrefix = false
            if (viewModel.selectedQuantity > simple.availableQuantity) {
                viewModel.selectedQuantity = simple.availableQuantity
            }
        }
        view.onStateChanged(viewState)

        if (addToCart) {
            addItemToCart()
        }
    }

    /**
     * AVAILABLE wins over RESERVED, which wins over SOLD_OUT; an empty list gives SOLD_OUT.
     */
    private fun getOverallStockStatus(stockStatusSimples: List<PdpSimpleViewModel>): StockStatus {
        return when {
            stockStatusSimples.any { it.stockStatus == StockStatus.AVAILABLE } -> StockStatus.AVAILABLE
            stockStatusSimples.any { it.stockStatus == StockStatus.RESERVED } -> StockStatus.RESERVED
            else -> StockStatus.SOLD_OUT
        }
    }

    /**
     * Choosing the current color does nothing. Otherwise the variant model is shown right away,
     * then replaced by the refreshed full details, and each cached variant's isSelected flag is
     * updated.
     */
    fun onColorSelected(selectedColor: PdpViewModel) {
        if (selectedColor.configSku == viewState.viewModel!!.configSku) {
            return
        }
        params = params.copy(sku = selectedColor.configSku)
        viewState = viewState.copy(viewModel = selectedColor)

        refreshArticleDetails()
        viewState.colorVariants?.forEach {
            it.isSelected = it.configSku == selectedColor.configSku
        }
        view.onStateChanged(viewState)
    }

    /**
     * The share URL goes on a second line after the message; a null file shares text only.
     */
    internal fun openShareIntent(file: File?) {
        view.enableProgress(false)
        val message = resourceProvider.getString(R.string.pdp_share_message)
        val subject = resourceProvider.getString(R.string.pdp_share_subject)
        val shareMessage = "$message\n${viewState.viewModel!!.shareUrl}"
        view.shareArticle(shareMessage, subject, file)
    }

    /**
     * A loaded image is saved to a file and shared with it. A failed load or a failed save falls
     * back to a text-only share.
     */
    private val imageCallback = object : ImageRequest.Callback {
        override fun onLoadingFailed(imageUri: String) {
            openShareIntent(null)
        }

        override fun onLoadingComplete(imageUri: String, loadedImage: Bitmap) {
            val single = fileDataSource.saveBitmap(loadedImage)
            subscribe(single, ::openShareIntent) {
                ErrorLogger.logError(it)
                openShareIntent(null)
            }
        }
    }

    /**
     * Sharing only starts once the full model has a share URL. imageIndex must be a valid index
     * into images. Without file sharing, text is shared at once with no image download.
     */
    fun prepareImageForSharing(imageIndex: Int) {
        val viewModel = viewState.viewModel
        if (viewModel != null && !viewModel.isStub && viewModel.shareUrl != null) {
            if (!featureAvailabilityChecker.fileSharing()) {
                openShareIntent(null)
            } else {
                view.enableProgress(true)
                ImageRequest.create(viewState.viewModel!!.images[imageIndex], imageCallback).fetch()
            }
        }
    }

    /**
     * Only full models are tracked. Tracking name, prices, stock status and campaign name must be
     * non-null, because they are read with non-null assertions.
     */
    fun trackScreenView() {
        val viewModel = viewState.viewModel
        if (viewModel != null && !viewModel.isStub) {
            if (selectedChildCategories == null || selectedParentCategories == null) {
                selectedChildCategories = tracker.getChildCategory(viewModel.categoryId, viewModel.campaignCategories)
                selectedParentCategories = tracker.getParentCategory(viewModel.categoryId, viewModel.campaignCategories)
            }

            val productsEcommerceMap = tracker.buildProductEcommerceMap(
                viewModel.trackingName!!,
                viewModel.configSku,
                viewModel.originalPriceInCents!!,
                viewModel.salePriceInCents!!,
                viewModel.brand,
                viewModel.category,
                viewModel.colorName,
                viewModel.gender,
                viewModel.brandCode,
                viewModel.campaignId,
                viewModel.stockStatus!!,
                viewModel.campaignName!!,
                selectedParentCategories,
                selectedChildCategories,
                params.recoType,
                viewModel.season,
                params.isFromLastSeen
            )

            tracker.trackScreenView(
                viewModel.campaignId,
                viewModel.campaignName!!,
                selectedParentCategories,
                selectedChildCategories,
                viewModel.trackingName,
                viewModel.configSku,
                params.isFromLastSeen,
                productsEcommerceMap
            )
        }
    }
}
