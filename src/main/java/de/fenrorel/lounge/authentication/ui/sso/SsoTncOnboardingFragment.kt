/*
 * Shows the terms onboarding screen and connects its toolbar, continue button, fashion preference
 * switch and terms text to SsoTncViewModel. onViewCreated wires each view's input to a view model
 * call and sets the system bar appearance from the dark mode setting. It then starts two
 * collections in the view lifecycle scope: SsoTncLifecycleCollector for navigation and messages,
 * and isContinueEnabled for the button state. onResume tracks a screen view each time the screen
 * returns to the foreground.
 */
package de.fenrorel.lounge.authentication.ui.sso

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.z1_2
import dagger.hilt.android.AndroidEntryPoint
import screens.BaseFilterFragment
import de.fenrorel.lounge.tracking.tool.DarkModeManager
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import app.authentication.sso.SsoTncLifecycleCollector
import app.async.ArgumentDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.openid.appauth.l_2
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.databinding.FragmentTncOnboardingBinding
import systembars.setAppearanceLightBars
import textlinks.LinkTouchMovementMethod
import viewbinding.viewBinding as bindLifecycleAware

@AndroidEntryPoint
class SsoTncOnboardingFragment : Hilt_SsoTncOnboardingFragment(), BaseFilterFragment {

    private val toolbarDelegate = ToolbarController()
    override val screenName: String
        get() = toolbarDelegate.screenName

    private val initialPreference: FashionPreference? by
        ArgumentDelegate("FASHION_PREFERENCE_KEY", null, FashionPreference::class.java, true)

    override val layoutRes: Int?
        get() = R.layout.fragment_tnc_onboarding

    internal val viewModel: SsoTncViewModel by viewModels()

    /**
     * The binding follows the view lifecycle, so it may only be used between onViewCreated and the
     * view's destruction.
     */
    private val binding by bindLifecycleAware(FragmentTncOnboardingBinding::bind)

    @Inject
    lateinit var tncPrivacyTextProvider: l_2

    @Inject
    lateinit var darkModeManager: DarkModeManager

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen tracks the view again.
        viewModel.tracker.eventTracking.value.track(ScreenViewEvent(ScreenNames.ONBOARDING_TNC))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before the requireToolbar calls below.
        toolbarDelegate.toolbar = binding.toolbarTnc
        toolbarDelegate.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        toolbarDelegate.setHomeButtonMode(HomeButtonMode.BACK, false)
        applyStatusBarInset(toolbarDelegate.requireToolbar())

        // Light bars are used only when dark mode is off.
        requireActivity().window.setAppearanceLightBars(
            !darkModeManager.isDarkModeOn(
                requireContext()
            )
        )

        binding.continueButtonTnc.setOnClickListener { viewModel.onContinueClicked() }

        // Every change of the switch is passed on, including each toggle back and forth.
        binding.fashionPreferenceSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeFashionPreference(isChecked)
        }

        binding.switchContainer.root.apply {
            // The switch container is drawn dimmed, with its background color taken from a color
            // resource.
            alpha = 0.6f
            setBackgroundColor(a2.v(2131099924, this@SsoTncOnboardingFragment))
        }

        z1_2.E(this, true) { viewModel.onBackPressed() }

        binding.termsCheckbox.movementMethod = LinkTouchMovementMethod()

        binding.termsCheckbox.text = tncPrivacyTextProvider.e()

        // Marks the form as a heading for screen readers.
        ViewCompat.setAccessibilityHeading(binding.validationForm, true)

        // The screen's navigation and messages, while it is started.
        viewLifecycleOwner.lifecycleScope.launch { SsoTncLifecycleCollector(this@SsoTncOnboardingFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The button's enabled state follows the flow for as long as the view exists, starting
            // from the flow's current value.
            viewModel.isContinueEnabled.collect { isEnabled ->
                binding.continueButtonTnc.isEnabled = isEnabled
            }
        }
    }

    companion object
}
