/*
 * Logs reattribution links, refreshes the stored Adjust attribution when one arrives, and records
 * every deep link open. It applies attribution carried by links whose source is not Internal, then
 * passes the same Uri to every nested handler. This order means the nested handlers run only after
 * the shared resolver's attribution has been updated.
 */
package app.deeplink

import android.net.Uri
import app.attribution.AttributionListener
import app.attribution.AttributionResolver
import app.compose6.ComponentHolder
import app.consent2.EventDispatcher
import app.internal.SharedTaskHolder
import zloungex.censor as sanitize
import com.adjust.sdk.AdjustAttribution
import com.google.common.collect.Y_2
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import tracking.adjust.AdjustDeeplinkOpen

class AttributionLinkHandler(
    private val attributionState: ComponentHolder,
    private val handlers: Y_2<UriHandler>
) : UriHandler {

    /**
     * A link counts as reattribution if any of its query parameter names is in reattributionKeys;
     * parameter values are not checked.
     */
    override fun handleUri(uri: Uri) = with(attributionState) {
        (attributionResolver as AttributionResolver).let { resolver ->
            if (uri.queryParameterNames.any { key -> (reattributionKeys as List<*>).contains(key) }) {
                (watchdog as Watchdog).log("Reattribution link detected: ${uri.sanitize()}")
                // Read the current attribution from Adjust again
                val adjustTracker = resolver.adjustSession
                // The listener is given this fetcher, and the value read back from the same
                // fetcher becomes the session's attribution, which may be null.
                val attributionFetcher = adjustTracker.adjustAttributionProviderDelegate
                adjustTracker.adjust.getAttribution(AttributionListener(attributionFetcher))
                adjustTracker.adjustAttribution = attributionFetcher.attribution.get() as AdjustAttribution?
            }

            (trackingBus as EventDispatcher).track(AdjustDeeplinkOpen(uri))

            // Attribution is applied only when parseAttribution returns a value; links parsed with
            // the Internal source never change attribution.
            if ((linkResolver as LinkResolver).parseLink(uri).source != Source.Internal) {
                (sharedTaskHolder as SharedTaskHolder).parseAttribution(uri)?.let { attr -> resolver.setAttribution(attr) }
            }
        }
        // This runs after the attribution block for every Uri, whatever the parse result was.
        handlers.forEach { handler -> handler.handleUri(uri) }
    }
}
