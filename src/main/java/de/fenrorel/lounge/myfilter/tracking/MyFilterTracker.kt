/*
 * Turns filter-screen actions into tracking events and hands each one to the injected TrackingBus,
 * tagging every event with the Catalog screen view. The toggle entry point picks the enable or
 * disable event from its flag. The save entry point builds a dynamic event whose payload names the
 * garments that have a selected size.
 */
package de.fenrorel.lounge.myfilter.tracking

import de.fenrorel.lounge.myfilter.ui.MyFilterGarmentViewModel
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.gtm.GtmDynamicEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent

class MyFilterTracker(private val trackingBus: TrackingBus) {

    /**
     * Routes true to the enable event and false to the disable event, so callers pass a flag
     * rather than choosing the event themselves.
     */
    fun trackMyFilterToggleEvent(isEnabled: Boolean) {
        if (isEnabled) {
            trackMyFilterEnableEvent()
        } else {
            trackMyFilterDisableEvent()
        }
    }

    private fun trackMyFilterEnableEvent() {
        val trackingEvent = GtmEvent(
            TrackingDefinitions.Event.My_Filter_Enable,
            TrackingDefinitions.ScreenView.Catalog
        )
        trackingBus.trackEvent(trackingEvent)
    }

    private fun trackMyFilterDisableEvent() {
        val trackingEvent = GtmEvent(
            TrackingDefinitions.Event.My_Filter_Disable,
            TrackingDefinitions.ScreenView.Catalog
        )
        trackingBus.trackEvent(trackingEvent)
    }

    fun trackMyFilterOpenEvent() {
        val trackingEvent = GtmEvent(
            TrackingDefinitions.Event.My_Filter_Open,
            TrackingDefinitions.ScreenView.Catalog
        )
        trackingBus.trackEvent(trackingEvent)
    }

    fun trackMyFilterCloseEvent() {
        val trackingEvent = GtmEvent(
            TrackingDefinitions.Event.My_Filter_Close,
            TrackingDefinitions.ScreenView.Catalog
        )
        trackingBus.trackEvent(trackingEvent)
    }

    fun trackMyFilterResetEvent() {
        val trackingEvent = GtmEvent(
            TrackingDefinitions.Event.My_Filter_Reset,
            TrackingDefinitions.ScreenView.Catalog
        )
        trackingBus.trackEvent(trackingEvent)
    }

    /**
     * Sends nothing for an empty list. Otherwise it keeps only garments with at least one selected
     * size and joins their garmentId values with dots. For example, garments a (one size
     * selected), b (none selected) and c (two selected) give "a.c". A non-empty list with no
     * selected sizes still sends the event, with nothing joined.
     */
    fun trackMyFilterSaveMyFilterEvent(selectedCategories: List<MyFilterGarmentViewModel>) {
        if (selectedCategories.isNotEmpty()) {
            val nrGarEnabled = selectedCategories.filter { gar -> gar.sizes.any { size -> size.selected }}
            val garmentCategory = nrGarEnabled.joinToString(separator = ".") { it.garmentId }

            val trackingEvent = GtmDynamicEvent(
                TrackingDefinitions.Event.My_Filter_Save_Results,
                garmentCategory,
                TrackingDefinitions.ScreenView.Catalog
            )
            trackingBus.trackEvent(trackingEvent)
        }
    }
}
