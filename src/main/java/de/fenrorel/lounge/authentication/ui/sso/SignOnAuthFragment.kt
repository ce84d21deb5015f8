package de.fenrorel.lounge.authentication.ui.sso

import R0.C0_2
import app.activityresult.ResultContract as w_2
import app.activityresult.ActivityResultDispatcher
import android.content.Intent
import android.net.Uri
import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.tracking5.GtmScreenView as AuthScreenEvent
import de.fenrorel.lounge.core.ui.DeepLinkNavigator as s_2
import de.fenrorel.lounge.ui.base.ToolbarController
import com.google.firebase.perf.metrics.Trace
import app.lounge.support.SwitchSupplier
import dagger.hilt.android.AndroidEntryPoint
import screens.BaseFilterFragment
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.async.ArgumentDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.customer.sync.ScreenViewEvent
import app.authentication.sso.ComposeViewBindingFunction
import app.authentication.sso.SignOnAuthScreen
import theme.AppTheme
import app.authentication.sso.SignOnLoginUiType
import app.authentication.sso.SignOnRegisterUiType
import app.authentication.sso.SignOnUiType
import snackbar.showSnackbar
import ssoexperiment.EnabledSsoExperimentSpecs
import ssoexperiment.ssoExperimentSpecs
import app.authentication.sso.SignOnAuthEventCollector
import systembars.setAppearanceLightBars
import viewbinding.viewBinding as bindLifecycleAware

@AndroidEntryPoint
class SignOnAuthFragment : Hilt_SignOnAuthFragment(), BaseFilterFragment {

    private val screenNameDelegate = ToolbarController()
    override val screenName: String
        get() = screenNameDelegate.screenName

    // The argument delegates are fields of their own: SignOnAuthFragmentFactory sets the
    // arguments through them (with the properties of delegatedProperties).
    @JvmField val redirectLinkDelegate = ArgumentDelegate<Uri?>(null, null, Uri::class.java, true)
    private val redirectLink: Uri? by redirectLinkDelegate
    @JvmField val uiTypeDelegate = ArgumentDelegate<SignOnUiType>("initial_ui_type", null, SignOnUiType::class.java, false)
    private val uiType: SignOnUiType by uiTypeDelegate
    @JvmField val showToolbarDelegate = ArgumentDelegate<Boolean>(null, null, Boolean::class.javaObjectType, false)
    private val showToolbar: Boolean by showToolbarDelegate

    /** Shown over another screen: the footer's login/register toggle is hidden (false unless an argument sets it). */
    val isModal: Boolean by ArgumentDelegate(null, false, Boolean::class.javaObjectType, true)
    /** The host keeps its own system bar appearance (false unless an argument sets it). */
    private val keepsSystemBarsAppearance: Boolean by
        ArgumentDelegate(null, false, Boolean::class.javaObjectType, true)

    val viewModel: SignOnAuthViewModel by viewModels()

    private val binding by bindLifecycleAware(ComposeViewBindingFunction.BINDER)

    @Inject
    lateinit var deepLinkNavigator: s_2

    /** Starts Google's sign-in; its result goes to ActivityResultDispatcher (kind 3). */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override val layoutRes: Int?
        get() = R.layout.fragment_sign_on_auth

    /**
     * A redirect link takes priority over the requested screen. The host activity is finished in
     * both branches.
     */
    override fun navigateTo(screenName: String?) {
        val deeplink = redirectLink
        if (deeplink != null) {
            deepLinkNavigator.openLink(requireActivity(), deeplink, false, true)
        } else {
            super.navigateTo(screenName)
        }

        requireActivity().finish()
    }

    override fun showMessage(message: String) {
        showSnackbar(notifier, view, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // AndroidX requires registerForActivityResult before the fragment reaches STARTED, so this
        // belongs in onCreate. Registering later throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(
            w_2(4),
            ActivityResultDispatcher(3, this),
        )
    }

