/*
 * Deletes the Firebase Messaging token, then clears the stored token preference, and reports
 * failures to the Watchdog.
 */
package app.consent.tracking

import app.multi.MultiTypeHolder
import app.recent.DeviceSettings
import com.google.firebase.messaging.FirebaseMessaging
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException

fun fcmTokenDeleteCoroutine(holder: MultiTypeHolder) {
    // If deleteToken throws, the stored token is kept. Cancellation is swallowed without being
    // reported.
    runCatching {
        FirebaseMessaging.getInstance().deleteToken()
        (holder.second as DeviceSettings).preferencesStorage.putString("pref_fcm_push_token", null)
    }.exceptionOrNull()?.let { e ->
        if (e !is CancellationException) {
            (holder.fourth as Watchdog).error("Error deleting FCM token", e)
        }
    }
}
