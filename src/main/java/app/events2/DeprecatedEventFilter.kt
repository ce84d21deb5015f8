/*
 * Keeps in-memory sets of deprecated event names and per-event deprecated parameters, loaded from
 * app settings, and drops events with a deprecated name from a batch. loadDeprecatedEvents fills
 * this shared state from the settings JSON. filterDeprecatedEvents reads deprecatedEventNames and
 * does nothing while enabled is false.
 */
package app.events2

import app.background.Preconditions
import app.background.ResultRepository
import app.core.AppEvent
import app.crash.CrashReporter

import graph.AppSettings

import org.json.JSONObject

internal object DeprecatedEventFilter {
    var enabled = false
    private val deprecatedEvents = ArrayList<DeprecatedEvent>()
    /**
     * loadDeprecatedEvents clears deprecatedEvents but never this set, so names from earlier loads
     * remain.
     */
    private val deprecatedEventNames = HashSet<String>()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashReporter.isDisabled(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (enabled) {
                // Removing through the iterator edits the caller's list in place without a
                // ConcurrentModificationException.
                val iter = events.iterator()
                while (iter.hasNext()) {
                    val event = iter.next()
                    if (deprecatedEventNames.contains(event.name)) {
                        iter.remove()
                    }
                }
            }
        } catch (t: Throwable) {
            // Anything thrown while filtering is passed to CrashReporter instead of reaching the
            // caller.
            CrashReporter.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * Synchronized so that concurrent loads cannot interleave clearing and refilling the shared
     * collections. filterDeprecatedEvents is not synchronized.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashReporter.isDisabled(this)) {
            return
        }
        try {
            val result = ResultRepository.getSettings(AppSettings.getAppId(), false)
            if (result == null) {
                return
            }
            val rawJSONString = result.json
            if (rawJSONString != null && rawJSONString.length > 0) {
                val json = JSONObject(rawJSONString)
                deprecatedEvents.clear()
                val iter = json.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    // getJSONObject throws when a value is not an object. The Exception catch then
                    // ends the load silently, and the entries added so far are kept.
                    val value = json.getJSONObject(key)
                    if (value != null) {
                        // Events flagged is_deprecated_event go only into the name set. All others
                        // become DeprecatedEvent entries, with an empty parameter list when
                        // deprecated_param is absent.
                        val isDeprecated = value.optBoolean("is_deprecated_event")
                        if (isDeprecated) {
                            deprecatedEventNames.add(key)
                        } else {
                            val deprecatedParamJSON =
                                value.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            val event =
                                DeprecatedEvent()
                            event.eventName = key
                            event.deprecatedParams = deprecatedParams
                            if (deprecatedParamJSON != null) {
                                event.deprecatedParams =
                                    Preconditions.jsonArrayToList(deprecatedParamJSON)
                            }
                            deprecatedEvents.add(event)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Settings that fail to parse are ignored
        } catch (t: Throwable) {
            CrashReporter.handleThrowable(t, this)
        }
    }
}
