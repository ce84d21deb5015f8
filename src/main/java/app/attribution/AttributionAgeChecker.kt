/*
 * Decides whether an attribution is still recent enough to keep by comparing the time since it was
 * set with a window read once from the feature config.
 */
package app.attribution

import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.attribution.Attribution
import de.fenrorel.lounge.util.data.TimeFactory

internal class AttributionAgeChecker(
    private val watchdog: Watchdog,
    private val timeFactory: TimeFactory,
    featureService: FeatureConfigService,
) {
    /**
     * Read once, on first use: the tracking config's Adjust window in milliseconds.
     */
    private val maxAge: Lazy<Number> = lazy { ConfigProvider(featureService, 0).invoke() as Number }

    fun isFresh(
        sessionAttribution: Attribution?,
        lastSetAt: Long,
    ): Boolean {
        // A missing attribution never counts as fresh, so callers drop or replace it.
        if (sessionAttribution == null) return false

        val now = timeFactory.timeInMillis
        val intervalToSave = now - lastSetAt
        // Strictly less: with a 600000 ms window, an age of 599999 ms is fresh and 600000 ms is
        // not; a lastSetAt of 0 makes the age the whole clock reading.
        val isFresh = intervalToSave < maxAge.value.toLong()
        if (!isFresh) watchdog.log("dismissing attribution because it's too old: $sessionAttribution, age: $intervalToSave")
        return isFresh
    }
}
