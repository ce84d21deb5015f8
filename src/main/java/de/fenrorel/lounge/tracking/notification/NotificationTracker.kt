/*
 * Posts push and local notification events to the tracking bus, each wrapped in a GtmEvent with a
 * fixed or caller-given screen. Every method sends exactly one event per call and keeps no state,
 * so callers decide when a show or click counts.
 */
package de.fenrorel.lounge.tracking.notification

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Push_Notification_Commercial_Open
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Push_Notification_Local_Campaign_Reminder_Click
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Push_Notification_Local_Cart_Click
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Push_Notification_Local_Cart_Show
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event.Push_Notification_Transactional_Open
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView.UserAccount_Orders
import de.fenrorel.lounge.tracking.gtm.GtmEvent

class NotificationTracker(private val trackingBus: TrackingBus) {

    /**
     * A transactional push open is always attributed to the user's order list screen, whatever
     * screen the push leads to.
     */
    fun trackTransactionalPushOpen() {
        trackingBus.trackEvent(GtmEvent(Push_Notification_Transactional_Open, UserAccount_Orders))
    }

    /**
     * Unlike transactional pushes, the caller passes the screen the commercial push opened.
     */
    fun trackCommercialPushOpen(screen: ScreenView) {
        trackingBus.trackEvent(GtmEvent(Push_Notification_Commercial_Open, screen))
    }

    fun trackCartExpiryNotificationShown() {
        trackingBus.trackEvent(GtmEvent(Push_Notification_Local_Cart_Show, ScreenView.Cart_Expiry_Notification))
    }

    fun trackCartExpiryNotificationClicked() {
        trackingBus.trackEvent(GtmEvent(Push_Notification_Local_Cart_Click, ScreenView.Cart_Expiry_Notification))
    }

    fun trackCampaignReminderNotificationClicked() {
        trackingBus.trackEvent(GtmEvent(Push_Notification_Local_Campaign_Reminder_Click, ScreenView.Catalog))
    }
}
