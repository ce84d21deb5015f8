package app.attribution

import app.consent2.EventDispatcher
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class AttributionTracker(
    internal val preferences: AttributionPreferences,
    internal val eventTracker: EventDispatcher,
    internal val watchdog: Watchdog,
    internal val attributionProvider: AttributionResolver,
) {
    /**
     * "N/A" stands in until a real source is recorded (the screen a deep link opens; the
     * reattribution event carries it once).
     */
    internal var initialOpeningLabel: String = "N/A"
}
