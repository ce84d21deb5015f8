/*
 * Wraps the tracking bus with one method per widget action. Each method sends a single GTM event
 * or screen view tagged with the Widget screen, so callers never build tracking objects
 * themselves.
 */
package de.fenrorel.lounge.widget

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Widget_CampaignOverview_Add_Click
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Widget_CampaignOverview_Disabled
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Widget_CampaignOverview_Enabled
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Widget_CampaignOverview_Enabled_From_Settings
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView.Widget
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView

class WidgetTracker(private val trackingBus: TrackingBus) {

    fun trackWidgetEnabled() {
        trackingBus.trackEvent(GtmEvent(Widget_CampaignOverview_Enabled, Widget))
    }

    /**
     * Uses its own event constant, so enabling from settings is recorded apart from
     * trackWidgetEnabled.
     */
    fun trackWidgetEnabledFromSettings() {
        trackingBus.trackEvent(GtmEvent(Widget_CampaignOverview_Enabled_From_Settings, Widget))
    }

    /**
     * The only method that sends a screen view instead of an event.
     */
    fun trackWidgetSettingsScreenView() {
        trackingBus.trackEvent(GtmScreenView(Widget))
    }

    fun trackWidgetDisabled() {
        trackingBus.trackEvent(GtmEvent(Widget_CampaignOverview_Disabled, Widget))
    }

    fun trackAddWidgetClick() {
        trackingBus.trackEvent(GtmEvent(Widget_CampaignOverview_Add_Click, Widget))
    }
}
