/*
 * Unregisters the push token through the PushTokenManager in holder.first.
 */
package app.consent.tracking

import app.multi.MultiTypeHolder
import app.notification2.PushTokenManager

suspend fun consentInitCoroutine(holder: MultiTypeHolder) {
    (holder.first as PushTokenManager).unregisterPushToken()
}
