/*
 * Holds the Adjust state that AttributionResolver reads and changes: a readiness flag, when
 * waiting began, the default SDK instance and a reference attribution compared against new ones.
 */
package app.attribution

import app.widget.TrackingPreferences as AttributionPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustInstance
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory

internal class AdjustSession(
    val watchdog: Watchdog,
    val ageChecker: AttributionAgeChecker,
    val preferences: AttributionPreferences,
    factory: TimeFactory,
    val adjustAttributionProviderDelegate: AttributionHolder,
) {
    var adjustReady = false
    /**
     * Long.MAX_VALUE means waiting has not started yet; the first wait replaces it with the
     * current time.
     */
    var adjustWaitStart = Long.MAX_VALUE
    val adjust: AdjustInstance = Adjust.getDefaultInstance()
    var adjustAttribution: AdjustAttribution? = null
}
