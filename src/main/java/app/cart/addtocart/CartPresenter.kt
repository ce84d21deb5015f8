package app.cart.addtocart

import androidx.compose.runtime.d0_2
import app.cart3.CartDetails
import app.cart3.CartManager
import app.cart3.CartRepository
import app.cart3.CartMapper
import app.cart3.CartErrors.toCartDomainException
import app.common2.SharedHelper
import app.config.ConfigService
import app.featureconfig.FeatureConfigService
import javax.inject.Provider
import de.fenrorel.lounge.loyalty.data.featureconfig.LoyaltyFeatureConfig
import app.converter.ActivityContext
import app.di4.ServiceContainer
import app.enums.ArticleTracker
import app.loyalty.banner.ExploreLoyaltyButtonModel
import app.loyalty3.LoyaltyInlineBannerUiModel
import app.loyalty3.LoyaltyPillUiModel
import app.loyalty3.TurnOnPlusButtonModel
import tiers.loyaltyTierName
import app.profile.size.SizeProfileRecorder
import app.customer.sync.GaEvent
import app.ui.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.model.CartUiModel
import app.ui.model.ExpiredEmptyCartUiModel
import app.ui.model.LoadingErrorUiModel
import uimodel.IdentifiableUiModel
import com.bumptech.glide.c_2
import com.google.android.gms.measurement.internal.j
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.cart.data.CartStorage
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import app.cart.tracing.AddItemTraceOp.RequestSource
import de.fenrorel.lounge.cart.data.model.CartType
import de.fenrorel.lounge.cart.tracing.network.operation.CartTraceOp
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel
import de.fenrorel.lounge.customer.data.LoyaltyBenefitResponse
import de.fenrorel.lounge.data.profile.SizeProfileStorage.SizeActionType
import de.fenrorel.lounge.loyalty.domain.exception.FreeDeliveryAccessException
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator
import de.fenrorel.lounge.links.DeeplinkUriBuilder
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.links.Source
import app.loyalty3.ButtonModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.cart.state.CartState
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Currency
import app.loyalty4.LoyaltyTracker

/**
 * Presenter for the cart screen. Every lateinit dependency must be set before any public method
 * runs.
 */
class CartPresenter : BasePresenter() {

    lateinit var cartDataSource: CartRepository
    lateinit var cartService: CartManager
    lateinit var converter: ActivityContext
    lateinit var cartTracker: ArticleTracker
    lateinit var authenticationStorage: AuthenticationDataSource
    lateinit var sizeProfile: SizeProfileRecorder
    lateinit var cartBannerProvider: ConfigService
    /** The feature configs; CartSupplier reads the loyalty entry's banner and programme switches. */
    lateinit var configService: Provider<FeatureConfigService>
    lateinit var analyticsTracker: j
    lateinit var messagingService: s_2
    /** Read by no member; the graph sets none (its type, app.cart.preferences.CartPreferences, is declared nowhere). */
    lateinit var cartPreferences: Any
    lateinit var tokenStorage: TokenStorageImpl
    lateinit var cartStorage: CartStorage
    lateinit var navigator: SharedHelper
    lateinit var getLoyaltyFreeDeliveryInlineBanner: ServiceContainer
    lateinit var getRemainingCartFormattedTime: CartState

    /** The expired empty cart's message, worked out from the messagingService holder's slots. */
    val getExpiredEmptyCartMessage: ExpiredEmptyCartMessage get() = ExpiredEmptyCartMessage(messagingService)

    var isRefreshing: Boolean = false

    var pendingSubscription: Disposable? = null
    val cartStateSubject: BehaviorSubject<CartViewState> = BehaviorSubject.create()

    var isCartLoaded: Boolean = false
    private var isUpdating = false
    /** Set once the free-delivery banner's impression is tracked, so it is tracked once per presenter. */
    var loyaltyBannerImpressionTracked = false
    /** The cart's loyalty banner events, on the cart tracker's bus. */
    val tracker: LoyaltyTracker by lazy { LoyaltyTracker(cartTracker.trackingBus) }
    var viewState = CartViewState()
    /**
     * The symbol of the locale's currency, read once, on first use. Later changes of the locale
     * are not picked up.
     */
    val currency: String by lazy { Currency.getInstance(cartTracker.localeProvider.getCurrencyCode()).symbol }

