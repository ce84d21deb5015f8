// Stand-in for the unserved in-app feedback SDK (com.lorrovia.sdk): its entry point. Feedback forms
// are a remote service and are not rebuilt; the stand-in keeps the settings and the fragment manager
// it is given, tells the callback of initialize that it is set up, and records the events it is sent.
package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

object Lorrovia {
    var footerLogoClickable = true
    var theme: LorroviaTheme? = null
    var debugEnabled = false
    var customVariables: Map<String, Any> = emptyMap()

    var appId: String? = null
        private set
    var fragmentManager: FragmentManager? = null
        private set
    /** Each event sent, with the custom variables that were set when it was sent. */
    val sentEvents = mutableListOf<Pair<String, Map<String, Any>>>()

    /** What initialize's callback is told: the SDK is set up. */
    interface Callback {
        fun onInitialized()
    }

    fun initialize(context: Context, appId: String?, callback: Callback? = null) {
        this.appId = appId
        callback?.onInitialized()
    }

    fun updateFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun sendEvent(context: Context, event: String) {
        sentEvents += event to customVariables
    }
}
