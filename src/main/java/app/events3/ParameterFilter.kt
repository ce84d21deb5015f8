/*
 * Keeps an allow-list of event parameter keys and strips every other key from a Bundle.
 * loadAllowedKeys builds the list from the allowedParameters of the application's settings,
 * falling back to a content-type and currency default. filterParameters then applies it only once
 * enabled is set and allowedKeys is non-null. Any error goes to CrashReporter instead of
 * propagating.
 */
package app.events3

import android.os.Bundle
import app.background.ResultRepository
import app.crash.CrashReporter
import graph.AppSettings
import java.util.HashSet

object ParameterFilter {

    private val defaultAllowedKeys: Set<String> by lazy {
        hashSetOf(Constants.CONTENT_TYPE, AppEventsConstants.EVENT_PARAM_CURRENCY)
    }

    var enabled = false
    var allowedKeys: HashSet<String>? = null

    fun loadAllowedKeys() {
        if (CrashReporter.isObjectCrashing(this)) {
            return
        }
        try {
            // With no settings returned the method exits here, so any earlier allowedKeys stays in
            // place.
            val result = ResultRepository.querySettings(AppSettings.getApplicationId(), false) ?: return

            val keysStr = result.allowedParameters
            var keys: HashSet<String>? = null
            if (!CrashReporter.isObjectCrashing(this) && keysStr != null) {
                try {
                    // An empty array leaves keys null, so it falls back to the defaults just like
                    // a missing one; an array of two entries yields a two-element set.
                    if (keysStr.length() != 0) {
                        keys = HashSet()
                        for (i in 0 until keysStr.length()) {
                            val key = keysStr.getString(i)
                            keys.add(key)
                        }
                    }
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(e, this)
                    keys = null
                }
            }

            if (keys == null) {
                if (!CrashReporter.isObjectCrashing(this)) {
                    try {
                        keys = defaultAllowedKeys as HashSet<String>
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(e, this)
                    }
                }
            }

            allowedKeys = keys
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun filterParameters(parameters: Bundle?) {
        if (CrashReporter.isObjectCrashing(ParameterFilter::class.java)) {
            return
        }
        try {
            // A null allowedKeys means no list is loaded, and the Bundle is then left untouched.
            if (!enabled || parameters == null || parameters.isEmpty || allowedKeys == null) {
                return
            }
            // Keys are collected first and removed in a second pass so the Bundle's key set is not
            // changed while it is being iterated.
            val keysToRemove = ArrayList<String>()
            // Determine which keys are disallowed
            for (key in parameters.keySet()) {
                if (!allowedKeys!!.contains(key)) {
                    keysToRemove.add(key)
                }
            }
            // Remove any disallowed keys from parameters
            for (disallowedKey in keysToRemove) {
                parameters.remove(disallowedKey)
            }
            // Mark the parameters as filtered
            parameters.putString("pm", "1")
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, ParameterFilter::class.java)
        }
    }
}
