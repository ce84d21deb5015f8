package de.fenrorel.lounge.authentication.ui.tnc

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import base.ToolbarOwner
import viewbinding.viewBinding
import com.google.android.gms.internal.measurement.a2
import app.recent.DeviceSettings
import de.fenrorel.lounge.authentication.impl.feature.R
import de.fenrorel.lounge.authentication.impl.feature.databinding.TncOnboardingFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import app.async.ArgumentDelegate
import delegates.ToolbarControllerDelegate
import app.customer.sync.ScreenViewEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.ClickableLinkMovementMethod
import net.openid.appauth.l_2
import systembars.SystemBars
import views.ViewHelper

class SolreLiaOnboardingFragment : Hilt_SolreLiaOnboardingFragment(), ToolbarOwner {

    @Inject
    lateinit var darkModeManager: DeviceSettings

    @Inject
    lateinit var tncPrivacyTextProvider: l_2

    private val toolbarController = ToolbarControllerDelegate()
    private val authenticationType: String by ArgumentDelegate(null, null, String::class.java, false)
    internal val viewModel: SolreLiaViewModel by viewModels()
    private val binding: TncOnboardingFragmentBinding by viewBinding(TncOnboardingFragmentBinding::bind)

    override val layoutRes: Int? get() = R.layout.tnc_onboarding_fragment

    override fun toolbarTitle(): String = toolbarController.toolbarTitle()

    override fun onStart() {
        super.onStart()
        // Tracked in onStart rather than onViewCreated, so each return to the foreground counts as
        // another screen view.
        viewModel.tracker.screenViewTracker.track(ScreenViewEvent(ScreenNames.ONBOARDING_TNC))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarView.let { toolbar ->
            toolbarController.toolbarView = toolbar
            toolbarController.toolbar().setNavigationOnClickListener { viewModel.navigator.finish() }
            toolbarController.setHomeButtonMode(HomeButtonMode.BACK, false)

            // Pads the toolbar by the status bar inset so it is not drawn underneath the status
            // bar.
            applyStatusBarInset(toolbarController.toolbar())
        }
        val window = requireActivity().window
        // System bar appearance follows the current dark mode setting so the bar icons contrast
        // with the screen.
        SystemBars.applyAppearance(window, darkModeManager.isDarkModeOn(requireContext()))

        binding.continueButton.setOnClickListener { viewModel.navigator.continueSignOn() }

        // The button tracks the checkbox only on changes. Until the first toggle, its enabled
        // state is whatever the layout set.
        binding.acceptCheckbox.setOnCheckedChangeListener { _, checked -> binding.continueButton.isEnabled = checked }

        binding.loadingOverlay.loadingLayout.apply {
            // Partly transparent overlay, so the form stays visible behind it while loading.
            alpha = 0.6f
            setBackgroundColor(a2.v(R.color.white_800, this@SolreLiaOnboardingFragment))
        }
        binding.privacyText.apply {
            // Without this movement method, links in the privacy text would not react to taps.
            movementMethod = ClickableLinkMovementMethod()
            text = tncPrivacyTextProvider.e()
        }
        ViewHelper.setState(binding.progressBar, true)
        // Bound to the view lifecycle scope, so collection ends when the view is destroyed and
        // cannot touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.loadingOverlay.loadingLayout.isVisible = state.isLoading
            }
        }
    }

    companion object
}
