/*
 * Runs the product detail page: it builds the page model in a suspend pipeline, binds it to the
 * PdpFragment view, and handles colour, size, share, add-to-cart and onboarding actions. State
 * lives in two places. viewState holds the shown model and is swapped through withViewModel before
 * each rebind. params holds the navigation data, and its sku picks the article that buildPdpModel
 * resolves. Each load result goes to onModelLoaded, which drops answers for another sku, publishes
 * the article-viewed event, applies the preselected size and fires product-view tracking, while
 * failures go to onModelLoadingError. Since params and viewState are lateinit and every view step
 * casts requireView() to PdpFragment, both must be set and the view attached before any load.
 */
package pdp.listeners

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.commit
import app.tracking.TrackingEvents
import app.tracking5.GtmBundleEvent
import app.tracking5.GtmProductDetailEvent
import app.tracking5.ProductTrackingModel
import tracking.adjust.AdjustProductDetailsEvent
import app.customer.sync.EcommerceEvent
import app.customer.sync.ScreenViewEvent
import app.ui.base.BasePresenter
import app.featureconfig.FeatureConfigService
import app.helpers.AppRepository
import app.helpers.TaggedWrapper
import app.cart.addtocart.DataHolder
import app.bridge.CacheWrapper
import app.customer.LoyaltyDependencies
import app.cart.state.CartState
import app.bottombar.ScreenActionFunction
import app.article.ui.ProductElementMapper
import app.image3.ImageCacheDirectory
import app.pdp.tracking.PdpTracker
import app.device.DeviceConfig
import app.subscription.SubscriptionFactory
import app.profile.size.SizeProfileRecorder
import app.cart3.CartManager
import app.config.ConfigService
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import cart.support.AuthToken2
import feedback2.FeedbackHandler
import app.di3.ScreenFactory
import app.cart.popup.PromiseTracker
import app.imageloading.ImageLoader
import app.parcel.sizes.PdpUiModel
import app.parcel.sizes.ArticleColorVariantModel
import app.parcel.sizes.ArticleSimple
import app.parcel.sizes.PdpDeliveryInfoViewModel
import app.itemonboarding.ItemOnboardingFragment
import app.itemonboarding.newInstance
import app.events.Media
import app.events.ArticleViewedEvent
import app.cart2.AddToCartParams
import app.cart2.AddToCartTrackingParams
import com.bumptech.glide.d_2
import recommendation.eventContext
import recommendation.recommendationType
import de.fenrorel.lounge.tracking.util.TrackingUtils
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.cart.ui.AddToCartHost
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.loyalty.data.loyaltyinfo.LoyaltyInfoDialogDelegateImpl
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import loyalty.catalog.model.LoyaltyPdpData
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.pdp.domain.ArticleNotFoundDomainException
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource
import de.fenrorel.lounge.pdp.ui.ShareBroadcastReceiver
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PdpPresenter : BasePresenter() {

    @Inject
    lateinit var deliveryPromiseConverter: AuthToken2
    @Inject
    lateinit var pdpArticleDeliveryPromiseConverter: TaggedWrapper
    @Inject
    lateinit var articleMapper: ScreenFactory
    @Inject
    lateinit var pdpViewConverter: ProductElementMapper
    @Inject
    lateinit var bus: SubscriptionFactory
    @Inject
    lateinit var configService: ConfigService
    @Inject
    lateinit var getProductDetailsUseCase: DataHolder
    @Inject
    lateinit var productDataHolder: DataHolder
    @Inject
    lateinit var inAppFeedback: FeedbackHandler
    @Inject
    lateinit var tokenStorage: TokenStorageImpl
    @Inject
    lateinit var sizeFormatter: ImageLoader
    @Inject
    lateinit var priceTextFormatter: AppRepository
    @Inject
    lateinit var productTracker: FeatureConfigService
    @Inject
    lateinit var pdpAnalytics: LoyaltyDependencies
    @Inject
    lateinit var sizeProfileStorage: SizeProfileRecorder
    @Inject
    lateinit var deviceConfigProvider: DeviceConfig
    @Inject
    lateinit var imageLoader: CartManager
    @Inject
    lateinit var getMarketingMaterials: AppRepository
    @Inject
    lateinit var pdpRouter: TrackingEvents
    @Inject
    lateinit var cartProvider: CartState
    @Inject
    lateinit var getLoyaltyPurchaseRestriction: CacheWrapper
    @Inject
    var sizeSelector: ScreenActionFunction? = null
    @Inject
    lateinit var referenceItemOnboardingTracker: PromiseTracker
    @Inject
    lateinit var fileDataSource: ImageCacheDirectory
    @Inject
    lateinit var loyaltyInfoDialogDelegate: LoyaltyInfoDialogDelegateImpl
    @Inject
    lateinit var tracker: PdpTracker

    /**
     * The page's current state. onColorSelected, onModelLoaded and updateSimpleArticle replace it
     * through withViewModel, and it is lateinit, so it must be assigned before the first load or
     * colour change.
     */
    internal lateinit var viewState: PdpViewState
    /**
     * Second and third campaign category names. trackProductView fills them on the first tracked
     * view and recomputes them only while either is null; addToCart later sends them as parent and
     * child categories, so they stay null if no non-stub model was tracked.
     */
    private var campaignLevel2: String? = null
    private var campaignLevel3: String? = null
    /**
     * Cleared at the start of each buildPdpModel run, before any suspending call.
     */
    var isRefreshing: Boolean = false
    var isAddToCartEnabled: Boolean = false
    /**
     * Navigation input for the page; buildPdpModel resolves its sku, and onColorSelected replaces
     * that sku with the chosen colour's.
     */
    lateinit var params: PdpNavigationParams

    /**
     * The composite is disposed before the base detach; in RxJava a disposed CompositeDisposable
     * disposes anything added to it afterwards at once.
     */
    override fun detachView() {
        disposeSubscriptions.dispose()
        super.detachView()
    }

    /**
     * Created only on first access, which may be the dispose call in detachView.
     */
    private val disposeSubscriptions by lazy { CompositeDisposable() }

    /**
     * Loyalty data for the page, passed into createElementState on every build; trackProductView
     * also checks its benefits to report that a loyalty benefit was shown.
     */
    var loyaltyPdpData: LoyaltyPdpData? = null

    /**
     * Same load as loadModel, but the loading indicator is shown first; onModelLoaded or
     * onModelLoadingError hides it again.
     */
    fun loadArticle() {
        val fragment = requireView() as PdpFragment
        fragment.setLoadingVisible(true)

        // The built model goes to onModelLoaded on success, and any thrown error goes to
        // onModelLoadingError.
        subscribeSingle(
            d_2.q(dispatchers.launchContext) {
                buildPdpModel()
            },
            onSuccess = ::onModelLoaded,
            onError = ::onModelLoadingError
        )
    }

    /**
     * A colour chosen on the page: the page reloads in place with that colour's article. The model
     * is swapped before the request, so onModelLoaded accepts the chosen colour's answer.
     */
    fun onColorSelected(variant: ArticleColorVariantModel) {
        val selectedColor = variant.pdpUiModel
        // Picking the colour already shown does nothing. The !! requires a loaded view model, and
        // this sku check is case-sensitive while onModelLoaded compares ignoring case.
        if (selectedColor.configSku == viewState.viewModel!!.configSku) {
            return
        }
        // Copying params before loading makes buildPdpModel resolve the new colour's sku.
        params = params.copy(sku = selectedColor.configSku)
        viewState = viewState.withViewModel(selectedColor)
        loadArticle()
    }

    /**
     * Reloads without switching the loading indicator on; onOptInSuccess uses this path.
     */
    fun loadModel() {
        subscribeSingle(
            d_2.q(dispatchers.launchContext) {
                buildPdpModel()
            },
            onSuccess = ::onModelLoaded,
            onError = ::onModelLoadingError
        )
    }

    /**
     * The steps run one after another: resolve the size for params, resolve a loyalty benefit only
     * when the article has a benefit type (otherwise null), fetch marketing materials by sku and
     * brand code, then combine everything with the tab gender into one page model.
     */
    suspend fun buildPdpModel(): PdpUiModel {
        isRefreshing = false

        val resolvedSize = getProductDetailsUseCase.resolveSize(params)

        val article = resolvedSize.article

        val benefit = article.loyaltyBenefitType?.let { getLoyaltyPurchaseRestriction.resolveBenefit(it) }
        val marketingMaterials = getMarketingMaterials.getMarketingMaterials(article.sku, article.brandCode.orEmpty())

        return pdpViewConverter.createElementState(resolvedSize, loyaltyPdpData, benefit, marketingMaterials, params.tabGender)
    }

    private fun onModelLoaded(model: PdpUiModel) {
        val vm = viewState.viewModel
        // A model for another article than the one shown is ignored
        if (vm != null && !model.configSku.equals(vm.configSku, true)) {
            return
        }
        // The gallery position of the shown model is carried over so a reload keeps the user's
        // image. For example, a user on image 3 stays on image 3, and a first load with no prior
        // model starts at 0.
        val viewModel = model.copy(
            catalogImagePosition = viewState.viewModel?.catalogImagePosition ?: 0
        )
        viewState = viewState.withViewModel(viewModel)
        val fragment = requireView() as PdpFragment
        fragment.bindState(viewState)

        with(model) {
            // A stub model leaves the loading indicator on and skips the viewed event, size
            // preselection and all tracking. The countdown and reference-item steps below still
            // run for it.
            if (isStub) {
                fragment.setLoadingVisible(true)
            } else {
                // Publishes the article-viewed event on the bus's subscription store, using the
                // first image as media and the preselected simple's sku as the one-size simple.
                bus.subscriptionStore.onNext(
                    ArticleViewedEvent(
                        configSku = configSku,
                        title = title,
                        brand = brand,
                        brandCode = brandCode,
                        color = colorName,
                        source = params.articleSource,
                        campaignName = campaignName,
                        campaignId = campaignId,
                        showFromPricePrefix = showFromPricePrefix,
                        media = images.firstOrNull()?.let { Media(it.imagePath, it.altText) },
                        stockStatus = stockStatus,
                        isUnisex = isUnisex,
                        isOneSize = isOneSize,
                        oneSizeSimple = selectedSimple?.simpleSku,
                        loyaltyBenefitType = loyaltyPlusBenefit?.benefitType,
                        originalPriceInCents = originalPriceInCents,
                        salePriceInCents = salePriceInCents,
                        simplesSizeAvailability = simplesSizeAvailability,
                        gender = gender,
                        isSustainable = isSustainable
                    )
                )

                // A preselected size is applied without adding to cart; this rebinds the view with
                // that size's price, quantity and delivery data.
                selectedSimple?.let {
                    updateSimpleArticle(it, false)
                }

                fragment.setLoadingVisible(false)
                trackProductView()
                // The in-app feedback's measurement event, two seconds after the article shows.
                subscribeCompletable(Completable.timer(2000L, TimeUnit.MILLISECONDS), { PdpInitAction(this@PdpPresenter, 2).invoke() }, ::logError)
                // The recommended-size impression is tracked only when the model carries a
                // recommended simple.
                if (recommendedSimple != null) {
                    tracker.trackRecoSizeShown(params.articleSource, configSku)
                }
            }

            // When the campaign has an end time, the countdown is set and started. requireNotNull
            // throws if the layout has no countdown view.
            campaignEndTime?.let {
                val countdownTimer = requireNotNull(fragment.binding.countdownTimer)
                countdownTimer.setEndTime(it.toLong())
                countdownTimer.isStarted = true
                countdownTimer.start()
            }

            // The onboarding event is sent only when the experiment flag is on and the model has a
            // key reference item.
            if (experiments.shouldShowReferenceItemOnPdp && keyReferenceItem != null) {
                referenceItemOnboardingTracker.trackOnboardingEvent(
                    configSku = configSku,
                    screenNames = ScreenNames.PDP,
                    eventContext = null
                )
            }
        }
    }

    /**
     * Handles three cases. Article-not-found shows a fixed message without retry and stops. A
     * network error is not logged. Any other error is logged. Both of the last two show the mapped
     * message with a retry option.
     */
    private fun onModelLoadingError(throwable: Throwable) {

        if (throwable is ArticleNotFoundDomainException) {
            watchdog.error("article not found")
            val fragment = requireView() as PdpFragment

            fragment.binding.errorView.text = fragment.getString(R.string.pdp_article_not_available_error_message)
            fragment.binding.errorView.showNotFound(true)
            fragment.setLoadingVisible(false)
            return
        } else if (throwable !is NetworkException) {
            watchdog.error("error loading article", throwable)
        }
        // The mapper turns the throwable into the text shown above the retry option.
        val errorMessage = errorMessageMapper.errorMessage(throwable)
        val fragment = requireView() as PdpFragment
        fragment.binding.errorView.text = errorMessage
        fragment.binding.errorView.showRetry()
        val view = requireView() as PdpFragment
        view.setLoadingVisible(false)
    }

    /**
     * Applies a chosen size. Inside run, the first assignments change the current view model
     * object itself, and copy then carries them into the new model along with the recomputed
     * delivery fields. Without a current model, null is passed to withViewModel.
     */
    fun updateSimpleArticle(simple: ArticleSimple, addToCart: Boolean) {
        viewState = viewState.withViewModel(
            viewState.viewModel?.run {
                selectedSimple = simple
                showFromPricePrefix = false
                // The simple's own original price wins over the model's; the formatted
                // strikethrough price is null when both are null.
                formattedOriginalPrice = (simple.originalPrice ?: originalPrice)?.let {
                    priceTextFormatter.formatStrikethroughPrice(it)
                }
                // Quantity is clamped to the new size's stock. For example, a selected quantity of
                // 5 with 2 available becomes 2, while 1 with 2 available stays 1.
                if (selectedQuantity > simple.availableQuantity) {
                    selectedQuantity = simple.availableQuantity
                }
                // Either experiment switches on the day-range wording in buildDeliveryPromise.
                val hasDayRangeDeliveryExperiment = experiments.isDayRangeDeliveryEnabled || experiments.shouldRepositionDeliveryPromise
                val deliveryPromise = simple.articleSimpleDeliveryPromise
                // The simple's own delivery dates are used only when both start and end are
                // non-empty. If either is missing, the dates already in the model's delivery info
                // are reformatted instead.
                val updatedDeliveryInfo = if (
                    !deliveryPromise?.articleDeliveryStartDate.isNullOrEmpty() &&
                    !deliveryPromise?.articleDeliveryEndDate.isNullOrEmpty()
                ) {
                    // When the model has no delivery info, updatedDeliveryInfo is null in both
                    // branches.
                    deliveryInfo?.let { deliveryInfoVm ->
                        buildDeliveryPromise(
                            deliveryInfoVm,
                            hasDayRangeDeliveryExperiment,
                            deliveryPromise?.articleDeliveryStartDate,
                            deliveryPromise?.articleDeliveryEndDate,
                            deliveryPromise?.startDayRange,
                            deliveryPromise?.endDayRange
                        )
                    }
                } else {
                    deliveryInfo?.let { deliveryInfoVm ->
                        buildDeliveryPromise(
                            deliveryInfoVm,
                            hasDayRangeDeliveryExperiment,
                            deliveryInfoVm.articleDeliveryStartDate,
                            deliveryInfoVm.articleDeliveryEndDate,
                            deliveryInfoVm.startDayRange,
                            deliveryInfoVm.endDayRange
                        )
                    }
                }
                // The special delivery promise comes from the simple; a simple without a promise
                // passes a null type to the converter.
                copy(
                    deliveryInfo = updatedDeliveryInfo,
                    deliveryPromise = deliveryPromiseConverter.convert(
                        deliveryPromise?.articleSpecialDeliveryPromiseType,
                        null
                    )
                )
            })
        val view = requireView() as PdpFragment
        view.bindState(viewState)

        // Runs after the rebind so addToCart reads the updated size and quantity from viewState.
        if (addToCart) {
            addToCart()
        }
    }

    /**
     * Picks the delivery message and stores the inputs as the current dates and day range.
     * Day-range text is used only when isDayRange is true and both range values are present. For
     * example, true with 2 and 4 formats delivery_day_range with 2 and 4, while true with an end
     * of null falls back to the formatted date range.
     */
    private fun buildDeliveryPromise(
        deliveryInfo: PdpDeliveryInfoViewModel,
        isDayRange: Boolean,
        deliveryStartDate: String?,
        deliveryEndDate: String?,
        startDayRange: Int?,
        endDayRange: Int?
    ): PdpDeliveryInfoViewModel {
        val formattedDeliveryDate = when {
            // The converter's target must be a ResourceText, or the cast throws
            // ClassCastException.
            isDayRange && startDayRange != null && endDayRange != null -> {
                (pdpArticleDeliveryPromiseConverter.target as ResourceText).getFormattedString(
                    R.string.delivery_day_range,
                    startDayRange, endDayRange
                )
            }
            else -> pdpArticleDeliveryPromiseConverter.formatDateRange(
                deliveryStartDate,
                deliveryEndDate
            )
        }

        return deliveryInfo.copy(
            startDayRange = startDayRange,
            endDayRange = endDayRange,
            message = formattedDeliveryDate,
            currentDeliveryStartDate = deliveryStartDate,
            currentDeliveryEndDate = deliveryEndDate
        )
    }

    /**
     * Shares the article. The text is the share title, a newline and the model's share URL, so a
     * loaded view model is required by the !!. The share carries an image when a file is given and
     * is plain text otherwise.
     */
    fun shareArticle(imageFile: File?) {
        val view = requireView() as PdpFragment

        // The loading indicator is hidden before the share sheet opens.
        view.setLoadingVisible(false)
        val title = resourceProvider.getString(R.string.ShareTitle)
        val chooserTitle = resourceProvider.getString(R.string.ShareChooserTitle)
        val text = StringBuilder()
            .append(title)
            .append("\n")
            .append(this.viewState.viewModel!!.shareUrl)
            .toString()

        val share = Intent(Intent.ACTION_SEND)
        imageFile?.let {
            share.type = "image/jpg"
            val dataSource = view.fileDataSource
            // FileProvider needs an authority declared in the manifest; getUriForFile throws
            // IllegalArgumentException for a file outside that provider's configured paths.
            val authority = dataSource.context.packageName + ".fileprovider"
            val uri = FileProvider.getUriForFile(dataSource.context, authority, it)
            share.putExtra(Intent.EXTRA_STREAM, uri)
        } ?: run {
            share.type = "text/html"
        }

        share.putExtra(Intent.EXTRA_TEXT, text)

        // The broadcast intent carries the page's sku so ShareBroadcastReceiver learns which
        // article was shared.
        val intent = Intent(view.requireContext(), ShareBroadcastReceiver::class.java)
        intent.putExtra("CONFIG_SKU", view.navigationParams.sku)
        // FLAG_UPDATE_CURRENT makes the pending intent with request code 0 carry this share's sku,
        // and FLAG_MUTABLE lets the system add the chosen target to it.
        view.pendingIntent = PendingIntent.getBroadcast(
            view.requireContext(),
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // If the chooser cannot be started, the throwable is logged as a warning and the plain
        // share intent is started directly.
        try {
            view.startActivity(
                Intent.createChooser(share, chooserTitle, view.pendingIntent?.intentSender)
            )
        } catch (e: Throwable) {
            view.watchdog.warning(e)
            view.startActivity(share)
        }
    }

    /**
     * Sends the product-view tracking for a loaded, non-stub model: an Adjust event, a GTM product
     * detail event, a screen view, a size bundle event, an ecommerce event and, when present, the
     * loyalty benefit impression. The !! on tracking name and stock status requires both to be
     * set.
     */
    private fun trackProductView() {
        val viewModel = viewState.viewModel ?: return

        if (!viewModel.isStub) {

            if (campaignLevel3 == null || campaignLevel2 == null) {
                campaignLevel3 = PdpTracker.findCategoryName(viewModel.categoryId, viewModel.campaignCategories)
                campaignLevel2 = PdpTracker.findCategoryNameWithParent(
                    viewModel.categoryId,
                    viewModel.campaignCategories,
                    viewModel.campaignCategories?.firstOrNull()
                )
            }

            val trackingName = viewModel.trackingName!!
            val stockStatus = viewModel.stockStatus!!
            val hasVideo = viewModel.video != null
            val benefitType = viewModel.loyaltyPlusBenefit?.benefitType
            val articleSource = params.articleSource

            // One product record feeds both the Adjust price and the GTM detail event.
            val product = ProductTrackingModel(
                name = trackingName,
                sku = viewModel.configSku,
                price = TrackingUtils.getFormattedPriceFromCents(viewModel.salePriceInCents),
                suggestedPrice = TrackingUtils.getFormattedPriceFromCents(viewModel.originalPriceInCents),
                category = viewModel.category,
                brand = viewModel.brand,
                brandCode = viewModel.brandCode,
                variant = viewModel.colorName,
                campaignId = viewModel.campaignId,
                simplesSizeAvailability = viewModel.simplesSizeAvailability,
                recoSource = articleSource.recommendationType()?.trackingValue,
                stockStatus = stockStatus.name,
                season = viewModel.season,
                hasVideo = hasVideo,
                isFromRecentArticles = articleSource == ArticleSource.RECENT_ARTICLE,
                onlyFewLeftShown = viewModel.onlyFewLeftLabel != null,
                isEarlyAccess = LoyaltyBenefitType.isEarlyAccess(benefitType),
                gender = viewModel.gender,
                isSustainable = viewModel.isSustainable,
                isCrossCampaignFilter = params.isCrossCampaignFilter,
                isCrossBrandFilter = params.isCrossBrandFilter,
                hasTestMedia = viewModel.hasTestMedia,
                isFromTopPicks = articleSource == ArticleSource.TOP_PICKS,
                hasMoreColors = viewModel.hasMoreColors,
                campaignEarlyAccessState = params.childCategories
            )

            // Local copies give the campaign path below stable values.
            val level2 = campaignLevel2
            val level3 = campaignLevel3
            // Campaign name and category levels joined as the product list path
            val campaignPath = listOfNotNull(viewModel.campaignName, level2, level3)
                .filter { it.isNotEmpty() }
                .joinToString(".")

            val bundle = Bundle()
            bundle.putString("productCampaign", viewModel.campaignId)
            bundle.putString("campaign_level_1", viewModel.campaignName)
            bundle.putString("campaign_level_2", level2)
            bundle.putString("campaign_level_3", level3)
            bundle.putString("productVideo", if (hasVideo) "1" else "0")
            // The list position is sent 1-based, so index 0 is reported as 1.
            bundle.putInt("positionNumber", params.index + 1)
            bundle.putAll(PdpTracker.createSourceBundle(articleSource))

            tracker.trackingBus.track(
                AdjustProductDetailsEvent(viewModel.configSku, product.price, tracker.localeProvider.getCurrencyCode())
            )
            tracker.trackingBus.track(
                GtmProductDetailEvent(list = campaignPath, currencyCode = tracker.localeProvider.getCurrencyCode(), product = product, additionalData = bundle)
            )

            // Early-access articles get their own screen name; every other benefit, or none, uses
            // the plain detail screen.
            val screenName = if (benefitType == LoyaltyBenefitType.EARLY_ACCESS) {
                ScreenNames.PDP_EARLY_ACCESS
            } else {
                ScreenNames.PDP
            }
            // The carousel id is attached only when the article was opened from the top deals
            // carousel.
            val topDealsCarouselId =
                if (articleSource == ArticleSource.TOP_DEALS_CAROUSEL) tracker.topDealsCarousel.id else null
            tracker.trackingBus.track(ScreenViewEvent(screenName, customPromotionId = topDealsCarouselId))

            // A single-size model sends the one-size event, and a false or null flag sends the
            // multiple-sizes event.
            val sizeEvent = if (viewState.viewModel?.isSingleSize == true) {
                "pdp_open_oneSize|PDP|Cart Interactions|Event - PDP - Cart"
            } else {
                "pdp_open_multipleSizes|PDP|Cart Interactions|Event - PDP - Cart"
            }
            tracker.trackingBus.track(
                GtmBundleEvent(sizeEvent, "app.screen.pdp", PdpTracker.createSourceBundle(params.articleSource))
            )

            // A plus-exclusive benefit overrides the context derived from the article source.
            val eventContext = if (LoyaltyBenefitType.isPlusExclusive(benefitType)) {
                EventContext.PLUS_EXCLUSIVE
            } else {
                articleSource.eventContext()
            }
            // The recommendation element is set only when the article source has a recommendation
            // type.
            val eventElement = if (articleSource.recommendationType() != null) EventElement.RECOMMENDATION else null
            val id = tracker.localeProvider.getCurrencyCode()
            val items = listOf(
                tracker.dataProvider.toPdpTrackingItem(viewModel, articleSource.recommendationType(), null, eventContext)
            )
            // The value is the sale price in currency units, so 1999 cents is sent as 19.99. The
            // currency code is passed through the local id.
            tracker.trackingBus.track(
                EcommerceEvent(
                    eventContext,
                    eventElement,
                    ScreenNames.PDP,
                    viewModel.salePriceInCents / 100.0,
                    id,
                    topDealsCarouselId,
                    params.carouselTopicId,
                    items
                )
            )

            if (loyaltyPdpData?.benefits != null) {
                tracker.trackLoyaltyBenefitShown()
            }
        }
    }

    /**
     * Opens the add-to-cart flow for the selected size. Without a view model or a selected simple
     * it returns silently. Otherwise it records the size in the size profile when a garment type
     * is known, tracks a recommended-size add, and builds the cart and tracking parameters.
     */
    fun addToCart() {
        val viewModel = viewState.viewModel ?: return
        val simple = viewModel.selectedSimple ?: return
        val pdp = viewState.viewModel ?: return
        pdp.garmentType?.let {
            sizeProfileStorage.recordSize(simple.name, it, SizeActionType.AddToCart)
        }

        // Only a size flagged as recommended sends the recommended-size add event.
        if (simple.isRecommendedSize) {
            tracker.trackingBus.track(
                GtmBundleEvent("pdp_recosize_add|PDP|Selectors|Event - PDP - Selectors", "app.screen.pdp", null)
            )
        }
        val pdpFragment = requireView() as PdpFragment
        val configSku = viewState.viewModel!!.configSku
        val cartParams =
            AddToCartParams(
                simpleSku = simple.simpleSku,
                configSku = configSku,
                campaignId = pdp.campaignId,
                selectedSize = simple.name,
                selectedColor = pdp.colorName,
                quantity = pdp.selectedQuantity,
                recoTrackingParam = pdp.recoTrackingParam,
                imageUrl = pdp.images.firstOrNull()?.imagePath,
                productTitle = pdp.title,
                onlyFewLeftShown = pdp.onlyFewLeftLabel != null,
                campaignName = pdp.campaignName,
                screenView = "app.screen.pdp",
                screenName = ScreenNames.PDP,
                articleSource = params.articleSource,
                isQuickBuy = false,
                oneSizeSimple = simple.simpleSku,
                loyaltyBenefitType = pdp.loyaltyPlusBenefit?.benefitType,
                shouldShowSuccessDialog = true,
                isCrossCampaignFilter = params.isCrossCampaignFilter,
                isCrossBrandFilter = params.isCrossBrandFilter,
                isFromTopPicks = params.articleSource == ArticleSource.TOP_PICKS,
                index = null,
                itemOnboardingKey = pdp.keyReferenceItem,
                measureDescriptionElements = pdp.pdpMeasureUiModel?.description?.attributes,
                recommendedSimple = pdp.recommendedSimple
            )

        // The !! requires the model's tracking name, and it is checked only after the cart
        // parameters are built.
        val trackingName = pdp.trackingName!!

        // Parent and child categories come from the campaign levels filled by trackProductView.
        val cartTrackingParams = AddToCartTrackingParams(
            screenView = "app.screen.pdp",
            screenName = ScreenNames.PDP,
            productName = trackingName,
            campaignName = pdp.campaignName,
            originalPriceInCents = pdp.originalPriceInCents,
            salePriceInCents = pdp.salePriceInCents,
            brand = pdp.brand,
            brandCode = pdp.brandCode,
            category = pdp.category,
            categoryId = pdp.categoryId,
            simplesSizeAvailability = pdp.simplesSizeAvailability,
            articleSource = params.articleSource,
            parentCatgories = campaignLevel2,
            childCategories = campaignLevel3,
            onlyFewLeftShown = pdp.onlyFewLeftLabel != null,
            hasProductVideo = pdp.video != null,
            gender = pdp.gender,
            isSustainable = pdp.isSustainable,
            hasTestMedia = pdp.hasTestMedia,
            hasMoreColors = pdp.hasMoreColors,
            isItemRecommended = simple.isRecommendedSize,
            isOnboardingRecommended = pdp.isOnboardingRecommended,
            isSupplierSizeAvailable = pdp.isSupplierSizeAvailable,
            energyLabel = pdp.gpsrPdpUiModel?.energyLabelInfoUiModel?.energyEfficiencyClass?.name,
            carouselTopicId = params.carouselTopicId
        )

        // The fragment is added rather than replaced, so each call places a new add-to-cart
        // fragment in the container. The commit is scheduled on the child fragment manager, not
        // run at once.
        pdpFragment.apply {
            childFragmentManager.commit {
                add(
                    R.id.add_to_cart_container,
                    cartNavigator.createAddToCartFragment(cartParams, cartTrackingParams, AddToCartHost.PDP),
                    null
                )
            }
        }
    }

    /** The loyalty opt-in succeeded (the dialog's result): the article is loaded again for its new benefit. */
    fun onOptInSuccess() {
        // Uses loadModel, so the page is not covered by the loading indicator during the reload.
        loadModel()
    }

    fun isTablet(): Boolean {
        return deviceConfigProvider.isTablet
    }

    /**
     * Opens the reference-item onboarding sheet, and does nothing when there is no reference sku.
     * The source is stored in viewState before the open is tracked with the params sku. The
     * fragment itself takes the campaign and sku from the fragment's navigation parameters, with
     * no size conflict.
     */
    fun showReferenceItemOnboarding(referenceSku: String?, referenceItemSource: ReferenceItemSource) {
        referenceSku ?: return
        viewState.referenceItemSource = referenceItemSource
        referenceItemOnboardingTracker.trackOnboardingOpen(
            screenNames = ScreenNames.PDP,
            configSku = params.sku
        )

        val view = requireView() as PdpFragment
        val fragment =
            ItemOnboardingFragment.newInstance(
                onboardingKey = referenceSku,
                campaignId = view.navigationParams.campaignId,
                configSku = view.navigationParams.sku,
                source = ReferenceItemOnboardingHost.PDP,
                isSizeConflict = false
            )

        view.showBottomSheet(fragment)
    }
}
