/*
 * Shows the add-widget screen or, when the device cannot pin widgets, hides its content and sends
 * the user to a web page taken from feature config. createContentView inflates the layout and
 * builds the nullable binding. onViewCreated reads that binding and onDestroyView clears it, so
 * the view setup depends on createContentView having run first. onStart sends two screen-view
 * events each time the screen starts. The unsupported branch builds a web address from the
 * selected country and the configured fallback path, then closes the hosting activity whenever a
 * path is configured.
 */
package de.fenrorel.lounge.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings
import app.config.ConnectivityManagerProvider
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import app.catalog.binding.ContainerBinding
import de.fenrorel.lounge.featureconfig.WidgetConfig
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.tracking5.GtmScreenView as ScreenTrackingEvent
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import javax.inject.Inject
import app.customer.sync.ScreenViewEvent
import settings.AddWidgetClickListener
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.tracking.events.WelneLinTracker
import app.checkout.webview.WebLinkRouter

@AndroidEntryPoint
class AddWidgetFragment : Hilt_AddWidgetFragment() {

    @Inject
    lateinit var tracker: WelneLinTracker

    @Inject
    lateinit var featureAvailabilityChecker: ConnectivityManagerProvider

    @Inject
    lateinit var featureService: FeatureConfigService

    @Inject
    lateinit var countryStorage: DataHolder

    @Inject
    lateinit var webNavigator: WebLinkRouter

    @Inject
    lateinit var localeStorage: TaggedWrapper

    /**
     * Holds the views found in createContentView and is null after onDestroyView, so every use
     * goes through a safe call and does nothing without a view.
     */
    var binding: ContainerBinding? = null

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_add_widget, root, false)
        root.addView(view)
        // missingId always names the view about to be looked up, so the exception below reports
        // the first required child the layout lacks.
        var missingId = R.id.add_widget_button
        val button = ViewBindings.findChildViewById<LuxButton>(view, R.id.add_widget_button)
        if (button != null) {
            missingId = R.id.add_widget_description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.add_widget_description)
            if (description != null) {
                // The cast requires the layout root to be a LinearLayout; any other root fails
                // with ClassCastException instead of the missing-view error.
                val layout = view as LinearLayout
                binding = ContainerBinding(layout, button as View, description, 0)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no references to the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        with(tracker) {
            // Both events go out on every onStart, including returns from the background, and they
            // are sent before the base class start handling runs.
            trackingBus.dispatch(ScreenTrackingEvent("app.screen.widget"))
            trackingBus.dispatch(ScreenViewEvent(ScreenNames.WIDGET))
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        toolbarController.requireToolbar().run {
            title = getString(R.string.settings_widgets_title)
            setNavigationOnClickListener(AddWidgetClickListener(this@AddWidgetFragment, 0))
        }
        if (!featureAvailabilityChecker.isPinWidgetSupported) {
            binding?.run {
                header.isGone = true
                content.isGone = true
            }
            // The cast requires the injected FeatureConfigService to be the
            // ConfigoFeatureConfigService implementation; any other binding throws
            // ClassCastException here.
            val fallbackPathFromConfig =
                (featureService as ConfigoFeatureConfigService)
                    .loadFeatureConfig(WidgetConfig)
                    .fallbackWebPath

            // without widget support, open the configured web page instead and close the screen
            if (!fallbackPathFromConfig.isNullOrBlank()) {
                countryStorage.readSelectedCountry()?.let {
                    val url = "https://" + it.domainName + fallbackPathFromConfig
                    webNavigator.openInBrowser(requireContext(), url)
                }
                // Finishing depends only on a non-blank path; with a blank or null path the screen
                // stays open with header and content hidden.
                requireActivity().finish()
            }
        } else binding?.apply {
            // Only devices that support pinning get the header click handler.
            header.setOnClickListener(AddWidgetClickListener(this@AddWidgetFragment, 1))
        }
    }
}
