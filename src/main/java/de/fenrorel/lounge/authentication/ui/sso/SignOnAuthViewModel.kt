/*
 * Holds the sign-on screen's state in one MutableStateFlow of UIState that SignOnAuthFragment
 * collects for snackbars and renders through SignOnAuthScreen. refreshSession merges the SSO
 * controller's results with the Google and Facebook sign-in delegates' flows, and handleResult
 * routes each result to showAuthResult, showProgress, showMessage or setError. init registers the
 * error handler and sessionCloseable, starts that collection and builds the first UI model from
 * the initial type. The login and register clicks set both flush-skip flags in signOnManager's
 * config store, then call startSignOn. ssoFlushSkipped and ssoExperimentSpecs are public so the
 * fragment's onResume can load the specs and start an automatic login.
 */
package de.fenrorel.lounge.authentication.ui.sso

import androidx.lifecycle.SavedStateHandle
import app.authentication.sso.NavigationEvent as AuthResult
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker
import de.fenrorel.lounge.sso.RequiresDateTimeSyncException
import de.fenrorel.lounge.sso.exception.SignOnNoBrowserInstalledException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import experiments.ExperimentsProvider
import fashion.FashionPreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.auth2.checkTnc
import app.common2.SharedHelper
import kotlinx.coroutines.flow.transform
import app.authentication.sso.SsoLoginFlowCollector
import app.authentication.sso.SsoSignInErrorHandler
import providers.ValueProvider
import resources.ResourceProvider
import app.helpers.TaggedWrapper
import app.ui.base.Preconditions
import app.ui.base.PreconditionedViewModel
import app.sso3.SsoFlowController as SignOnManager
import signin.FacebookSignInDelegateFactory
import signin.GoogleSignInDelegateFactory
import app.authentication.sso.SignOnLoginUiType
import app.authentication.sso.SignOnRegisterUiType
import app.authentication.sso.SignOnAuthUiState as SignOnResult
import app.authentication.sso.SignOnUiType
import app.authentication.sso.SignOnAuthState as UIState
import app.authentication.sso.CloseScreenAction
import app.authentication.sso.NavigateToAboutUsAction
import app.authentication.sso.NavigateToFacebookSignInAction
import app.authentication.sso.NavigateToGoogleSignIn
import app.authentication.sso.OpenRegistrationScreenAction
import app.authentication.sso.Variant
import app.account3.SocialSignInState
import app.customer.sync.GaEvent2 as AuthEvent
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.authentication.sso.SignOnAuthUiModel as UiFlow
import app.auth.tracking.LoginTracker as SignOnTracker
import ssoexperiment.SsoExperimentSpecs
import app.tracing2.SsoSignInTracker as SessionCloseable
import app.tracing2.TtfdTracker as StartupPerfTracer

