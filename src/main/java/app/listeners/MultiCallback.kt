/*
 * Handles an Adjust attribution change. It asks the SDK for the current attribution and logs the
 * change. It then stores the mapped value with a save time, but only when it differs from the
 * stored one. After storing, it toggles the gate's pending flag and, when a campaign is present,
 * sends the reattribution events with the saved opening label.
 */
package app.listeners

import app.attribution.AttributionListener
import app.consent.tracking.AdjustConsentManager
import app.logging.WatchdogLogging
import app.mapping.AttributionMapper
import app.tracking5.GtmBundleEvent as TrackingEvent
import tracking.adjust.AdjustEvent as AdjustTrackingEvent
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import de.fenrorel.lounge.tracking.adjust.AdjustEventName

// Dispatches each callback to the wrapped target selected by type.
@Suppress("UNCHECKED_CAST")
class MultiCallback(val type: Int, val target: Any) : OnAttributionChangedListener {

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        // The target is cast to the consent manager whatever the type value is.
        val reattributionTracker = (target as AdjustConsentManager).reattributionTracker
        val attributionGate = reattributionTracker.attributionProvider
        val adjustSession = attributionGate.adjustSession
        val adjust = adjustSession.adjust
        val readHandler = adjustSession.adjustAttributionProviderDelegate
        // This read runs before the comparison below, so it happens even when the change is then
        // ignored.
        adjust.getAttribution(AttributionListener(readHandler))
        val message = "Adjust attribution change: " + AttributionMapper.toAttribution(attribution)
        val watchdog = reattributionTracker.watchdog
        watchdog.log(message)
        val mappedAttribution = AttributionMapper.toAttribution(attribution)
        val preferences = reattributionTracker.preferences
        // The check compares mapped attributions, so a repeat of the stored value is reported as
        // an error and nothing is saved or tracked.
        if (preferences.getAttribution("pref_adjust_attribution") == mappedAttribution) {
            val error = IllegalStateException("Ignoring Adjust attribution change because it didn't change")
            val value = mappedAttribution.toString()
            watchdog.error(error, mapOf("attribution" to value))
            return
        }
        val storage = preferences.storage
        storage.putObject("pref_adjust_attribution", mappedAttribution)
        storage.putLong(System.currentTimeMillis(), "pref_adjust_attribution_saved_at")
        // A true result from swapPending(true) is reported as an ignored change, and
        // swapPending(false) then runs either way.
        if (attributionGate.swapPending(true)) {
            WatchdogLogging.report("attribution", mappedAttribution.toString(), watchdog, "Adjust attribution changed, but ignored")
        }
        attributionGate.watchdog.log("Adjust attribution ready")
        attributionGate.swapPending(false)
        if (attribution.campaign != null) {
            val event = TrackingEvent(
                "onboarding_reattribution_open|onboarding|initial|Event - Initial Opening and Reattribution",
                reattributionTracker.initialOpeningLabel,
                null
            )
            val eventTracker = reattributionTracker.eventTracker
            eventTracker.track(event)
            eventTracker.track(AdjustTrackingEvent(AdjustEventName.APP_START_REATTRIBUTION))
            // Later events that read the label get "N/A" instead of the first opening value.
            reattributionTracker.initialOpeningLabel = "N/A"
            return
        }
        // Without a campaign the value is still stored, but it is only logged and reported, and no
        // events are sent.
        watchdog.log("attribution: " + mappedAttribution)
        watchdog.error(IllegalArgumentException("Received Adjust attribution with no campaign"))
    }

}
