/*
 * About screen. It inflates its layout by hand, checks that five required FrameLayout children
 * exist, and keeps them in a FilterBinding. Clicks on those rows and on the toolbar's navigation
 * button all go to AboutClickListener, each with its own int code from 0 to 5. On creation it sets
 * the toolbar, the status bar icon style for dark mode, and a top margin equal to the system bar
 * inset. Each resume sends a tracking event. The binding lives from createContentView until
 * onDestroyView.
 */
package de.fenrorel.lounge.authentication.ui.about

import app.about.AboutClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.catalog.binding.FilterBinding
import app.consent.tracking.ConsentManager
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.base.ToolbarController
import javax.inject.Inject
import app.consent2.LabelProvider
import app.consent2.ScreenNameProvider
import app.customer.sync.ScreenViewEvent
import app.recent.DeviceSettings
import app.cart.popup.PromiseTracker
import systembars.setAppearanceLightBars
import app.checkout.webview.WebLinkRouter
import app.config.ConfigHolder

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment(), LabelProvider, ScreenNameProvider {

    @Inject
    lateinit var webViewLinksProvider: ConfigHolder

    @Inject
    lateinit var webViewNavigator: WebLinkRouter

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var tracker: PromiseTracker

    @Inject
    lateinit var darkModeManager: DeviceSettings

    /**
     * Non-null only between createContentView and onDestroyView, so code that uses it must allow
     * for null.
     */
    private var binding: FilterBinding? = null
    /**
     * This label is passed to trackSkuView on each resume.
     */
    override fun getLabel(): String = "app.screen.about"

    /**
     * The view is inflated without attaching and then added to parent here. The ids are checked in
     * a fixed order, and the first one missing stops the chain.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(2131558428, parent, false)
        parent.addView(view)
        // Id of the first required child that could not be found
        var missingId = 2131361806
        val layout = ViewBindings.findChildViewById<FrameLayout>(view, 2131361806)
        if (layout != null) {
            missingId = 2131361807
            val layout1 = ViewBindings.findChildViewById<FrameLayout>(view, 2131361807)
            if (layout1 != null) {
                missingId = 2131361808
                val layout2 = ViewBindings.findChildViewById<FrameLayout>(view, 2131361808)
                if (layout2 != null) {
                    missingId = 2131361809
                    val layout3 = ViewBindings.findChildViewById<FrameLayout>(view, 2131361809)
                    if (layout3 != null) {
                        missingId = 2131361810
                        val layout4 = ViewBindings.findChildViewById<FrameLayout>(view, 2131361810)
                        if (layout4 != null) {
                            // This cast throws ClassCastException if the layout's root is not a
                            // NestedScrollView.
                            val root = view as NestedScrollView
                            binding = FilterBinding(root, layout, layout1, layout2, layout3, layout4, 4)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName yields the form package:type/name, which the error message uses.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun openWebView(link: String?) {
        // A null link is passed on as an empty string.
        webViewNavigator.openInBrowser(requireActivity(), link.orEmpty())
    }

    override fun onDestroyView() {
        // Cleared so that no views are held after the view hierarchy is destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * This name goes into the ScreenViewEvent sent from onResume.
     */
    override val screenName = ScreenNames.ONBOARDING_ABOUT

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the browser, so each resume sends another
        // pair of events.
        tracker.trackSkuView(label)
        tracker.trackingBus.trackScreenView(
            ScreenViewEvent(
                screenName,
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, no row listener is set, but the toolbar setup below still runs.
        binding?.apply {
            (secondView as View).setOnClickListener(AboutClickListener(this@AboutFragment, 1))
            thirdView.setOnClickListener(AboutClickListener(this@AboutFragment, 2))
            (dataObject as View).setOnClickListener(AboutClickListener(this@AboutFragment, 3))
            fourthView.setOnClickListener(AboutClickListener(this@AboutFragment, 4))
            // The row gets its listener even while hidden, so showing it later needs no rewiring.
            firstView.apply {
                // This row is shown only when the config has the consumer-protection link.
                isVisible = webViewLinksProvider.getConfig().anpcRomania != null
                setOnClickListener(
                    AboutClickListener(this@AboutFragment, 5),
                )
            }
        }
        setHomeButtonMode(ToolbarController.HomeButtonMode.CLOSE, false)
        toolbarController.requireToolbar().title = getString(R.string.about_lounge_title)
        toolbarController.requireToolbar().setNavigationOnClickListener(AboutClickListener(this, 0))
        val window = requireActivity().window
        // Passes true only when dark mode is off.
        window.setAppearanceLightBars(
            !darkModeManager.isDarkModeOn(window.context),
        )
        // Same inset handling as AbstractAuthFragment.applyStatusBarInset, applied to the
        // controller's toolbar, because this class does not extend that one.
        this.view?.doOnLayout { laidOutView ->
            ViewCompat.getRootWindowInsets(laidOutView)
                ?.getInsets(WindowInsetsCompat.Type.systemBars())
                ?.let { insets ->
                    toolbarController.requireToolbar().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // This replaces the toolbar's top margin with the system bar inset, so the
                        // toolbar sits below the status bar.
                        topMargin = insets.top
                    }
                }
        }
    }
}
