/*
 * Forwards tracking events to Apptimize. Screen views, GTM events and dynamic events become custom
 * event names of the form event:…|screen:…, built from the GtmDefinitions name tables. Attribute
 * events set an Apptimize user attribute instead. Event types that the when does not match cause
 * no Apptimize call.
 */
package de.fenrorel.lounge.tracking.tool

import com.apptimize.Apptimize
import de.fenrorel.lounge.tracking.TrackingDispatcher
import de.fenrorel.lounge.tracking.TrackingEvent
import de.fenrorel.lounge.tracking.apptimize.ApptimizeAttributeEvent
import de.fenrorel.lounge.tracking.gtm.GtmDefinitions
import de.fenrorel.lounge.tracking.gtm.GtmDynamicEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.gtm.GtmScreenView
import de.fenrorel.lounge.tracking.gtm.GtmTrackingEvent

class ApptimizeTrackingDispatcher : TrackingDispatcher {

    override fun trackEvent(event: TrackingEvent) {
        when (event) {
            is GtmScreenView -> {
                Apptimize.track("screen:" + GtmDefinitions.SCREEN_NAMES[event.screen])
            }
            is GtmEvent -> {
                trackGtmEvent(event)
            }
            is GtmDynamicEvent -> {
                val eventName = GtmDefinitions.EVENT_NAMES[event.event]
                val screenName = GtmDefinitions.SCREEN_NAMES[event.screen]
                // Uses the same event-then-screen format that trackGtmEvent produces for a
                // GtmEvent with a screen.
                Apptimize.track("event:$eventName" + "|screen:$screenName")
            }
            is ApptimizeAttributeEvent -> {
                Apptimize.setUserAttribute(event.name, event.value)
            }
        }
    }

    private fun trackGtmEvent(event: GtmEvent) {
        // Without a screen, only the event part is sent, with no trailing separator.
        if (event.screen != null) {
            Apptimize.track(
                "event:" + GtmDefinitions.EVENT_NAMES[event.event] + "|" + "screen:" +
                    GtmDefinitions.SCREEN_NAMES[event.screen!!]
            )
        } else {
            Apptimize.track("event:" + GtmDefinitions.EVENT_NAMES[event.event])
        }
    }

    /**
     * Only GtmTrackingEvent instances are claimed by this dispatcher.
     */
    override fun accepts(event: TrackingEvent) = event is GtmTrackingEvent
}
