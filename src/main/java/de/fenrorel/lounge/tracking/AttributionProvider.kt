/*
 * Decides which attribution goes with tracking events, both for the normal session and for the
 * install. It combines the attribution Adjust reports, the stored install referrer and values
 * cached in TrackingStorage. Session values from cache or Adjust are accepted only while younger
 * than a remote-configured window, and otherwise it falls back to organic. Results are memoized in
 * the attribution and installAttribution fields. setAttribution sets the session attribution once,
 * unless a still-valid cached one is already in place.
 */
package de.fenrorel.lounge.tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustInstance

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.TimeFactory
import de.fenrorel.lounge.tracing.Bucketer
import de.fenrorel.lounge.tracing.LogType
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.adjust.toAttribution
import de.fenrorel.lounge.util.ErrorLogger

class AttributionProvider(
    private val appPreferences: AppPreferences,
    private val featureToggleService: FeatureToggleService,
    private val trackingStorage: TrackingStorage,
    private val watchdog: Watchdog,
    private val attributionParser: AttributionParser,
    private val timeFactory: TimeFactory,
    private val bucketer: Bucketer,
) {
    /**
     * Session attribution; once it is non-null, setAttribution dismisses new values.
     */
    private var attribution: Attribution? = null
    private var installAttribution: Attribution? = null
    /**
     * Latches true once Adjust has answered or the wait has timed out.
     */
    private var isAttributionReady = false

    private var adjust: AdjustInstance = Adjust.getDefaultInstance()
    /** The attribution that Adjust last reported (Adjust 5 hands it to a listener). */
    private var adjustAttribution: AdjustAttribution? = null
    /**
     * Long.MAX_VALUE means no Adjust read has been attempted yet; the first getAdjustAttribution
     * call sets it.
     */
    private var firstAdjustAttributionReadTrialAt = Long.MAX_VALUE

    private val organicAttribution = Attribution(null, null, "organic", "organic")

    private val attributionWindow by lazy {
        val windowInMinutes =
            featureToggleService.getConfigValue(RemoteConfig.AttributionWindow).toIntOrNull()
                ?: RemoteConfig.AttributionWindow.defaultValue.toInt()
        // Minutes come from remote config, or the default when the value is not an integer; for
        // example, 30 becomes 1_800_000 ms. Because it is lazy, it is read once per instance.
        windowInMinutes * 60_000L
    }

    /**
     * get attribution to be sent to our tracking when events are triggered
     */
    fun getAttribution(): Map<String, Any?> {
        // Runs on each call, so a still-valid cached attribution replaces the in-memory one.
        // Otherwise the looked-up value is kept for later calls, even when it is the organic
        // fallback.
        initWithCachedAttributionIfValid()
        return (attribution ?: findNormalSessionAttribution().also { attribution = it }).toGtmMap()
    }

    private fun initWithCachedAttributionIfValid() {
        if (isAttributionStillValid(
                trackingStorage.getLastKnownAttribution(), trackingStorage.getLastKnownAttributionSavedAt()
            )
        ) {
            watchdog.log(LogType.General, "Using cached attribution")
            attribution = trackingStorage.getLastKnownAttribution()
        }
    }

    /**
     * get attribution to be sent during app install/first launch.
     * It is kept apart from the normal session attribution.
     */
    fun getFirstSessionAttribution(): Map<String, Any?> {
        return (
                installAttribution
                    ?: findFirstSessionAttribution().also {
                        installAttribution = it
                    }
                ).toGtmMap()
    }

    private fun findFirstSessionAttribution(): Attribution {
        val adjustAttr = getAdjustAttribution()
        val referrerAttr = appPreferences.installReferrerString?.let(::getInstallReferrerAttribution)

        // Priority is a non-organic Adjust value, then the install referrer, then the current
        // session attribution, then the normal session lookup. An organic Adjust value is skipped
        // here but may still win in that last lookup.
        return when {
            // non-organic adjust attr exists -> store it
            adjustAttr != null && !adjustAttr.isOrganic() -> adjustAttr.also {
                trackingStorage.setLastKnownAttribution(it)
            }

            // install referrer attr exists -> store it
            referrerAttr != null -> {
                watchdog.sendError(
                    message = "No Adjust attribution found, fallback to install referrer",
                    tags = mapOf("referrer" to referrerAttr.toString()),
                )
                referrerAttr.also {
                    trackingStorage.setLastKnownAttribution(it)
                }
            }

            // session attribution exists -> use it
            attribution != null -> attribution

            else -> findNormalSessionAttribution()
        }!!
    }

    private fun findNormalSessionAttribution(): Attribution {
        val adjustAttr = getAdjustAttribution()

        // Accepted only if Adjust has a value and its stored save time lies within the window; the
        // value is then also saved as the last known attribution.
        return if (isAttributionStillValid(
                adjustAttr, trackingStorage.getLastKnownAdjustAttributionSavedAt()
            )
        ) {
            // if we can use a valid adjust attribution (within time window) -> store it
            adjustAttr!!.also {
                trackingStorage.setLastKnownAttribution(it)
            }
        } else {
            // no valid adjust attribution -> fall back to organic
            watchdog.sendError("No attribution found")
            organicAttribution
        }
    }

    private fun isAttributionStillValid(attribution: Attribution?, savedAt: Long): Boolean {
        return if (attribution != null) {
            // With a 30-minute window, a value saved 10 minutes ago gives age 600_000 < 1_800_000,
            // so it is valid; at 31 minutes it is dismissed.
            val age = timeFactory.timeInMillis - savedAt
            (attribution == attribution && age < attributionWindow)
                .also { valid ->
                    if (!valid) {
                        watchdog.log(LogType.General, "dismissing attribution because it's too old: $attribution, age: $age")
                    }
                }
        } else {
            false
        }
    }

    fun isAttributionReady(): Boolean {
        if (isAttributionReady) {
            return true
        }

        // Must run before the wait time is computed, because it sets
        // firstAdjustAttributionReadTrialAt; measured against Long.MAX_VALUE, the difference would
        // be hugely negative.
        isAttributionReady = getAdjustAttribution() != null

        val timeSpentWaiting = System.currentTimeMillis() - firstAdjustAttributionReadTrialAt

        // If the first read was at t and this check runs at t + 61_000, then 61_000 > 60_000, so
        // the timeout is reported with a bucketed duration and readiness is forced true.
        if (!isAttributionReady && timeSpentWaiting > 60_000) {
            watchdog.log(LogType.General, "waited adjust attribution for $timeSpentWaiting ms")
            watchdog.sendError(
                message = "Adjust attribution timeout",
                tags = mapOf("duration" to bucketer.bucketTime(timeSpentWaiting, 2, 1)),
            )
            isAttributionReady = true
        }

        return isAttributionReady
    }

    private fun getAdjustAttribution(): Attribution? {
        if (firstAdjustAttributionReadTrialAt == Long.MAX_VALUE) {
            firstAdjustAttributionReadTrialAt = System.currentTimeMillis()
        }
        // The returned value is whatever the callback has stored in adjustAttribution so far,
        // which can come from an earlier call.
        adjust.getAttribution { adjustAttribution = it }
        return adjustAttribution?.toAttribution()?.also {
            // Writes to storage only when the value differs from the stored one.
            if (it != trackingStorage.getLastKnownAdjustAttribution()) {
                trackingStorage.setLastKnownAdjustAttribution(it)
            }
        }
    }

    fun setAttribution(newAttribution: Attribution) {
        // Refreshing from cache first means a cached attribution within the window wins over
        // newAttribution.
        initWithCachedAttributionIfValid()
        if (attribution == null) {
            attribution = newAttribution
            trackingStorage.setLastKnownAttribution(newAttribution)
        } else {
            // attribution should be set only once per session
            watchdog.log(LogType.General, "Existing attribution: $attribution")
            watchdog.log(LogType.General, "Dismissed attribution: $newAttribution")
            watchdog.sendEvent("attribution dismissed")
        }
    }

    private fun getInstallReferrerAttribution(referrer: String?): Attribution? {
        referrer ?: return null
        return try {
            val params = attributionParser.getParameters(referrer)

            val campaign = params["utm_campaign"]
            val source = params["utm_source"]
            val content = params["utm_content"]
            val medium = params["utm_medium"]

            // Returned even when no utm key is present, with all fields null, so
            // findFirstSessionAttribution still takes the referrer branch.
            Attribution(
                campaign = campaign,
                source = source,
                content = content,
                medium = medium,
            )
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            null
        }
    }
}