    override fun onResume() {
        super.onResume()

        val model = viewModel
        val screen = model.authScreen
        val initialUiType = model.initialUiType
        val eventTracker = model.tracker.eventTracking.value
        // Each resume tracks the auth screen and a screen view for whichever of the two initial
        // types the view model was created with.
        when (initialUiType) {
            is SignOnLoginUiType -> {
                eventTracker.track(AuthScreenEvent(screen.value))
                eventTracker.track(ScreenViewEvent(ScreenNames.ONBOARDING_LOGIN))
            }

            is SignOnRegisterUiType -> {
                eventTracker.track(AuthScreenEvent(screen.value))
                eventTracker.track(ScreenViewEvent(ScreenNames.ONBOARDING_REGISTER))
            }
        }

        // This is a no-op while the results collector is still active, so repeated resumes do not
        // stack collectors.
        model.refreshSession()
        val flushSkipped = model.ssoFlushSkipped
        // The first resume with nothing loaded fetches the experiment specs. A later resume with
        // the flag set to true runs the automatic login once.
        if (flushSkipped == null && model.ssoExperimentSpecs == null) {
            model.launchSafely {
                model.ssoExperimentSpecs = model.experimentsProvider.ssoExperimentSpecs()
            }
        } else if (flushSkipped == true) {
            // Once the flag is true, the specs are expected to be loaded. A missing value fails
            // here instead of starting a login without a variant.
            val specs = model.ssoExperimentSpecs
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property ssoExperimentSpecs has not been initialized"
                )
            if (specs is EnabledSsoExperimentSpecs) {
                // The flag is cleared before authenticating so the next resume does not trigger a
                // second automatic login.
                model.ssoFlushSkipped = false
                model.sessionCloseable.startSignInSpan()
                val signOnManager = model.signOnManager
                // Tracking flushes are skipped while the automatic SSO login runs
                val flushSettings = signOnManager.dispatcher.configStore
                flushSettings.put("should_skip_ga_flush", true)
                flushSettings.put("should_skip_gtm_flush", true)
                signOnManager.startSignOn(
                    AuthenticateType.LOGIN,
                    null,
                    SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS,
                    specs.variant,
                )
            }
        }

        // Bars are forced light only when the screen does not keep its own appearance.
        if (!keepsSystemBarsAppearance) {
            requireActivity().window.setAppearanceLightBars(true)
        }
    }

    override fun onStart() {
        // Any pending startup trace is stopped and dropped before super.onStart. Clearing both
        // references means it is stopped at most once.
        val perfTracer = viewModel.startupPerfTracer
        val traceSession = perfTracer.ttfdTrace
        if (traceSession != null) {
            if ((traceSession.second as SwitchSupplier).invoke() as Boolean) {
                (traceSession.first as Trace?)?.stop()
            }
            traceSession.first = null
            perfTracer.ttfdTrace = null
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.apply {
            setViewCompositionStrategy(C0_2.d)
            setContent {
                // The decompiled form of this content is SignOnAuthFragmentContent: the screen in the
                // app theme; its back navigation pops this fragment.
                AppTheme(false) {
                    SignOnAuthScreen(viewModel, showToolbar, isModal) { parentFragmentManager.popBackStack() }
                }
            }
        }

        // The collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // Only states carrying a message produce a snackbar. The message is cleared once shown, so
        // later states and new views don't show it again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                state.errorMessage?.let {
                    showMessage(it)
                    viewModel.mutableUIState.update { s -> s.copy(errorMessage = null) }
                }
            }
        }
        // The screen's navigation events, for as long as the view lives.
        viewLifecycleOwner.lifecycleScope.launch { SignOnAuthEventCollector(this@SignOnAuthFragment).collect() }
    }

    companion object {
        /** The delegated arguments' properties: 0 the redirect link, 1 the ui type, 2 the toolbar flag. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> =
            arrayOf<KProperty<*>>(SignOnAuthFragment::redirectLink, SignOnAuthFragment::uiType, SignOnAuthFragment::showToolbar)
    }
}