@HiltViewModel
class SignOnAuthViewModel @Inject constructor(
    val signOnManager: SignOnManager,
    val tracker: SignOnTracker,
    private val watchdog: Watchdog,
    private val resourceProvider: ResourceProvider,
    private val accountProvider: TaggedWrapper,
    private val preferencesProvider: ValueProvider,
    val startupPerfTracer: StartupPerfTracer,
    val googleSignInDelegateFactory: GoogleSignInDelegateFactory,
    val facebookSignInDelegateFactory: FacebookSignInDelegateFactory,
    private val fashionPreferenceStore: FashionPreferenceStore,
    val experimentsProvider: ExperimentsProvider,
    val sessionCloseable: SessionCloseable,
    preconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /**
     * Stays null until set from outside. handleResult only turns a non-null value into true. When
     * it is true and the specs are enabled, the fragment's onResume sets it back to false and
     * starts a LOGIN sign-on with the specs' variant.
     */
    var ssoFlushSkipped: Boolean? = null
    /**
     * Filled by the fragment through experimentsProvider when both this and ssoFlushSkipped are
     * null.
     */
    var ssoExperimentSpecs: SsoExperimentSpecs? = null

    /**
     * The coroutine collecting sign-on results; kept so refreshSession can tell whether a
     * collector is still active.
     */
    private var loginJob: Job? = null
    /**
     * Set only by updateUi, which init runs inside launchSafely. onLoginButtonClick and
     * onLoginOrRegisterScreenToggle read it, and reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiType: SignOnUiType

    /**
     * The state starts as loading until updateUi replaces it with the built model.
     */
    val mutableUIState = MutableStateFlow(UIState(isLoading = true))
    val uiState: StateFlow<UIState> = mutableUIState.asStateFlow()

    /**
     * Uses the same "initial_ui_type" key as the fragment's uiTypeDelegate. requireNotNull throws
     * IllegalArgumentException when the argument is missing.
     */
    val initialUiType: SignOnUiType =
        requireNotNull(savedStateHandle.get<SignOnUiType>("initial_ui_type"))
    @JvmField val authScreen: AuthenticationTracker.AuthScreen = when (initialUiType) {
        is SignOnLoginUiType -> AuthenticationTracker.AuthScreen.LOGIN

        is SignOnRegisterUiType -> AuthenticationTracker.AuthScreen.REGISTRATION
        // SignOnUiType is a Java class here, not sealed; these are its only two subclasses.
        else -> throw NoWhenBranchMatchedException()
    }
    /**
     * Each delegate is created on first access of value, with this view model passed in. The
     * collection in refreshSession or a click can trigger that first access.
     */
    internal val lazyLoginFlow = lazy { googleSignInDelegateFactory.create(this) }
    internal val lazyRegisterFlow = lazy { facebookSignInDelegateFactory.create(this) }

    /**
     * The screen is usable without a signed-in session.
     */
    override val requiresAuthenticatedSession: Boolean
        get() = false

    init {
        // Error handler and closeable are set before the first launches below.
        setErrorHandler(::setError)
        // Registered so it is closed along with the view model.
        addCloseable(sessionCloseable)

        refreshSession()
        launchSafely { updateUi(true) }
    }

    /**
     * Checks in a fixed order: an action wins, then a non-null isEmailMissing as a progress flag,
     * then email as a message, then error. For example, an action with isEmailMissing false shows
     * the navigation event and clears loading.
     */
    private fun handleResult(result: SignOnResult) {
        val authResult = result.action
        if (authResult != null) {
            val isLoading = result.isEmailMissing
            if (ssoFlushSkipped != null) {
                ssoFlushSkipped = true
            }
            showAuthResult(authResult, isLoading)
            return
        }
        val isLoading = result.isEmailMissing
        if (isLoading != null) {
            showProgress(isLoading)
            return
        }
        // If both email and error are null, the state is left unchanged.
        result.email?.let { showMessage(it) } ?: result.error?.let { setError(it) }
    }

    fun setError(error: Throwable) {
        // Two known exceptions map to fixed string resources. IllegalRegisterStateException is
        // rethrown rather than shown. Any other error is logged through watchdog and shown as
        // accountProvider's message for it.
        when (error) {
            is SignOnNoBrowserInstalledException -> showMessage(resourceProvider.getString(2131951816))

            is RequiresDateTimeSyncException -> showMessage(resourceProvider.getString(2131951815))

            is SignOnUiType.IllegalRegisterStateException -> throw error

            else -> {
                watchdog.logViewModelError(this, error)
                showMessage(accountProvider.errorMessage(error))
            }
        }
    }

    /**
     * Also ends loading. The fragment shows the message as a snackbar and then sets errorMessage
     * back to null.
     */
    fun showMessage(message: String) {
        mutableUIState.update { it.copy(isLoading = false, errorMessage = message) }
    }

    fun showProgress(isVisible: Boolean) {
        mutableUIState.update { it.copy(isLoading = isVisible) }
    }

    /**
     * A null isLoading keeps the current loading flag. The toggle and about-us clicks pass null.
     */
    fun showAuthResult(authResult: AuthResult, isLoading: Boolean?) {
        mutableUIState.update {
            if (isLoading == null) {
                it.copy(navigationEvent = authResult)
            } else {
                it.copy(isLoading = isLoading, navigationEvent = authResult)
            }
        }
    }

    /**
     * Replaces the whole state rather than copying it, so any pending message or navigation event
     * is dropped.
     */
    fun updateUi(useInitialUiType: Boolean) {
        val initialUiType = this.initialUiType
        // For example, a login initial type with false selects initialUiType.switchTarget.
        uiType = if (useInitialUiType) initialUiType else initialUiType.switchTarget
        // The extra option is only offered on login when the current selection is not supported
        val loginFlow = UiFlow(
            uiType,
            initialUiType is SignOnLoginUiType &&
                !preferencesProvider.entries.contains(preferencesProvider.selector.current()),
        )
        mutableUIState.update { UIState(model = loginFlow, isLoading = false) }
    }

    /**
     * Called from init and from every fragment onResume.
     */
    fun refreshSession() {
        val job = loginJob
        // At most one collector of the sign-on results runs at a time. The fashion preference
        // refresh still runs on every call.
        if (job != null && job.isActive) {
            // This return also skips the fashion preference refresh below. That refresh runs only
            // on calls that start a new collector.
            return
        }
        // The job stays active while the merged flows are being collected, which blocks further
        // collectors.
        loginJob = launchSafely {
            // The results: each finished SSO attempt logged in and tracked (errors handled as the
            // screen's type says; TrackScreenContinuation's stages), and the Google and Facebook
            // sign-in states (CombineStateContinuation's).
            merge<SignOnResult>(
                signOnManager.observeLifecycleEvents()
                    // A customer who hasn't accepted the terms goes to the terms screen first (the error handler's
                    // RequiresTnCAcceptanceException).
                    .onEach { checkTnc(it, SharedHelper(fashionPreferenceStore.loginHandler.customerProfileProvider, 0, null)) }
                    .transform { SsoLoginFlowCollector(it, fashionPreferenceStore, authScreen).collect(this) }
                    .catch { SsoSignInErrorHandler(fashionPreferenceStore, initialUiType).handle(this, it) },
                lazyLoginFlow.value.eventFlow,
                lazyRegisterFlow.value.result,
            ).collect { handleResult(it) }
        }
        // Runs in its own coroutine, beside the collection.
        launchSafely { fashionPreferenceStore.refresh() }
    }

    /*
     * The six clicks of the sign-on screen. Their bodies are OnboardingActionFunction's kinds
     * 7 to 12 (parked in OnboardingActionFunctionPending.kt), in this view model's names.
     */
    fun onLoginButtonClick() {
        // The sign-in span is closed before a manual login begins.
        sessionCloseable.close()
        tracker.authTracker.trackInitialView(authScreen, "acme")
        showProgress(true)
        // For example, a Variant uiType chooses UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS, and any
        // other type chooses UNIFIED_ACCOUNT_EXPERIENCE.
        val premise = if (uiType is Variant) SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS else SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE
        val sessionFlags = signOnManager.dispatcher.configStore
        // Both skip flags are set before sign-on begins.
        sessionFlags.put("should_skip_ga_flush", true)
        sessionFlags.put("should_skip_gtm_flush", true)
        signOnManager.startSignOn(AuthenticateType.LOGIN, null, premise, false)
    }

    fun onRegistrationButtonClick() {
        sessionCloseable.close()
        // This check runs after sessionCloseable is closed, so a login-type screen closes the span
        // and then throws.
        if (initialUiType !is SignOnRegisterUiType) throw IllegalStateException("Login screen should not have registration button".toString())
        tracker.eventTracking.value.track(
            AuthEvent(ScreenNames.ONBOARDING_REGISTER, EventElement.BUTTON, AuthMethod.SSO)
        )
        showProgress(true)
        val sessionFlags = signOnManager.dispatcher.configStore
        sessionFlags.put("should_skip_ga_flush", true)
        sessionFlags.put("should_skip_gtm_flush", true)
        // Same flag setup as onLoginButtonClick, but with REGISTER and without the socials
        // premise.
        signOnManager.startSignOn(AuthenticateType.REGISTER, null, SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE, false)
    }

    fun onFacebookLoginButtonClick() {
        // Uses the delegate built by facebookSignInDelegateFactory, creating it if the collection
        // has not already done so.
        lazyRegisterFlow.value.let {
            tracker.authTracker.trackInitialView(authScreen, "facebook")
            it.resultFlow.tryEmit(SocialSignInState(navigationEvent = NavigateToFacebookSignInAction(it.loginSdk)))
        }
    }

    fun onGoogleLoginButtonClick() {
        // Uses the delegate built by googleSignInDelegateFactory. It tracks the delegate's own
        // screenType rather than authScreen.
        lazyLoginFlow.value.let {
            tracker.authTracker.trackInitialView(it.screenType, "google")
            it.events.tryEmit(
                SocialSignInState(
                    navigationEvent = NavigateToGoogleSignIn(it.signInHolder.navigator)
                )
            )
        }
    }

    fun onLoginOrRegisterScreenToggle() {
        // Variant is checked first, so a Variant screen throws before the login branch. A uiType
        // matching no branch does nothing.
        when (uiType) {
            is Variant -> throw IllegalStateException("Variant login screen should not have registration button")
            is SignOnLoginUiType -> {
                tracker.eventTracking.value.track(
                    AuthEvent(ScreenNames.ONBOARDING_LOGIN, EventElement.RICH_TEXT, 3)
                )
                // Login leads to the registration screen. Register, below, closes this screen
                // instead.
                showAuthResult(OpenRegistrationScreenAction.INSTANCE, null)
            }
            is SignOnRegisterUiType -> {
                tracker.eventTracking.value.track(
                    AuthEvent(ScreenNames.ONBOARDING_REGISTER, EventElement.RICH_TEXT, 2)
                )
                showAuthResult(CloseScreenAction.INSTANCE, null)
            }
        }
    }

    fun onAboutUsButtonClick() {
        // Emits only the navigation event and leaves loading as it is.
        showAuthResult(NavigateToAboutUsAction.INSTANCE, null)
    }
}
