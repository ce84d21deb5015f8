/*
 * Turns campaign alert UI events into tracking events on the dispatcher and ignores any other
 * event. A notify-me click becomes a NotifyMeClickEvent carrying the campaign start time as a
 * Date. A reminder toggle becomes a GaEvent2, whose arguments depend on whether the reminder was
 * turned on or off.
 */
package app.tracking3

import app.consent2.EventDispatcher
import app.customer.sync.GaEvent2
import app.ui.CampaignAlertEvent
import app.ui.NotifyMeClick
import app.ui.ReminderChanged
import de.fenrorel.lounge.tracking.braze.NotifyMeClickEvent
import de.fenrorel.lounge.tracking.ga.CalendarAlertElement
import de.fenrorel.lounge.tracking.ga.EarlyAccessPhase
import de.fenrorel.lounge.tracking.ga.ScreenNames
import java.util.Date

class AlertEventTracker(
    val trackingBus: EventDispatcher,
) : TrackingEventHandler {
    override fun track(event: TrackingEvent) {
        if (event !is CampaignAlertEvent) {
            return
        }
        // This when is a statement, so CampaignAlertEvent subtypes other than these two dispatch
        // nothing.
        when (event) {
            is NotifyMeClick -> {
                // Date(Long) reads the start time as milliseconds since the epoch.
                trackingBus.dispatch(
                    NotifyMeClickEvent(
                        event.campaignId,
                        Date(event.campaignStartTime)
                    )
                )
            }
            is ReminderChanged -> {
                val isEnabled = event.isEnabled
                val id = event.campaignId

                // Screen, element and phase are fixed for both branches, and only the campaign id
                // comes from the event.
                val screenName = ScreenNames.SOLNOMEX
                val element = CalendarAlertElement.UPCOMING

                val phase = EarlyAccessPhase.GENERAL_ACCESS

                if (isEnabled) {
                    trackingBus.dispatch(
                        GaEvent2(
                            screenName,
                            element,
                            id,
                            phase
                        )
                    )
                } else {
                    // On disable, the same phase is passed as the named reminderRemovedPhase
                    // argument instead of in the position used for enable.
                    trackingBus.dispatch(
                        GaEvent2(
                            screenName,
                            element,
                            id,
                            reminderRemovedPhase = phase
                        )
                    )
                }
            }
        }
    }
}
