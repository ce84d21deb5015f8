/*
 * Turns each opened deep link into analytics events, chosen by where the link came from and what
 * it points to. handleUri parses the link through linkResolver and picks a branch by the position
 * of its Source entry, then by the parsed link type. It sends GTM bundle and GA events through
 * several tracking buses. Link types that a source has no tracking for are reported as warnings
 * through trackUnsupported. In the cart case, data is loaded asynchronously before anything is
 * tracked.
 */
package app.deeplink

import android.net.Uri
import androidx.core.os.bundleOf
import app.bridge.CacheWrapper
import app.cart.CartLoader
import app.consent2.EventDispatcher
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import dispatchers.DispatcherProvider
import app.enums.TrackingBusHolder
import zloungex.censor as sanitize
import app.tracking.TrackingEvents
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.links.Cart
import de.fenrorel.lounge.links.Catalog
import de.fenrorel.lounge.links.CategoryTab
import de.fenrorel.lounge.links.Home
import de.fenrorel.lounge.links.NewsletterSettings
import de.fenrorel.lounge.links.NotificationSettings
import de.fenrorel.lounge.links.Orders
import de.fenrorel.lounge.links.Pdp
import de.fenrorel.lounge.links.RecentArticles
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.links.Widget
import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class DeepLinkTracker internal constructor(
    private val linkResolver: LinkResolver,
    private val trackingBus: EventDispatcher,
    private val primaryTracker: TrackingEvents,
    private val secondaryTracker: TrackingEvents,
    private val identifierProvider: CacheWrapper,
    private val recentArticlesTracker: TrackingBusHolder,
    private val cartRepository: CartLoader,
    private val coroutineScopeHolder: DispatcherProvider,
    private val watchdog: Watchdog
) : UriHandler {

    override fun handleUri(uri: Uri) {
        // The parsed type decides which screen name and events are sent inside each source branch.
        val linkInfo = linkResolver.parseLink(uri)
        val source = linkInfo.source
        // Branches follow the declaration order of the Source entries
        when (source.ordinal) {
            1 -> {
                // The cast runs before the inner when, so it applies to Catalog and Pdp links too,
                // and it throws if target holds another type.
                val original = identifierProvider.target as CategoryTabIdentifierImpl
                when (linkInfo) {
                    is CategoryTab -> {
                        // This local shadows the outer source and holds the category slug built
                        // from the tab's tag, which goes into the event's component bundle.
                        val source = original.toCategorySlug(linkInfo.tag)
                        trackOnboardingEntry("app.screen.solnoMex", source)
                    }
                    is Home -> {
                        // Home is tracked like a category tab, with the slug built from the fixed
                        // identifier "1".
                        val source = original.toCategorySlug("1")
                        trackOnboardingEntry("app.screen.solnoMex", source)
                    }
                    is Catalog -> trackOnboardingEntry("app.screen.catalog", null)
                    is Pdp -> trackOnboardingEntry("app.screen.pdp", null)
                    else -> trackUnsupported(uri, linkInfo.source)
                }
            }
            // Each supported type sends two events: a screen name string through
            // trackPushNotification, and the matching ScreenNames value through
            // trackPushNotificationCommercial.
            2 -> {
                when (linkInfo) {
                    is CategoryTab, is Home -> {
                        primaryTracker.trackPushNotification("app.screen.solnoMex")
                        primaryTracker.trackPushNotificationCommercial(ScreenNames.SOLNOMEX)
                    }
                    is Catalog -> {
                        primaryTracker.trackPushNotification("app.screen.catalog")
                        primaryTracker.trackPushNotificationCommercial(ScreenNames.CATALOG)
                    }
                    is Pdp -> {
                        primaryTracker.trackPushNotification("app.screen.pdp")
                        primaryTracker.trackPushNotificationCommercial(ScreenNames.PDP)
                    }
                    is NotificationSettings,
                    is NewsletterSettings,
                    is Widget -> {
                        // Notification settings, newsletter settings and widget links all share
                        // the "more" screen and the SETTINGS name.
                        primaryTracker.trackPushNotification("app.screen.more")
                        primaryTracker.trackPushNotificationCommercial(ScreenNames.SETTINGS)
                    }
                    is Orders -> {
                        // Order links skip the helper methods and put the transactional GTM and GA
                        // events straight on primaryTracker's bus.
                        primaryTracker.trackingBus.track(
                            GtmBundleEvent(
                                "notification_push_transactional|notification|push|Event - Push Notifications - Transactional",
                                "app.screen.account.orders",
                                null
                            )
                        )
                        primaryTracker.trackingBus.track(
                            GaEvent(
                                ScreenNames.ORDERS,
                                EventElement.PUSH_NOTIFICATION,
                                "transactional"
                            )
                        )
                    }
                    else -> trackUnsupported(uri, linkInfo.source)
                }
            }
            // Only Catalog links are tracked for this source; any other type ends in a warning.
            3 -> {
                when (linkInfo) {
                    is Catalog -> {
                        // The campaign id goes into both events, as the productCampaign bundle
                        // entry and as the GA value.
                        val campaignId = linkInfo.campaignId
                        trackingBus.track(
                            GtmBundleEvent(
                                "widget_click_campaignClick|widget|click|Event - Widget",
                                "app.screen.widget",
                                bundleOf("productCampaign" to campaignId)
                            )
                        )
                        trackingBus.track(GaEvent(
                            ScreenNames.WIDGET,
                            EventElement.LIVE_CAMPAIGN,
                            ContentType.CLICK,
                            campaignId
                        ))
                    }
                    else -> trackUnsupported(uri, linkInfo.source)
                }
            }
            // Each type here uses a different bus: primaryTracker for catalog, secondaryTracker
            // for cart and recentArticlesTracker for recent articles.
            4 -> {
                when (linkInfo) {
                    is Catalog -> {
                        primaryTracker.trackingBus.track(
                            GtmBundleEvent(
                                "notification_push_notifyMe|notification|push|Event - Push Notifications - Local - Notify Me",
                                "app.screen.catalog",
                                null
                            )
                        )
                        primaryTracker.trackingBus.track(
                            GaEvent2(
                                ScreenNames.CATALOG,
                                EventElement.PUSH_NOTIFICATION,
                                ContentType.NOTIFY_ME
                            )
                        )
                    }
                    is Cart -> {
                        // The expiration time is fetched through the dispatcher from
                        // coroutineScopeHolder. Both events are sent only in the success callback,
                        // and a failure only logs an error.
                        com.bumptech.glide.d_2.q(coroutineScopeHolder.dispatcher) { cartRepository.getExpirationTriggerTime() }
                            .subscribe(
                                { optional ->
                                    val cartExpiration = optional.value as CartExpirationTriggerTime?
                                    secondaryTracker.trackingBus.track(
                                        GtmBundleEvent(
                                            "notification_push_cartExpiryClick|notification|push|Event - Push Notifications - Local",
                                            "app.screen.pncartexpiry",
                                            null
                                        )
                                    )
                                    // The GA label comes from the stored trigger time. For
                                    // example, FIVE_MINUTES gives "cart_pre_expiry_5min", and an
                                    // empty optional gives "cart_expiry".
                                    secondaryTracker.trackingBus.track(
                                        GaEvent2(
                                            ScreenNames.CART_EXPIRE_NOTIFICATION,
                                            EventElement.PUSH_NOTIFICATION,
                                            when (cartExpiration) {
                                                CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                                                CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                                                null -> "cart_expiry"
                                            }
                                        )
                                    )
                                },
                                { e ->
                                    watchdog.error(
                                        "failed to track offsite expiry cart notification click",
                                        e
                                    )
                                }
                            )
                    }
                    is RecentArticles -> {
                        // Only a GA event is sent here, with no content type and a fixed
                        // "expired_items_available" label.
                        recentArticlesTracker.trackingBus.track(
                            GaEvent(
                                ScreenNames.LAST_SEEN_EXPIRED_ARTICLES,
                                EventElement.PUSH_NOTIFICATION,
                                null as ContentType?,
                                "expired_items_available"
                            )
                        )
                    }
                    else -> trackUnsupported(uri, linkInfo.source)
                }
            }
            // Ordinal 0 tracks nothing and logs no warning. Any ordinal above 4 throws
            // NoWhenBranchMatchedException.
            0 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Warns with the source name in the message and the sanitized URL under the "http.url" tag.
     * Nothing is sent to the tracking buses.
     */
    fun trackUnsupported(uri: Uri, source: Source) {
        watchdog.warning(
            "$source link not tracked",
            mapOf("http.url" to uri.sanitize())
        )
    }

    /**
     * The component bundle is added only when component is non-null. Catalog and Pdp entries pass
     * null, so their event has no extras.
     */
    fun trackOnboardingEntry(screenName: String, component: String?) {
        trackingBus.track(
            GtmBundleEvent(
                "onboarding_entry_deeplink|onboarding|entry|Event - appEntry",
                screenName,
                component?.let { bundleOf("component" to it) }
            )
        )
    }
}