    override fun detachView() {
        pendingSubscription?.let { c_2.B(it) }
        super.detachView()
    }

    /**
     * The local cart is cleared before either route. Soft users go to login first, and checkout
     * starts only from the login callback.
     */
    fun checkAuthentication() {
        cartService.clearLocalCart()
        if (tokenStorage.isSoftUser) {
            // Assumes the attached view is a CartFragment; any other view type throws here.
            val fragment = requireView() as CartFragment
            fragment.authenticationNavigator.navigateToLogin(fragment) { fragment.startCheckout() }
            return
        }
        (requireView() as CartFragment).startCheckout()
    }

    fun closeCart() {
        val tracker = cartTracker
        // The close click is tracked only while the expired empty-cart error is shown.
        if(viewState.fullscreenError is ExpiredEmptyCartUiModel) {
            tracker.trackingBus.dispatch(
                GaEvent(ScreenNames.CART_EMPTY, EventElement.EMPTY_CART, "close", ContentType.CLICK)
            )
        }
        val fragment = requireView() as CartFragment
        // A cart opened as the task root has no screen behind it to return to
        if (fragment.requireActivity().isTaskRoot) {
            fragment.taggedWrapper.openSolnoMex()
            return
        }
        fragment.requireActivity().finish()
    }

    /**
     * With no cart loaded yet, a full-screen loading error replaces the content. Once a cart is
     * shown, it stays visible and the error appears as a message.
     */
    fun onCartLoadingError(throwable: Throwable) {
        (requireView() as CartFragment).setStickyCartVisible(false)
        if(viewState.cartUiModel == null) {
            val state = viewState.copy(
                cartUiModel = null,
                fullscreenError = LoadingErrorUiModel,
            )
            cartStateSubject.onNext(state)
        } else {
            (requireView() as CartFragment).showMessage(errorMessageMapper.errorMessage(throwable))
        }
    }

    /**
     * Records a checkout size action for each campaign item that has a garment type. Items without
     * one are skipped.
     */
    fun startCheckout() {
        viewState.cartUiModel?.campaignCodes
            .orEmpty()
            .forEach { item ->
                item.garmentType?.let { garmentType ->
                    sizeProfile.recordSize(item.size, garmentType, SizeActionType.Checkout)
                }
            }

        // Non-null only when the keep-articles-in-cart experiment is enabled. Otherwise the
        // reserve step below is skipped.
        val cartType = viewState.cartUiModel?.let { cartUi ->
            cartUi.experiments.takeIf { it.isKeepArticlesInCartM1Enabled }?.let { cartUi.cartType }
        }

        // An unreserved cart is reserved on the server before checkout. If that fails, checkout
        // does not start and the error is shown instead.
        if (cartType == CartType.UNRESERVED) {
            val cartApi = cartDataSource.cartApi as CartApi
            subscribeSingle(
                cartDataSource.zipWithExperiments(
                    cartApi.api.reserveCart(
                        d0_2.i(cartApi.getApiBaseUrl(), "/cart/reserve"),
                        CartTraceOp.RESERVE_CART
                    ),
                    (cartDataSource.converter as CartMapper)::toCartSummary
                )
                    .doOnSuccess((cartDataSource.cartService as CartManager)::onCartUpdate)
                    .onErrorResumeNext { error: Throwable -> error.toCartDomainException() }
                    .doOnError((cartDataSource.cartService as CartManager)::onCartUpdateError),
                {
                    (requireView() as CartFragment).setStickyCartVisible(false)
                    checkAuthentication()
                },
                {
                    onCartLoadingError(it)
                }
            )
            // Without this return, checkout would also start immediately, before the reservation
            // finished.
            return
        }
        (requireView() as CartFragment).setStickyCartVisible(false)
        checkAuthentication()
    }

