/*
 * Chooses a session attribution from, in order, a saved one still inside the age window, a newly
 * set one, Adjust's current attribution and an organic fallback. Saved and Adjust attributions are
 * stored in preferences with a saved-at time so the age checker can expire them. A separate path
 * tracks whether Adjust is ready, waiting up to a minute for its attribution to differ from the
 * session's reference value. setAttribution keeps the first attribution within the window and
 * hands it to the next resolve through newAttribution.
 */
package app.attribution

import android.text.format.DateUtils
import app.mapping.AttributionMapper
import app.monitoring.DurationBuckets
import com.adjust.sdk.AdjustAttribution
import app.widget.TrackingPreferences as AttributionPreferences
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.attribution.Attribution
import de.fenrorel.lounge.util.data.TimeFactory
import java.util.concurrent.atomic.AtomicBoolean

internal class AttributionResolver(
    val ageChecker: AttributionAgeChecker,
    val preferences: AttributionPreferences,
    val watchdog: Watchdog,
    factory: TimeFactory,
    val adjustSession: AdjustSession,
    val installReferrer: InstallReferrerHandler,
) {
    /**
     * Accepted by setAttribution; while it stays fresh, later attributions are dismissed.
     */
    var sessionAttribution: Attribution? = null
    /**
     * Picked up by resolveSessionAttribution when no fresh saved attribution exists.
     */
    var newAttribution: Attribution? = null
    /**
     * Updated on every setAttribution call, dismissed ones included, so each attempt restarts the
     * window.
     */
    var lastSetAt = 0L
    /** Set while an Adjust attribution change is being applied (MultiCallback's change listener). */
    private val pending = AtomicBoolean(false)
    val organicAttribution = Attribution(
        campaign = null,
        content = null,
        source = "organic",
        medium = "organic",
        keyword = null,
    )

    /**
     * Reading this can start the one-minute wait and query Adjust, so it is not a plain read.
     */
    val isAdjustPending: Boolean
        get() = awaitAdjustAttribution(onlyBlockingWithoutWaiting = false)

    fun resolveSessionAttribution(): Attribution {
        val pendingAttribution = newAttribution
        var attribution = preferences.getAttribution("pref_attribution")

        watchdog.log("Calculating normal session attribution")

        if (attribution != null) {
            // Read from the same key as above, so this mainly checks the saved time; a missing
            // time defaults to 0 and is stale.
            val savedAttribution = preferences.getAttribution("pref_attribution")
            val setAt = preferences.preferences.getLong("pref_attribution_saved_at", 0L)
            if (attribution == savedAttribution && !ageChecker.isFresh(savedAttribution, setAt)) {
                attribution = null
            }

            if (attribution != null) {
                watchdog.log("Using saved attribution: $attribution")
            } else {
                attribution = null
            }
        }

        if (attribution != null) {
            return attribution
        }

        // Persisted with the current time so later sessions reuse it until it ages out.
        if (pendingAttribution != null) {
            watchdog.log("Using new attribution: $pendingAttribution")
            preferences.preferences.putObject("pref_attribution", pendingAttribution)
            preferences.preferences.putLong(System.currentTimeMillis(), "pref_attribution_saved_at")
            return pendingAttribution
        }

        // Reached only when nothing saved and nothing newly set is usable.
        val adjustAttribution = resolveAdjustAttribution()
        if (adjustAttribution != null) {
            return adjustAttribution
        }

        watchdog.log("No attribution found, using organic fallback")

        return organicAttribution
    }

    fun resolveAdjustAttribution(): Attribution? {
        val attributionDelegate = adjustSession.adjustAttributionProviderDelegate
        // The SDK reports the attribution through a callback that stores it in the delegate
        adjustSession.adjust.getAttribution { attributionDelegate.attribution.set(it) }
        // Read right after the request; if the callback has not run yet, this returns whatever the
        // holder held before, possibly null.
        val attribution = attributionDelegate.attribution.get()
        if (attribution == null) {
            adjustSession.watchdog.log("Adjust attribution is null")
        }

        if (attribution != null) {
            val mappedAttribution = AttributionMapper.toAttribution(attribution as AdjustAttribution)
            adjustSession.watchdog.log("Found Adjust attribution: $mappedAttribution")

            var loadedAttribution: Attribution? = mappedAttribution
            val savedAttribution = adjustSession.preferences.getAttribution("pref_adjust_attribution")
            val setAt = adjustSession.preferences.preferences.getLong("pref_adjust_attribution_saved_at", 0L)
            // A value equal to the stored one but past its window is dropped, so Adjust cannot
            // revive an expired attribution.
            if (mappedAttribution == savedAttribution && !adjustSession.ageChecker.isFresh(savedAttribution, setAt)) {
                loadedAttribution = null
            }

            // An organic source (any case) or the exact medium "Expired Attributions" counts as
            // none, letting the caller fall back to organicAttribution.
            if (loadedAttribution != null && (loadedAttribution.source.equals("organic", true) || loadedAttribution.medium == "Expired Attributions")) {
                loadedAttribution = null
            }

            if (loadedAttribution != null) {
                adjustSession.watchdog.log("Using attribution from Adjust: $loadedAttribution")
                // Only a changed value is written, so the saved-at time marks when this
                // attribution first appeared and repeated reads do not extend its window.
                if (adjustSession.preferences.getAttribution("pref_adjust_attribution") != loadedAttribution) {
                    adjustSession.preferences.preferences.putObject("pref_adjust_attribution", loadedAttribution)
                    adjustSession.preferences.preferences.putLong(System.currentTimeMillis(), "pref_adjust_attribution_saved_at")
                }
                return loadedAttribution
            }

            return null
        }

        return null
    }

    fun awaitAdjustAttribution(onlyBlockingWithoutWaiting: Boolean): Boolean {
        if (onlyBlockingWithoutWaiting) {
            // True only reports the current flag, without querying Adjust or starting the timer.
            return adjustSession.adjustReady
        } else if (!adjustSession.adjustReady) {
            val currentTimeMs = System.currentTimeMillis()
            // Before any wait the start is Long.MAX_VALUE, so diff is negative and the first call
            // takes the else branch.
            val diff = currentTimeMs - adjustSession.adjustWaitStart
            // After more than 60000 ms the wait gives up and marks Adjust ready; a 90000 ms wait
            // reports 90000 / 60000 = 1 minute.
            if (diff > DateUtils.MINUTE_IN_MILLIS) {
                adjustSession.watchdog.log("waited adjust attribution for $diff ms")
                adjustSession.watchdog.info("Adjust attribution timeout", mapOf("duration" to DurationBuckets.bucket(2, 60, 1, diff / DateUtils.MINUTE_IN_MILLIS)))
                adjustSession.adjustReady = true
            } else {
                if (adjustSession.adjustWaitStart == Long.MAX_VALUE) {
                    adjustSession.adjustWaitStart = System.currentTimeMillis()
                }

                val attributionDelegate = adjustSession.adjustAttributionProviderDelegate
                adjustSession.adjust.getAttribution { attributionDelegate.attribution.set(it) }
                val attribution = attributionDelegate.attribution.get()
                // Ready once the holder's value differs from the reference attribution; while they
                // are equal the caller keeps waiting.
                adjustSession.adjustReady = attribution != adjustSession.adjustAttribution
            }
        }

        return adjustSession.adjustReady
    }

    /** Sets the pending mark and returns the one before, so a change that finds it set can be reported. */
    fun swapPending(value: Boolean): Boolean = pending.getAndSet(value)

    fun setAttribution(attribution: Attribution) {
        // A stale or absent earlier attribution is cleared, which lets the new one through.
        if (!ageChecker.isFresh(sessionAttribution, lastSetAt)) {
            sessionAttribution = null
        }

        // Set before the decision, so a dismissed attempt still keeps the existing attribution
        // fresh longer.
        lastSetAt = System.currentTimeMillis()

        watchdog.log("Attempting to set attribution: $attribution")

        if (sessionAttribution != null) {
            watchdog.info(
                "new attribution dismissed",
                mapOf(
                    "sources" to "existing: ${sessionAttribution!!.source}, new: ${attribution.source}",
                    "existing_attribution" to "$sessionAttribution",
                    "new_attribution" to "$attribution",
                ),
            )
            return
        }

        // Both fields get the same value: sessionAttribution guards against later calls,
        // newAttribution feeds the next resolve.
        sessionAttribution = attribution
        newAttribution = attribution
    }
}
