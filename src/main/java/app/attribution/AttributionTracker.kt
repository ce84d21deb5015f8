package app.attribution

import app.consent2.EventDispatcher
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class AttributionTracker(
    internal val preferences: AttributionPreferences,
    private val trackingBus: EventDispatcher,
    internal val watchdog: Watchdog,
    private val attributionProvider: AttributionResolver,
) {
    /**
     * "N/A" stands in until a real source is recorded.
     */
    private var lastSource: String = "N/A"
}
