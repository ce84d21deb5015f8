package de.fenrorel.lounge.onboarding.ui

import analytics.Tracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.tracking.tool.DarkModeManager
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.FragmentAboutBinding
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.base.ToolbarFragment
import eventtracking.EventTracker
import extensions.setLightStatusBarColor
import javax.inject.Inject
import navigation.WebViewNavigator
import screens.ScreenNamesProvider
import screenview.ScreenViewEvent
import webview.WebViewLinksProvider

@AndroidEntryPoint
class AboutFragment : ToolbarFragment(), ScreenNamesProvider {
    @Inject
    lateinit var webViewLinksProvider: WebViewLinksProvider

    @Inject
    lateinit var webViewNavigator: WebViewNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var appDomainStorage: AppDomainStorage

    @Inject
    lateinit var darkModeManager: DarkModeManager

    override val screenName: String
        get() = "app.screen.about"

    override val screenNames: ScreenNames
        get() = ScreenNames.ONBOARDING_ABOUT

    private var binding: FragmentAboutBinding? = null

    /**
     * Inflated without attaching, added to the container by hand, and then bound; the returned
     * root is that same view.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)

        container.addView(view)

        binding = FragmentAboutBinding.bind(view)

        return requireNotNull(binding).root
    }

    /**
     * Cleared before super so nothing holds the views after they are destroyed.
     */
    override fun onDestroyView() {
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Both trackers run on every resume, not just on the first show.
        tracker.trackScreen(screenName)
        tracker.eventDispatcher.dispatch(ScreenViewEvent(ScreenNames.ONBOARDING_ABOUT))
    }

    fun openWebViewLink(url: String) {
        webViewNavigator.open(requireActivity(), url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            aboutFaqLayout.setOnClickListener {
                // The links are read on each click rather than stored when the view is set up.
                with(webViewLinksProvider.links()) {
                    openWebViewLink(faqUrl)
                }
            }

            aboutCustomerCareService.setOnClickListener {
                with(webViewLinksProvider.links()) {
                    openWebViewLink(customerCareUrl)
                }
            }

            aboutTermsLayout.setOnClickListener {
                with(webViewLinksProvider.links()) {
                    openWebViewLink(termsUrl)
                }
            }

            aboutPrivacyLayout.setOnClickListener {
                with(webViewLinksProvider.links()) {
                    openWebViewLink(privacyUrl)
                }
            }

            // The ANPC row is shown only when the link exists; the click falls back to an empty
            // URL through orEmpty.
            aboutAnpcRo.isVisible = webViewLinksProvider.links().anpcUrl != null
            aboutAnpcRo.setOnClickListener {
                openWebViewLink(webViewLinksProvider.links().anpcUrl.orEmpty())
            }

            // Shown only for app domain code "DE"; a null domain hides it.
            cancelPlusLayout.isVisible = appDomainStorage.currentAppDomain()?.code == "DE"
            cancelPlusLayout.setOnClickListener {
                openWebViewLink(WebViewLinksProvider.CANCEL_PLUS)
            }
        }

        applyHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE, isBackgroundTransparent = false)

        toolbarController.toolbarView.title = getString(R.string.your_account_title)
        toolbarController.toolbarView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The status bar icon colour follows the current light or dark mode of the window's
        // context.
        requireActivity().window.let { window ->
            window.setLightStatusBarColor(
                isLightStatusBarColor = darkModeManager.isLightMode(window.context)
            )
        }

        // Push the toolbar below the status bar once the root insets are known
        this.view?.doOnLayout { laidOutView ->
            ViewCompat.getRootWindowInsets(laidOutView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
                ?.let { systemBarsInsets ->

                    toolbarController.toolbarView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // If the root insets are null, the toolbar margin is left as it was.
                        this.topMargin = systemBarsInsets.top
                    }
                }
        }
    }

}
