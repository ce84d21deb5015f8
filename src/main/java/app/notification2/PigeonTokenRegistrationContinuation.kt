/*
 * Registers the device id and stored push token with the backend as an extension of
 * PushTokenManager, using its API, device settings and watchdog.
 */
package app.notification2

import app.security.UiHelpers.Companion.awaitCallback
import de.fenrorel.lounge.notification.data.rest.DeviceToken
import de.fenrorel.lounge.notification.data.rest.PushTokensTraceOp

internal suspend fun PushTokenManager.registerPigeonToken(token: String) {
    try {
        val deviceToken = DeviceToken(deviceProvider.obtainDeviceId(), token)
        awaitCallback(
            notificationApi.tokenApi.registerDeviceToken(
                notificationApi.baseUrl + "/push-notifications",
                deviceToken,
                PushTokensTraceOp.REGISTER_PUSH_TOKEN,
            ),
        )
        // The flag is written only after the call completes; on any failure it stays unset and the
        // error is logged.
        deviceProvider.preferencesStorage.putBoolean(
            "pref_push_token_registered_pigeon", true,
        )
    } catch (e: Throwable) {
        watchdog.warning(Error("Couldn't register to Pigeon push", e))
    }
}
