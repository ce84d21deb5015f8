/*
 * Drives the account overview through one UserAccountOverviewUiState that holds the loading flag,
 * the user model, an error message and a pending navigation event; the fragment consumes that
 * event and clears it. Actions arrive through onAction. A soft user's menu-item tap is parked in
 * the saved state and turned into a login event, and every other action runs handleAction through
 * launchChecks, which sends tracking events and then sets the navigation event. refresh and
 * updateFeeState manage loading and user data, and onError decides between resetting the state and
 * showing a message.
 */
package de.fenrorel.lounge.ui.account

import account.address2.AccountMenuItem as UserAccountMenuItem
import account.address2.AccountAction as UserAccountOverviewAction
import app.account.HardLoginActionJob
import app.account.OpenWebViewEvent as LinkOpener
import account.address2.OpenAddressDetails
import accountui.OpenLoginFlow
import account.address2.OpenLoyalty
import accountui.OpenMoreTab
import accountui.OpenPlusMembership
import de.fenrorel.lounge.links.PlusMembership
import app.deeplink.LinkResolver
import app.account.OpenOrders
import account.address2.OpenPersonalDetails
import account.address2.OpenNewsletterSettings
import account.address2.OpenHelp
import account.address2.OpenDeeplink
import app.account.OpenRatingEvent as OpenRating
import accountui.OverviewErrorMessage
import app.account.UserAccountOverviewUiModel
import accountui.UserAccountOverviewUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.bugreport.BugReportDataProvider
import session.SessionCleaner as Cache
import app.helpers.TaggedWrapper as Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.braze.BrazeFlushEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.extension.logViewModelError
import app.events.AppEvent as UserAccountOverviewEffect
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent as GtmEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.config.ConfigHolder as WebViewLinksProvider
import orders.OrdersRepository
import repository.AccountRepository
import app.loyalty.LoyaltyTrackingDelegate
import app.consent2.EventDispatcher as TrackingBus
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class UserAccountOverviewViewModel @Inject constructor(
    internal val accountRepository: AccountRepository,
    private val analyticsTracker: LoyaltyTrackingDelegate,
    private val dataProvider: BugReportDataProvider,
    private val webViewLinksProvider: WebViewLinksProvider,
    private val ordersRepository: OrdersRepository,
    private val preferences: Preferences,
    private val tokenStorage: TokenStorageImpl,
    private val cache: Cache,
    private val trackingBus: TrackingBus,
    internal val watchdog: Watchdog,
    internal val linkProvider: LinkResolver,
    internal val savedStateHandle: SavedStateHandle,
    preconditions: Preconditions,
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /**
     * Default state; the fragment's resume calls refresh, which sets loading.
     */
    private val _uiState = MutableStateFlow(UserAccountOverviewUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Hands onError to the base class's setErrorHandler once, at construction.
        setErrorHandler(::onError)
    }

    fun onError(e: Throwable) {
        // The failure is logged before either branch, so both the reset case and the message case
        // reach the watchdog.
        watchdog.logViewModelError(this, e)

        // Without loaded user data the whole state is reset instead of showing a message
        if (_uiState.value.user == null) {
            _uiState.value = UserAccountOverviewUiState(isLoading = false, errorMessage = null)
        } else {
            // preferences.errorMessage turns the failure into text. showError also ends loading,
            // and a null text clears the message.
            showError(preferences.errorMessage(e))
        }
    }

    /**
     * Loading is switched on and the old error cleared before HardLoginActionJob is launched with
     * this view model.
     */
    fun refresh() = _uiState
        .update { it.copy(isLoading = true, errorMessage = null) }
        .also { viewModelScope.launchChecks { HardLoginActionJob(this@UserAccountOverviewViewModel) } }

    fun onAction(action: UserAccountOverviewAction) {
        when (action) {
            is UserAccountMenuItem -> when (tokenStorage.isSoftUser) {
                true -> {
                    // The tapped item is stored under HARD_LOGIN_ACTION_KEY in the saved state, so
                    // it survives process death, and login is opened in its place.
                    savedStateHandle["HARD_LOGIN_ACTION_KEY"] = action
                    setNavigationEvent(OpenLoginFlow)
                }
                else -> viewModelScope.launchChecks { handleAction(action) }
            }
            else -> viewModelScope.launchChecks { handleAction(action) }
        }
    }

    /**
     * Each menu branch sends its tracking events on the tracking bus before it sets the navigation
     * event, so the fragment only sees the event after the tracking calls have returned.
     */
    internal suspend fun handleAction(action: UserAccountOverviewAction) {
        when (action) {
            OpenPersonalDetails -> {
                analyticsTracker.trackingBus.track(
                    GtmEvent(
                        "settings_account_personalDetails|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null,
                    ),
                )
                analyticsTracker.trackingBus.track(
                    GaEvent(
                        screenName = ScreenNames.PERSONAL_DETAILS,
                        element = EventElement.NAVIGATION,
                        info = "personal_details",
                        contentType = ContentType.CLICK,
                    ),
                )
                setNavigationEvent(OpenPersonalDetails)
            }
            OpenAddressDetails -> {
                analyticsTracker.trackingBus.track(
                    GtmEvent(
                        "settings_account_addresses|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null,
                    ),
                )
                analyticsTracker.trackingBus.track(
                    GaEvent(
                        screenName = ScreenNames.PERSONAL_DETAILS,
                        element = EventElement.NAVIGATION,
                        info = "address",
                        contentType = ContentType.CLICK,
                    ),
                )
                setNavigationEvent(OpenAddressDetails)
            }
            OpenNewsletterSettings -> {
                analyticsTracker.trackingBus.track(
                    GtmEvent(
                        "settings_account_newsletter|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null,
                    ),
                )
                analyticsTracker.trackingBus.track(
                    GaEvent(
                        screenName = ScreenNames.PERSONAL_DETAILS,
                        element = EventElement.NAVIGATION,
                        info = "newsletter",
                        contentType = ContentType.CLICK,
                    ),
                )
                // With no newsletter URL configured, the tap is still tracked but nothing opens.
                // With a URL, a flush event is dispatched before the web view event is set.
                webViewLinksProvider.getConfig().newsletterSettings?.let {
                    trackingBus.dispatch(BrazeFlushEvent.INSTANCE)
                    setNavigationEvent(LinkOpener(it))
                }
            }
            // Written fully qualified because another OpenOrders, the navigation event, is
            // imported under that name.
            account.address2.OpenOrders -> loadOrders()
            OpenHelp -> {
                analyticsTracker.trackingBus.track(
                    GtmEvent(
                        "settings_account_help|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null,
                    ),
                )
                analyticsTracker.trackingBus.track(
                    GaEvent(
                        screenName = ScreenNames.PERSONAL_DETAILS,
                        element = EventElement.NAVIGATION,
                        info = "help",
                        contentType = ContentType.CLICK,
                    ),
                )
                // As with the newsletter, a missing help URL leaves the tap tracked but without
                // navigation.
                webViewLinksProvider.getConfig().generalHelp?.let { helpUrl ->
                    setNavigationEvent(LinkOpener(helpUrl))
                }
            }
            account.address2.OpenRating -> requestAppRating()
            OpenLoyalty -> {
                analyticsTracker.onComplete()
                setNavigationEvent(OpenLoyalty)
            }
            // This menu item sends the tabbar GTM event and leads to the settings screen through
            // OpenMoreTab.
            UserAccountMenuItem.OpenPersonalDetails -> {
                analyticsTracker.trackingBus.track(
                    GtmEvent(
                        "navigation_tabbar_more|navigation|tabbar|Event - Tabbar",
                        "app.screen.account.data",
                        null,
                    ),
                )
                analyticsTracker.trackingBus.track(
                    GaEvent(
                        screenName = ScreenNames.PERSONAL_DETAILS,
                        element = EventElement.NAVIGATION,
                        info = "more",
                        contentType = ContentType.CLICK,
                    ),
                )
                setNavigationEvent(OpenMoreTab)
            }
            is OpenDeeplink -> {
                val uri = action.uri
                // A plus membership link opens the membership page. Any other link starts a second
                // loader inside the one already running; the deeplink string is passed on as the
                // headline reference for orders.
                if (linkProvider.parseLink(uri) is PlusMembership) {
                    setNavigationEvent(OpenPlusMembership)
                } else {
                    viewModelScope.launchChecks { loadOrders(uri.toString()) }
                }
            }
        }
    }

    /**
     * The customer info is fetched on the data provider's IO context and passed into the rating
     * event, which the fragment hands to the dialog.
     */
    private suspend fun requestAppRating() {
        analyticsTracker.trackingBus.track(
            GtmEvent(
                "settings_account_rateApp|settings|details|Event - Account and Personal Details",
                "app.screen.account.data",
                null,
            ),
        )
        val bugReportCustomerInfo = withContext(dataProvider.coroutineContextProvider.io) {
            dataProvider.fetch()
        }
        setNavigationEvent(OpenRating(bugReportCustomerInfo))
    }

    /**
     * Also emits a tracking event.
     */
    private suspend fun loadOrders(headlineRef: String? = null) {
        // The config's enabled flag goes into OpenOrders and picks the overview: true opens the
        // variant screen, false the standard one.
        val isOrderTracking = ordersRepository.getOrderTrackingConfig().isEnabled
        analyticsTracker.trackingBus.track(
            GaEvent(
                screenName = ScreenNames.PERSONAL_DETAILS,
                element = EventElement.NAVIGATION,
                info = "orders",
                contentType = ContentType.CLICK,
            ),
        )
        // headlineRef is null for the menu entry, and it is the deeplink string when reached
        // through OpenDeeplink.
        setNavigationEvent(OpenOrders(headlineRef, isOrderTracking))
    }

    private fun showError(errorMessage: String?) {
        // A null errorMessage gives a null OverviewErrorMessage, which clears any error shown.
        _uiState.update { state ->
            state.copy(isLoading = false, errorMessage = errorMessage?.let { OverviewErrorMessage(it) })
        }
    }

    fun setNavigationEvent(navigationEvent: UserAccountOverviewEffect?) {
        // The fragment calls this with null after handling an event.
        _uiState.update { it.copy(navigationEvent = navigationEvent) }
    }

    /**
     * Storing a user also changes onError: from then on, failures show a message instead of
     * resetting the state.
     */
    internal fun updateFeeState(user: UserAccountOverviewUiModel) {
        _uiState.update {
            it.copy(isLoading = false, user = user)
        }

        // The handling fee event is sent only for hard users whose model carries an order bundling
        // status, and it is sent each time the user is set.
        if (!tokenStorage.isSoftUser && user.orderBundlingStatus != null) {
            analyticsTracker.trackingBus.track(
                GaEvent(
                    screenName = ScreenNames.PERSONAL_DETAILS,
                    element = EventElement.HANDLING_FEE,
                ),
            )
        }
    }
}
