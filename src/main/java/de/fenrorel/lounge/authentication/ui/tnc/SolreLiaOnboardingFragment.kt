/*
 * Shows the terms screen for social sign-on. It has a back toolbar, a continue button that is
 * enabled only while the accept checkbox is checked, privacy text with tappable links, and a
 * loading overlay. Continue passes the authenticationType argument to
 * SolreLiaViewModel.continueSignOn. The overlay follows the view model's isLoading, and a screen
 * view is tracked on each start.
 */
package de.fenrorel.lounge.authentication.ui.tnc

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import screens.BaseFilterFragment
import viewbinding.viewBinding
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.tracking.tool.DarkModeManager
import de.fenrorel.lounge.authentication.impl.feature.R
import de.fenrorel.lounge.authentication.impl.feature.databinding.TncOnboardingFragmentBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController.HomeButtonMode
import app.async.ArgumentDelegate
import de.fenrorel.lounge.ui.base.ToolbarController
import app.customer.sync.ScreenViewEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import textlinks.LinkTouchMovementMethod
import net.openid.appauth.l_2
import systembars.setAppearanceLightBars
import androidx.core.view.ViewCompat

class SolreLiaOnboardingFragment : Hilt_SolreLiaOnboardingFragment(), BaseFilterFragment {

    @Inject
    lateinit var darkModeManager: DarkModeManager

    @Inject
    lateinit var tncPrivacyTextProvider: l_2

    private val toolbarController = ToolbarController()
    /**
     * Read from the fragment arguments; the view model treats "google" as Google and any other
     * value as Facebook.
     */
    internal val authenticationType: String by ArgumentDelegate(null, null, String::class.java, false)
    internal val viewModel: SolreLiaViewModel by viewModels()
    private val binding: TncOnboardingFragmentBinding by viewBinding(TncOnboardingFragmentBinding::bind)

    override val layoutRes: Int? get() = R.layout.tnc_onboarding_fragment

    override val screenName: String get() = toolbarController.screenName

    override fun onStart() {
        super.onStart()
        // Tracked in onStart rather than onViewCreated, so every return to the foreground logs a
        // screen view.
        viewModel.tracker.eventTracking.value.track(ScreenViewEvent(ScreenNames.ONBOARDING_TNC))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarView.let { toolbar ->
            toolbarController.toolbar = toolbar
            // Toolbar back goes through the activity's back dispatcher, so it follows the same
            // path as the system back gesture.
            toolbarController.requireToolbar().setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            toolbarController.setHomeButtonMode(HomeButtonMode.BACK, false)

            applyStatusBarInset(toolbarController.requireToolbar())
        }
        val window = requireActivity().window
        // Light bar appearance is used only when dark mode is off, which keeps system bar icons
        // readable against the background.
        window.setAppearanceLightBars(!darkModeManager.isDarkModeOn(requireContext()))

        binding.continueButton.setOnClickListener { viewModel.continueSignOn(authenticationType) }

        // Unchecking the box disables continue again, so the terms must be accepted at the moment
        // of tapping.
        binding.acceptCheckbox.setOnCheckedChangeListener { _, checked -> binding.continueButton.isEnabled = checked }

        binding.loadingOverlay.loadingLayout.apply {
            // The overlay is partly transparent, so the screen stays visible behind the loading
            // indicator.
            alpha = 0.6f
            setBackgroundColor(a2.v(R.color.white_800, this@SolreLiaOnboardingFragment))
        }
        binding.privacyText.apply {
            // The movement method is needed for links inside the privacy text to react to touches.
            movementMethod = LinkTouchMovementMethod()
            text = tncPrivacyTextProvider.e()
        }
        ViewCompat.setAccessibilityHeading(binding.progressBar, true)
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and does not touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.loadingOverlay.loadingLayout.isVisible = state.isLoading
            }
        }
    }

    companion object
}
