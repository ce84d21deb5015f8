package app.consent.tracking

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.s_2

/**
 * Delegate 0 expects an s_2 target, 1 a FlowHolder, and any other value a View. The View
 * constructor always selects the view branch. (Delegate 1, which no file constructs, is in
 * ConsentSetupActionPending.kt.)
 */
class ConsentSetupAction(
    private val allowTracking: Boolean,
    private val delegate: Int,
    private val target: Any,
) : () -> Any? {

    constructor(target: View, visible: Boolean) : this(visible, 2, target)

    override fun invoke(): Any? = when (delegate) {
        0 -> {
            // The Facebook SDK's user settings follow the consent (each setting is stored by the
            // SDK); allowing also starts app-event tracking and completes the SDK's initialisation.
            FacebookSdk.setAdvertiserIDCollectionEnabled(allowTracking)
            FacebookSdk.setAutoLogAppEventsEnabled(allowTracking)
            FacebookSdk.setAutoInitEnabled(allowTracking)

            val context = (target as s_2).a_3 as Context
            // Written on every run as the inverse of allowTracking. apply() stores the value
            // asynchronously.
            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("limitEventUsage", !allowTracking)
                .apply()
            if (allowTracking) {
                AppEventsLogger.activateApp(context.applicationContext as Application)
            }
            Unit
        }

        else -> {
            val visibility = if (!allowTracking) View.GONE else View.VISIBLE
            val view = target as View
            view.visibility = visibility
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            Unit
        }
    }
}
