// Stand-in for the Apptimize SDK (com.apptimize, not served here): remote A/B tests are not rebuilt,
// so no test ever runs; the stand-in keeps the attributes and records the events it is sent.
package com.apptimize

import android.content.Context

object Apptimize {
    interface OnExperimentsProcessedListener {
        fun onExperimentsProcessed()
    }

    fun interface OnExperimentRunListener {
        fun onExperimentRun(experimentName: String, variantName: String, firstRun: Boolean)
    }

    val userAttributes = mutableMapOf<String, Any>()
    val trackedEvents = mutableListOf<String>()
    private val processedListeners = mutableListOf<OnExperimentsProcessedListener>()
    private var runListener: OnExperimentRunListener? = null
    var appKey: String? = null
        private set

    @JvmStatic
    fun setup(context: Context, appKey: String, options: ApptimizeOptions) {
        this.appKey = appKey
        processedListeners.forEach { it.onExperimentsProcessed() }
    }

    @JvmStatic
    fun setUserAttribute(name: String, value: String) {
        userAttributes[name] = value
    }

    @JvmStatic
    fun setUserAttribute(name: String, value: Int) {
        userAttributes[name] = value
    }

    @JvmStatic
    fun setOnExperimentRunListener(listener: OnExperimentRunListener?) {
        runListener = listener
    }

    @JvmStatic
    fun addOnExperimentsProcessedListener(listener: OnExperimentsProcessedListener) {
        processedListeners += listener
    }

    /** The tests this user is enrolled in, by name: none, since no test runs. */
    @JvmStatic
    fun getTestInfo(): Map<String, ApptimizeTestInfo> = emptyMap()

    @JvmStatic
    fun track(eventName: String) {
        trackedEvents += eventName
    }
}
