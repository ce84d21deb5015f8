package de.fenrorel.lounge.solnomex.ui

import androidx.lifecycle.SavedStateHandle
import abtesting.configo.ExperimentRepository
import app.campaign.CategoryTabMetaDataUiModel
import app.campaign.SolnoMexUiModel
import app.categorytab.solnoMexLoyalty
import app.config.ConfigService
import app.customer.LoyaltyDependencies
import app.featureconfig.FeatureConfigService
import app.recent.ExpiredBasketNotificationDelegate
import app.solnomex.TabsLoader
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import de.fenrorel.lounge.authentication.data.TokenStorage
import de.fenrorel.lounge.data.SessionStorage
import de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCase
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexUiModel.Message
import de.fenrorel.lounge.tracing.network.operations.CheckoutTraceOp
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import retrofit2.HttpException

/**
 * The home feed's view model, behind SolnoMexFragment: loads the category tabs of the campaign
 * overview and holds the screen state that the fragment renders (loading, error, the credentials
 * banner, a checkout left pending). Each tab's campaigns are loaded by that tab's own CategoryTabViewModel.
 */
class SolnoMexViewModel internal constructor(
    private val dataSource: SolnoMexDataSourceImpl,
    private val featureConfigService: FeatureConfigService,
    val configService: ConfigService,
    internal val experimentRepository: ExperimentRepository,
    val expiredBasketNotificationDelegate: ExpiredBasketNotificationDelegate,
    val loyaltyDependencies: LoyaltyDependencies,
    val onboardingManager: CanShowLoyaltyEligibleOnboardingUseCase,
    val watchdog: Watchdog,
    uiPreconditions: Preconditions,
    private val checkoutApi: CheckoutRetrofitApi,
    private val sessionStorage: SessionStorage,
    private val tokenStorage: TokenStorage,
    // The link that home was opened with (a newsletter link signs its reader in before the feed loads).
    savedStateHandle: SavedStateHandle? = null,
) : PreconditionedViewModel(uiPreconditions, savedStateHandle) {

    val uiState = MutableStateFlow(
        SolnoMexUiModel(null, null, false, true, null, null, null, false, null, false, false, null),
    )

    /** The access-token refresh that the credentials banner started; a new run cancels it. */
    var refreshJob: Job? = null

    /** The tabs of the last load, in the order the pager shows them. */
    var tabs: List<CategoryTabMetaDataUiModel> = emptyList()
        private set

    init {
        setErrorHandler { handleError(it, mustShutDown = true) }
        reload(null, false)
        checkPreliminaryCart()
        // The loyalty onboarding, the free-delivery sheet or the expired basket's count (SolnoMexLoyaltyLambda).
        launchSafely { solnoMexLoyalty(this@SolnoMexViewModel) }
    }

    /**
     * Looks for a checkout left pending, by PreliminaryCartFetchLambda's rules: none for a soft user or on a 404,
     * each session once, any other failure only reported. The fragment shows it in PreliminaryCartDialogFragment.
     */
    fun checkPreliminaryCart() {
        if (tokenStorage.isSoftUser) return
        launchChecks({ if ((it as? HttpException)?.code() != HttpURLConnection.HTTP_NOT_FOUND) watchdog.error(it) }) {
            val url = configService.getCachedConfig().apiUrls.checkout + "/checkout-sessions/last-preliminary"
            val response = checkoutApi.getLastPreliminaryCart(url, CheckoutTraceOp.GET_LAST_PRELIMINARY_CART).await()
            val sessionId = response.checkoutSessionId
            if (sessionId == null || sessionId == sessionStorage.get<String?>("lastShownCheckoutSessionId", null)) return@launchChecks
            sessionStorage.put("lastShownCheckoutSessionId", sessionId)
            val cart = PreliminaryCartDataModel(sessionId, response.payment?.paymentInfo?.paymentMethod)
            uiState.update { it.copy(preliminaryCartDataModel = cart) }
        }
    }

    /** The dialog is up: the state offers the pending checkout no more. */
    fun preliminaryCartShown() = uiState.update { it.copy(preliminaryCartDataModel = null) }

    /**
     * Loads the tabs again; forceRefresh bypasses the cached campaign response. The tag names the
     * tab to keep selected and is not needed to load.
     */
    fun reload(@Suppress("UNUSED_PARAMETER") tag: String?, forceRefresh: Boolean) {
        uiState.update { it.copy(isLoading = true, error = null) }
        launchChecks {
            tabs = TabsLoader(dataSource, featureConfigService, forceRefresh).load()
            uiState.update { it.copy(isLoading = false, error = null) }
        }
    }

    /** Tells the tab pages whether their next load must bypass the cache. */
    fun refreshState(isForceRefresh: Boolean) {
        uiState.update { it.copy(isForceRefresh = isForceRefresh) }
    }

    fun setCredentialsBannerVisible(visible: Boolean) {
        uiState.update { it.copy(showCredentialsSecurityBanner = visible) }
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { it.copy(isLoading = isLoading) }
    }

    fun setError(error: Throwable) {
        uiState.update { it.copy(isLoading = false, error = error.message ?: error.toString()) }
    }

    /** Shows the shutdown or maintenance message of the stored app config, or none. */
    fun refreshAppConfig() {
        val appStatus = configService.getCachedConfig().appStatus
        val message = when {
            appStatus.isShutdown -> Message.Shutdown
            appStatus.isUnderMaintenance -> Message.Maintenance
            else -> null
        }
        uiState.update { it.copy(message = message) }
    }

    /**
     * Every error is reported; one that must shut the screen down replaces the content with the
     * error view, any other leaves the content as it is.
     */
    fun handleError(error: Throwable, mustShutDown: Boolean) {
        watchdog.error(error)
        if (mustShutDown) {
            uiState.update { it.copy(isLoading = false, error = error.message ?: error.toString()) }
        }
    }
}
