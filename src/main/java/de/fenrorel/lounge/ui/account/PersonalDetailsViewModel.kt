/*
 * Backs the personal details screen: it loads the customer's details on creation, turns them into
 * a UI model and exposes that model through uiState. Messages and the loading flag are written
 * into the same state. Account deletion runs on the service's IO dispatcher, and on success it
 * signals a back navigation through a separate one-shot event flow rather than through uiState.
 * Failures from the first load and from deletion end in setError, which clears loading and shows a
 * snackbar message.
 */
package de.fenrorel.lounge.ui.account

import account.address2.PersonalDetailsUiModel
import app.account.ErrorMessage
import app.account.InfoMessage
import app.account.PersonalDetailsUiState
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.helpers.ImpressionTracker
import app.helpers.TaggedWrapper as Preferences
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.sso3.AppDomainHolder
import app.featureconfig.FeatureConfigService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import personaldetails.PersonalDetailsNavigator
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.customer.details.DeleteAccountCoroutine
import app.config.ConfigHolder as WebViewLinksProvider
import app.order.status.OrderStatusFormatter
import app.account.NavigationEvent
import de.fenrorel.lounge.customer.data.FashionPreference
import customer.personal.PersonalDetails
import app.resources2.ResourceText
import services.AccountService
import app.loyalty.LoyaltyTrackingDelegate
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class PersonalDetailsViewModel @Inject constructor(
    private val webViewLinksProvider: WebViewLinksProvider,
    private val featureService: FeatureConfigService,
    private val authMethodStorage: AuthMethodStorageImpl,
    val accountService: AccountService,
    val analytics: ImpressionTracker,
    internal val preferences: Preferences,
    private val orderStatusFormatter: OrderStatusFormatter,
    internal val appDomainProvider: AppDomainHolder,
    private val analyticsTracker: LoyaltyTrackingDelegate,
    val resourceProvider: ResourceText,
    val watchdog: Watchdog,
    private val sessionStorage: Preferences,
    savedStateHandle: SavedStateHandle,
    preconditions: Preconditions,
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /**
     * Starts in loading, so the screen shows progress until setPersonalDetails or setError
     * replaces the state.
     */
    private val _uiState = MutableStateFlow(PersonalDetailsUiState(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * Set only by setPersonalDetails; reading it before the first load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var personalDetails: PersonalDetails

    /** The screen views of the overview go to the tracking bus. */
    val navigator = PersonalDetailsNavigator(analyticsTracker.trackingBus)

    /**
     * The flow keeps no replay, so an event emitted while nobody collects is lost. The one slot of
     * extra buffer lets tryEmit succeed without suspending while a collector is busy.
     */
    private val _personalDetailsOverviewState = MutableSharedFlow<PersonalDetailsStateWrapper>(extraBufferCapacity = 1)
    val personalDetailsOverviewState = _personalDetailsOverviewState.asSharedFlow()

    init {
        // Registers setError with the base class before the first load is launched.
        setErrorHandler(::setError)
        loadPersonalDetails()
    }

    private fun loadPersonalDetails() {
        viewModelScope.launchChecks { setPersonalDetails(accountService.getPersonalDetails()) }
    }

    /** The deletion was confirmed: it is requested, and once sent the overview is left; a failure shows its message. */
    fun onAccountDeleted() {
        // Shows progress at once. On success it stays on because the screen is left, and on
        // failure setError turns it off.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The deletion runs on the IO dispatcher and returns a Result, whose success or
            // failure picks the branch below.
            withContext(accountService.dispatcherProvider.io) { DeleteAccountCoroutine(accountService).deleteAccount() }
                .onSuccess { _personalDetailsOverviewState.tryEmit(PersonalDetailsStateWrapper.PersonalDetailsBackNavigation) }
                .onFailure(::setError)
        }
    }

    fun setErrorMessage(errorMessage: String) {
        // Also ends loading, as setInfoMessage and setError do.
        _uiState.update { it.copy(snackbarMessage = ErrorMessage(errorMessage), isLoading = false) }
    }

    fun setInfoMessage(@StringRes info: Int, isError: Boolean) {
        // The text is resolved here from the string resource, so the state carries the final
        // string with the isError flag beside it.
        val message = resourceProvider.getString(info)
        _uiState.update { it.copy(snackbarMessage = InfoMessage(message, isError), isLoading = false) }
    }

    fun setNavigationEvent(navigationEvent: NavigationEvent?) {
        // Passing null clears a pending event.
        _uiState.update { it.copy(navigationEvent = navigationEvent) }
    }

    /**
     * The lateinit property already generates a JVM setter named setPersonalDetails with the same
     * signature, so this method takes another JVM name to avoid the clash.
     */
    @JvmName("applyPersonalDetails")
    fun setPersonalDetails(personalDetails: PersonalDetails) {
        this.personalDetails = personalDetails
        _uiState.update { currentState ->
            // The newsletter consent is only shown for the PL and DE domains
            val displayNewsletterConsent = appDomainProvider.appDomainStorage.getAppDomain()
                .let { it == AppDomain.PL || it == AppDomain.DE }
            // The name joins first and last name with one space, so A and B give "A B". On the
            // other domains the newsletter consent is null.
            val uiModel = PersonalDetailsUiModel(
                name = "${personalDetails.firstName} ${personalDetails.lastName}",
                phone = personalDetails.phone,
                customerNumber = personalDetails.customerNumber,
                fashionPreference = getFashionPreferenceText(personalDetails.fashionPreference),
                email = personalDetails.email,
                newsletterConsent = if (displayNewsletterConsent) {
                    personalDetails.hasNewsletterConsent
                } else {
                    null
                },
            )
            currentState.copy(isLoading = false, uiModel = uiModel)
        }

    }

    /**
     * The when covers each FashionPreference value, so a new value fails to compile until it is
     * mapped here. NONE maps to the popular text.
     */
    private fun getFashionPreferenceText(preference: FashionPreference) = when (preference) {
        FashionPreference.MENS -> R.string.personal_details_prefers_men
        FashionPreference.NONE -> R.string.personal_details_prefers_popular
        FashionPreference.WOMENS -> R.string.personal_details_prefers_women
    }.let { orderStatusFormatter.resourceProvider.getString(it) }

    /**
     * Ends loading and shows the text from preferences.errorMessage for the failure.
     */
    private fun setError(error: Throwable) {
        _uiState.update { it.copy(isLoading = false, snackbarMessage = ErrorMessage(preferences.errorMessage(error))) }
    }
}
