/*
 * Persists tracking state in preferences: a first-launch flag and two Attribution records, each
 * stored as JSON next to a millisecond timestamp of when it was saved. The general and Adjust
 * attributions use separate keys but share the same read and write paths, so storing one never
 * touches the other. Reads go through getAttribution, which returns null for a missing key and
 * reports parse failures to the watchdog instead of throwing.
 */
package de.fenrorel.lounge.tracking

import de.fenrorel.lounge.data.PreferencesStorage
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.util.JsonConverter

import okio.Buffer

class TrackingStorage(
    private val preferencesStorage: PreferencesStorage,
    private val watchdog: Watchdog,
    private val jsonConverter: JsonConverter
) {

    @Suppress("FunctionMinLength")
    fun isFirstLaunch(): Boolean {
        // Defaults to true, so a fresh install reads as a first launch until setFirstLaunch writes
        // false.
        return preferencesStorage.getBoolean(PREF_FIRST_LAUNCH, true)
    }

    @Suppress("FunctionMinLength")
    fun setFirstLaunch() {
        preferencesStorage.putBoolean(PREF_FIRST_LAUNCH, false)
    }

    private fun getAttribution(key: String): Attribution? {
        return try {
            preferencesStorage.getString(key, null)?.let { json ->
                jsonConverter.fromJson(Attribution::class.java, Buffer().write(json.toByteArray()))
            }
        } catch (e: Throwable) {
            // Any throwable from decoding, such as malformed stored JSON, is reported and then
            // yields null, just as an absent key does.
            watchdog.sendError(e)
            null
        }
    }

    fun getLastKnownAttribution(): Attribution? {
        return getAttribution(PREF_ATTRIBUTION)
    }

    fun getLastKnownAdjustAttribution(): Attribution? {
        return getAttribution(PREF_ADJUST_ATTRIBUTION)
    }

    fun getLastKnownAttributionSavedAt(): Long {
        // Returns 0 when no attribution was ever saved, so a 0 result means never stored.
        return preferencesStorage.getLong(PREF_ATTRIBUTION_SAVED_AT, 0)
    }

    fun getLastKnownAdjustAttributionSavedAt(): Long {
        return preferencesStorage.getLong(PREF_ADJUST_ATTRIBUTION_SAVED_AT, 0)
    }

    fun setLastKnownAttribution(attribution: Attribution) {
        preferencesStorage.putString(PREF_ATTRIBUTION, jsonConverter.toJson(Attribution::class.java, attribution))
        // The timestamp is written after the JSON, so it marks the latest store of this
        // attribution only.
        preferencesStorage.putLong(PREF_ATTRIBUTION_SAVED_AT, System.currentTimeMillis())
    }

    fun setLastKnownAdjustAttribution(attribution: Attribution) {
        preferencesStorage.putString(PREF_ADJUST_ATTRIBUTION, jsonConverter.toJson(Attribution::class.java, attribution))
        preferencesStorage.putLong(PREF_ADJUST_ATTRIBUTION_SAVED_AT, System.currentTimeMillis())
    }

    companion object {
        private const val PREF_FIRST_LAUNCH = "pref_first_launch"
        private const val PREF_ATTRIBUTION = "pref_attribution"
        private const val PREF_ADJUST_ATTRIBUTION = "pref_adjust_attribution"
        private const val PREF_ATTRIBUTION_SAVED_AT = "pref_attribution_saved_at"
        private const val PREF_ADJUST_ATTRIBUTION_SAVED_AT = "pref_adjust_attribution_saved_at"
    }
}
