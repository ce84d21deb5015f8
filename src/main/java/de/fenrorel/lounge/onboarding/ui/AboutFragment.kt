/*
 * Shows an about screen whose rows open configured web links in the browser, records a screen view
 * on every resume, and adapts the toolbar and system bars to the window. The view binding is
 * created in createContentView, used in onViewCreated to set click listeners and row visibility,
 * and cleared in onDestroyView. Each row re-reads the link config when it is clicked, so the value
 * current at click time is used, and a missing link becomes an empty string.
 */
package de.fenrorel.lounge.onboarding.ui

import app.cart.popup.PromiseTracker as Tracker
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
import de.fenrorel.lounge.ui.base.ToolbarContainerFragment as ToolbarFragment
import eventtracking.EventTracker
import systembars.setAppearanceLightBars
import javax.inject.Inject
import app.checkout.webview.WebLinkRouter as WebViewNavigator
import screens.ScreenNamesProvider
import app.customer.sync.ScreenViewEvent
import app.config.ConfigHolder as WebViewLinksProvider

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

    /**
     * Non-null only between createContentView and onDestroyView; onViewCreated goes through
     * binding?.run, so if no binding exists at that point no row gets a listener or visibility.
     */
    private var binding: FragmentAboutBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)

        // The layout is inflated with attachToRoot false and then added to the container here, so
        // the view is attached exactly once.
        container.addView(view)

        binding = FragmentAboutBinding.bind(view)

        // requireNotNull cannot fail here, because binding was assigned on the line above.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no view references once its view is gone.
        binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Both tracking calls run on every resume, including a return from a browser opened by one
        // of the rows, so such a round trip counts as another view.
        tracker.trackSkuView(screenName)
        tracker.trackingBus.dispatch(ScreenViewEvent(ScreenNames.ONBOARDING_ABOUT))
    }

    fun openWebViewLink(url: String) {
        // The url may be an empty string when the config has no value for that link; it is passed
        // on unchanged.
        webViewNavigator.openInBrowser(requireActivity(), url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            aboutFaqLayout.setOnClickListener {
                with(webViewLinksProvider.getConfig()) {
                    openWebViewLink(generalHelp.orEmpty())
                }
            }

            aboutCustomerCareService.setOnClickListener {
                with(webViewLinksProvider.getConfig()) {
                    openWebViewLink(contactForm.orEmpty())
                }
            }

            aboutTermsLayout.setOnClickListener {
                with(webViewLinksProvider.getConfig()) {
                    openWebViewLink(tnc.orEmpty())
                }
            }

            aboutPrivacyLayout.setOnClickListener {
                with(webViewLinksProvider.getConfig()) {
                    openWebViewLink(privacy.orEmpty())
                }
            }

            // Visibility is decided once, when the view is created, while the click re-reads the
            // config; the row shows only when the config has a non-null value.
            aboutAnpcRo.isVisible = webViewLinksProvider.getConfig().anpcRomania != null
            aboutAnpcRo.setOnClickListener {
                openWebViewLink(webViewLinksProvider.getConfig().anpcRomania.orEmpty())
            }

            // Shown only when the stored domain code equals "DE"; a null domain or any other code
            // hides it.
            cancelPlusLayout.isVisible = appDomainStorage.getAppDomain()?.code == "DE"
            cancelPlusLayout.setOnClickListener {
                openWebViewLink(webViewLinksProvider.getConfig().plusMembershipCancellation.orEmpty())
            }
        }

        setHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE, false)

        toolbarController.requireToolbar().title = getString(R.string.your_account_title)
        // Routes the toolbar close button through the back dispatcher, so it behaves like a system
        // back press.
        toolbarController.requireToolbar().setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Passes the inverse of the dark mode state, so light bars are requested only when dark
        // mode is off.
        requireActivity().window.let { window ->
            window.setAppearanceLightBars(!darkModeManager.isDarkModeOn(window.context))
        }

        // Push the toolbar below the status bar once the root insets are known
        this.view?.doOnLayout { laidOutView ->
            ViewCompat.getRootWindowInsets(laidOutView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
                ?.let { systemBarsInsets ->

                    toolbarController.requireToolbar().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Example: a top system bar inset of 63 px gives the toolbar a 63 px top
                        // margin. doOnLayout defers this until the view is laid out, because root
                        // insets can be null before then; if they are still null, the margin is
                        // left unchanged.
                        this.topMargin = systemBarsInsets.top
                    }
                }
        }
    }

}
