/*
 * Records analytics for an opened link: it sends an Adjust deeplink-open event, resolves the link
 * through LinkService, may store attribution, then dispatches on the destination's Source to a
 * per-source tracker. Each tracker maps destination types to a GTM event or a notification-tracker
 * call, and a destination it does not handle is reported to the watchdog with the censored URL.
 * Internal links get only the Adjust event.
 */
package de.fenrorel.lounge.links

import android.net.Uri
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.AttributionParser
import de.fenrorel.lounge.tracking.AttributionProvider
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.adjust.AdjustDeeplinkOpen
import de.fenrorel.lounge.tracking.gtm.GtmDynamicEvent
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.tracking.notification.NotificationTracker
import zloungex.censor

class LinkTracker(
    private val trackingBus: TrackingBus,
    private val linkService: LinkService,
    private val attributionParser: AttributionParser,
    private val notificationTracker: NotificationTracker,
    private val attributionProvider: AttributionProvider,
    private val watchdog: Watchdog
) {

    fun trackLink(link: Uri) {
        // Sent before resolving, so even links that resolve to Unknown are counted.
        trackingBus.trackEvent(AdjustDeeplinkOpen(link))

        val destination = linkService.resolve(link)

        // Attribution is only taken from links that don't come from inside the app.
        if (destination.source != Source.Internal) {
            // setAttribution is called only when the parser returns something; a null result
            // leaves the stored attribution untouched.
            attributionParser.parseAttributionFromUri(link)?.let(attributionProvider::setAttribution)
        }

        // An Unknown destination still carries a source, so an external link the resolver cannot
        // read goes to trackExternalLink, falls into its else branch and produces a watchdog
        // error.
        when (destination.source) {
            Source.External -> trackExternalLink(destination, link)
            Source.PushNotification -> trackPushNotificationLink(destination, link)
            Source.Widget -> trackWidgetLink(destination, link)
            Source.LocalNotification -> trackLocalNotificationLink(destination, link)
            Source.Internal -> {
                // do nothing
            }
        }
    }

    private fun trackWidgetLink(destination: Destination, link: Uri) {
        // Only Catalog is tracked for widgets, sending its campaignId as productCampaign.
        when (destination) {
            is Catalog -> trackingBus.trackEvent(
                GtmEvent(
                    TrackingDefinitions.Event.Widget_CampaignOverview_CampaignClick,
                    TrackingDefinitions.ScreenView.Widget,
                    mapOf("productCampaign" to destination.campaignId)
                )
            )
            else -> {
                reportLinkNotTracked(destination.source, link)
            }
        }
    }

    private fun trackPushNotificationLink(
        destination: Destination,
        link: Uri
    ) {
        // Orders count as transactional pushes; the other listed types are commercial, each with
        // the screen it opens, and settings-related destinations, Widget included, map to
        // Settings.
        when (destination) {
            is CategoryTab, is Home -> notificationTracker.trackCommercialPushOpen(TrackingDefinitions.ScreenView.SolnoMex_Campaign_Overview)
            is Catalog -> notificationTracker.trackCommercialPushOpen(TrackingDefinitions.ScreenView.Catalog)
            is Pdp -> notificationTracker.trackCommercialPushOpen(TrackingDefinitions.ScreenView.Pdp)
            is NotificationSettings, is NewsletterSettings, is Widget -> notificationTracker.trackCommercialPushOpen(TrackingDefinitions.ScreenView.Settings)
            is Orders -> notificationTracker.trackTransactionalPushOpen()
            else -> reportLinkNotTracked(destination.source, link)
        }
    }

    private fun trackLocalNotificationLink(destination: Destination, link: Uri) {
        // Catalog is counted as a campaign reminder and Cart as cart expiry; any other type is
        // reported.
        when (destination) {
            is Catalog -> notificationTracker.trackCampaignReminderNotificationClicked()
            is Cart -> notificationTracker.trackCartExpiryNotificationClicked()
            else -> reportLinkNotTracked(destination.source, link)
        }
    }

    /**
     * The message names the source through its string form, and the URL is censored before it is
     * attached.
     */
    private fun reportLinkNotTracked(source: Source, link: Uri) {
        watchdog.sendError(
            "$source link not tracked",
            mapOf("http.url" to link.censor())
        )
    }

    private fun trackExternalLink(
        destination: Destination,
        link: Uri
    ) {
        // Home is tracked as the category tab with tag "all"; Catalog and Pdp send fixed events
        // that carry no ids from the destination.
        when (destination) {
            is CategoryTab -> {
                trackCategoryTabLink(destination.tag)
            }
            is Home -> {
                trackCategoryTabLink("all")
            }
            is Catalog -> {
                trackCatalogLink()
            }
            is Pdp -> {
                trackPdpLink()
            }
            else -> reportLinkNotTracked(destination.source, link)
        }
    }

    private fun trackCategoryTabLink(tag: String) {
        // The tag is sent as the event's dynamic part, together with the campaign overview screen.
        trackingBus.trackEvent(GtmDynamicEvent(TrackingDefinitions.Event.Deeplink_Click_Category_Tab, tag, TrackingDefinitions.ScreenView.SolnoMex_Campaign_Overview))
    }

    private fun trackCatalogLink() {
        trackingBus.trackEvent(GtmEvent(TrackingDefinitions.Event.Deeplink_Click_Catalog, TrackingDefinitions.ScreenView.Catalog))
    }

    private fun trackPdpLink() {
        trackingBus.trackEvent(GtmEvent(TrackingDefinitions.Event.Deeplink_Click_Pdp, TrackingDefinitions.ScreenView.Pdp))
    }
}