    /**
     * The expired cart's button: the recently viewed articles open on their expired tab, then the
     * click is tracked.
     */
    fun onNavigateToExpiredRecentArticles() {
        val fragment = requireView() as CartFragment
        val builder = DeeplinkUriBuilder(Source.Internal).uriBuilder().authority("recentarticles")
        builder.appendQueryParameter("targetTab", RecentArticles.TargetTab.EXPIRED.name)
        fragment.linkNavigator.openLink(fragment.requireActivity(), builder.build(), false, false)
        cartTracker.trackingBus.dispatch(
            GaEvent(ScreenNames.CART_EMPTY, EventElement.EMPTY_CART, "add_again", ContentType.CONTINUE_SHOPPING)
        )
    }

    /**
     * The inline error message of a reserved cart was shown: the count of its unavailable items
     * (of every unavailable campaign) is tracked.
     */
    fun trackUnavailableItemsCountBannerEvent() {
        val cartUiModel = viewState.cartUiModel ?: return
        if (cartUiModel.cartType == CartType.RESERVED && cartUiModel.inlineErrorMessage != null) {
            val count = cartUiModel.unavailableCampaigns.sumOf { it.items.size }
            cartTracker.trackingBus.dispatch(GaEvent(ScreenNames.CART, EventElement.RESERVED_CART, "viewed", null, count))
        }
    }

    /** The free-delivery banner's button: the loyalty programme's dialog opens over the cart. */
    @Suppress("UNUSED_PARAMETER")
    fun onLoyaltyFreeDeliveryButtonClick(button: ButtonModel) {
        val fragment = requireView() as CartFragment
        fragment.loyaltyInfoDialogFactory.show(fragment.childFragmentManager, LoyaltyInfoDialogNavigator.Source.CART)
    }

    /** The loyalty opt-in succeeded (the dialog's result): the cart is loaded again for its new banner. */
    fun onOptInSuccess() {
        loadCart()
    }

    /** The unavailable items' header was clicked: their rows are hidden, or shown again. */
    fun collapseUnavailableItems() {
        val cartUiModel = viewState.cartUiModel ?: return
        cartStateSubject.onNext(
            viewState.copy(cartUiModel = cartUiModel.copy(showUnavailableItems = !cartUiModel.showUnavailableItems))
        )
    }

    /**
     * The removal confirmed in RemoveCartItemDialog: every unit of the item's simple SKU leaves
     * the cart, the cart is loaded again, the removal is tracked (CartItemDeleter) and the updated
     * cart is shown.
     */
    fun removeItem(item: app.ui.model.CartItem, index: Int) {
        (requireView() as CartFragment).setLoadingVisible(true)
        val cartApi = cartDataSource.cartApi as CartApi
        subscribeSingle(
            cartApi.removeAllItemsFromCart(item.simpleSku)
                .andThen(cartDataSource.reloadCart())
                .onErrorResumeNext { error: Throwable -> error.toCartDomainException() }
                .doOnError((cartDataSource.cartService as CartManager)::onCartUpdateError)
                .doOnSuccess { CartItemDeleter(this, index, item).run() }
                .map { CartViewState(buildCartUiModel(it), null) }
                .withErrorHandling(),
            {
                (requireView() as CartFragment).setLoadingVisible(false)
                cartStateSubject.onNext(it)
            },
            {
                (requireView() as CartFragment).setLoadingVisible(false)
                onCartLoadingError(it)
            }
        )
    }

    /**
     * The row's quantity button: one more unit of the item's size goes into the cart, which is
     * loaded again; CartStateHandler tracks the step and shows the cart, or the error.
     */
    fun increaseQuantity(item: app.ui.model.CartItem) {
        val params = AddToCartRequestParams(item.simpleSku, item.configSku, item.campaignId)
        subscribeSingle(
            cartDataSource.addItem(params, RequestSource.CART_INCREASE_QUANTITY)
                .flatMap { cartDataSource.reloadCart() }
                .onErrorResumeNext { error: Throwable -> error.toCartDomainException() }
                .doOnError((cartDataSource.cartService as CartManager)::onCartUpdateError)
                .map { CartViewState(buildCartUiModel(it), null) },
            { CartStateHandler(this, item, 0)(it) },
            { CartStateHandler(this, item, 1)(it) }
        )
    }

