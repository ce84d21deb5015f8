/*
 * Reports my-filter toggles to an EventDispatcher in two forms: a GTM bundle event with a
 * pipe-separated name on screen app.screen.catalog, and a GA event whose context comes from the
 * two cross-campaign flags. trackMyFilterToggle picks event names and screen from the toggle state
 * and from whether it ran on the catalog. Every bundle passes through sendTrackingEvent, which
 * adds the crossCampaignFilter flag.
 */
package tracking

import android.os.Bundle
import androidx.core.os.bundleOf
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

internal class MyFilterTracker(
    val trackingBus: EventDispatcher,
    private val crossCampaignFilter: Boolean,
    private val crossCampaignBrand: Boolean,
) {

    /**
     * Brand is checked first, so with both flags true the context is CROSS_CAMPAIGN_BRAND, and
     * with neither it is null.
     */
    fun getEventContext(): EventContext? =
        when {
            crossCampaignBrand -> EventContext.CROSS_CAMPAIGN_BRAND
            crossCampaignFilter -> EventContext.CROSS_CAMPAIGN_FILTER
            else -> null
        }

    fun sendTrackingEvent(bundle: Bundle, eventName: String) {
        // Writes into the caller's bundle, so the flag stays in it after the call.
        bundle.putBoolean("crossCampaignFilter", crossCampaignFilter)
        trackingBus.dispatch(
            GtmBundleEvent(
                eventName,
                "app.screen.catalog",
                bundle,
            ),
        )
    }

    /**
     * catalog selects both the family of event names and the screen: CATALOG when true, FILTER
     * otherwise.
     */
    fun trackMyFilterToggle(
        productCampaign: String?,
        isChecked: Boolean,
        catalog: Boolean,
    ) {
        if (isChecked) {
            // productCampaign may be null and is put into the bundle as null.
            val bundle = bundleOf("productCampaign" to productCampaign)
            if (catalog) {
                sendTrackingEvent(bundle, "catalog_myFilterSwitch_myFilter_on|catalog|myFilter|Event - Catalog - My Filter")
            } else {
                sendTrackingEvent(bundle, "catalog_filterMyfilter_on|catalog|filter|Event - Catalog - Filter")
            }

            // The on and off branches use different event types: on sends GaEvent2's select_filter
            // with filter level 0 and value "on", off sends GaEvent's deselect_filter with level 1
            // and no value.
            trackingBus.dispatch(
                GaEvent2(
                    screen = if (catalog) ScreenNames.CATALOG else ScreenNames.FILTER,
                    eventElement = EventElement.MY_FILTER,
                    eventContext = getEventContext(),
                    sortingFilterLevel = 0,
                    filtersValue = "on",
                ),
            )
        } else {
            val bundle = bundleOf("productCampaign" to productCampaign)
            if (catalog) {
                sendTrackingEvent(bundle, "catalog_myFilterSwitch_myFilter_off|catalog|myFilter|Event - Catalog - My Filter")
            } else {
                sendTrackingEvent(bundle, "catalog_filterMyfilter_off|catalog|filter|Event - Catalog - Filter")
            }

            trackingBus.dispatch(
                GaEvent(
                    screenName = if (catalog) ScreenNames.CATALOG else ScreenNames.FILTER,
                    element = EventElement.MY_FILTER,
                    context = getEventContext(),
                    filterLevel = 1,
                ),
            )
        }
    }

    companion object {

        /**
         * Sends an event whose bundle holds only the crossCampaignFilter flag.
         */
        fun trackEvent(
            myFilterTracker: MyFilterTracker,
            eventName: String,
        ) = myFilterTracker.sendTrackingEvent(bundleOf(), eventName)
    }
}