    /**
     * The progress overlay while the cart's remaining time is fetched (CartLoadAction hides it on its first result). The
     * cart's load ends on a worker thread, so the overlay is shown on the main one.
     */
    fun showLoading() {
        AndroidSchedulers.mainThread().scheduleDirect { (view as? CartFragment)?.setLoadingVisible(true) }
    }

    /** The cart is empty on the server (EmptyCartDomainException): the expired or empty state. */
    suspend fun loadExpiredCart(): CartViewState = ExpiredCartLoader(this).load()

    /** The reserved cart's time ran out: the cart is loaded again, as the server now holds it. */
    fun onCartTimerExpired() {
        loadCart()
    }

    /** The error's message is shown on the cart screen. */
    fun showError(throwable: Throwable) {
        (requireView() as CartFragment).showMessage(errorMessageMapper.errorMessage(throwable))
    }

    /** Logged like any presenter error, then shown. */
    fun onError(throwable: Throwable) {
        logError(throwable)
        showError(throwable)
    }

    /** The session is valid (CartFragment.startCheckout): the checkout opens. */
    fun prepareToCheckout() {
        (requireView() as CartFragment).onCheckoutButtonClicked()
    }

    /**
     * Dismisses the extended progress indicator, then re-emits the same error so the subscriber's
     * error handler still runs.
     */
    private fun <T : Any> Single<T>.withErrorHandling(): Single<T> {
        return onErrorResumeNext { error ->
            (requireView() as CartFragment).dismissExtendedProgress()
            Single.error(error)
        }
    }

    /**
     * Each update builds a fresh state with no full-screen error, so a successful reload clears an
     * earlier loading error.
     */
    fun loadCart() {
        subscribeSingle(
            cartDataSource.loadCart()
                .map { buildCartUiModel(it) }
                .map { CartViewState(it, null) }
                .withErrorHandling(),
            cartStateSubject::onNext,
            ::onCartLoadingError
        )
    }

    fun buildCartUiModel(cartDetails: CartDetails): CartUiModel {
        return converter.convert(
            model = cartDetails,
            currencySymbol = currency,
            loyaltyInlineBannerUiModel = buildFreeDeliveryLoyaltyInlineBannerUiModel(cartDetails)
        )
    }

    /**
     * The cart list's rows in display order: the delivery promise, the inline messages, each
     * available campaign's header and items, the free-delivery banner, then the unavailable
     * campaigns while they are shown.
     */
    fun createCartAdapterList(cartUiModel: CartUiModel): List<IdentifiableUiModel> = buildList {
        cartUiModel.deliveryPromiseUiModel?.let(::add)
        cartUiModel.inlineErrorMessage?.let(::add)
        cartUiModel.inlineInfoMessage?.let(::add)
        cartUiModel.campaigns.forEach { campaign ->
            add(campaign)
            addAll(campaign.items)
        }
        cartUiModel.loyaltyFreeDeliveryBannerUiModel?.let(::add)
        if (cartUiModel.showUnavailableItems) {
            cartUiModel.unavailableCampaigns.forEach { campaign ->
                add(campaign)
                addAll(campaign.items)
            }
        }
    }

    /**
     * Returns null whenever no banner applies: loyalty or free delivery disabled, no benefit, an
     * unhandled access level, or a missing minimum order value.
     */
    private fun buildFreeDeliveryLoyaltyInlineBannerUiModel(
        cartDetails: CartDetails
    ): LoyaltyInlineBannerUiModel? {
        val useCase = getLoyaltyFreeDeliveryInlineBanner
        // The total is kept in cents
        val priceCents = cartDetails.salePrice
        // Integer division would drop the fraction too early. The cast below truncates instead of
        // rounding: 4999 cents becomes 49.99, then 49.
        val price = priceCents / 100.0
        // Because of truncation, 49.99 against a minimum of 50 counts as below the minimum.
        val afterDiscountsTotal = price.toInt()

        var loyaltyBenefit: LoyaltyBenefitResponse? = useCase.customerProfileStorage.getLoyaltyFreeDeliveryBenefit()
        val loyaltyConfig = useCase.loyaltyConfig
        // Either flag being off discards the benefit, so the when below falls through to null.
        if (!loyaltyConfig.isLoyaltyEnabled || !loyaltyConfig.isLoyaltyBenefitsFreeDeliveryEnabled) {
            loyaltyBenefit = null
        }

        val minimumOrderValue = loyaltyBenefit?.minimumOrderValue
        val messaging = useCase.messaging
        val androidResourceProvider = useCase.androidResourceProvider

        return when (loyaltyBenefit?.accessLevel) {
            LoyaltyBenefitAccessLevel.REDEEMABLE -> {
                // A redeemable benefit without a minimum order value is reported to the watchdog,
                // and no banner is shown.
                if (minimumOrderValue == null) {
                    val error = FreeDeliveryAccessException.MinOrderValueMissingException(
                        LoyaltyBenefitAccessLevel.REDEEMABLE
                    )
                    useCase.watchdog.error(
                        "Free Delivery Cart exception",
                        error,
                    )
                    null
                } else if (afterDiscountsTotal >= minimumOrderValue) {
                    val tier = useCase.dataHolder.getLoyaltyTier()

                    val loyaltyTierString = tier?.loyaltyTierName(androidResourceProvider)

                    // A missing tier gives a pill with neither name nor icon.
                    val loyaltyIcon = when (tier) {
                        LoyaltyTier.ONE -> 2131231396
                        LoyaltyTier.TWO -> 2131231400
                        LoyaltyTier.THREE -> 2131231401
                        LoyaltyTier.FOUR -> 2131231402
                        null -> null
                    }

                    LoyaltyInlineBannerUiModel(
                        loyaltyPill = LoyaltyPillUiModel(loyaltyTierString, loyaltyIcon),
                        title = androidResourceProvider.getString(2131952129),
                        message = androidResourceProvider.getString(2131952128),
                        buttonModel = null,
                        trackingContentId = "above_mov",
                    )
                } else {
                    LoyaltyInlineBannerUiModel(
                        loyaltyPill = LoyaltyPillUiModel(null, null),
                        title = androidResourceProvider.getFormattedString(
                            2131952130,
                            messaging.formatPrice(
                                minimumOrderValue * 100 - priceCents
                            )
                        ),
                        message = androidResourceProvider.getString(2131952127),
                        buttonModel = ExploreLoyaltyButtonModel(
                            androidResourceProvider.getString(2131952629),
                        ),
                        trackingContentId = "below_mov",
                    )
                }
            }

            // View-only users see an offer only once the cart reaches the minimum. Below it, no
            // banner is shown.
            LoyaltyBenefitAccessLevel.VIEW_ONLY -> {
                if (minimumOrderValue == null) {
                    val accessException = FreeDeliveryAccessException.MinOrderValueMissingException(
                        LoyaltyBenefitAccessLevel.VIEW_ONLY
                    )
                    useCase.watchdog.error(
                        "Free Delivery Cart exception",
                        accessException,
                    )
                    null
                } else if (afterDiscountsTotal >= minimumOrderValue) {
                    LoyaltyInlineBannerUiModel(
                        loyaltyPill = LoyaltyPillUiModel(null, null),
                        title = androidResourceProvider.getString(2131952126),
                        message = androidResourceProvider.getFormattedString(
                            2131952125,
                            messaging.formatPrice(minimumOrderValue * 100)
                        ),
                        buttonModel = TurnOnPlusButtonModel(
                            text = androidResourceProvider.getString(2131952144)
                        ),
                        trackingContentId = null,
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}

/** The "loyalty" feature config. */
val FeatureConfigService.loyalty: LoyaltyFeatureConfig get() = getConfig(LoyaltyFeatureConfig)
