/*
 * Keeps backend push-token registration in step with sign-in, tracking consent and a remote
 * feature flag, using the stored FCM token and a boolean preference that records whether it is
 * registered. Registration runs asynchronously in a global coroutine and sets the flag on success.
 * Unregistration suspends until the backend call returns and then clears the flag. As a cleanup
 * action it unregisters on clear.
 */
package app.notification2

import app.bridge.MultiTypeHolder
import app.consent.tracking.TrackingConsentManager
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import app.recent.DeviceSettings
import app.security.UiHelpers.Companion.awaitCallback
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.notification.data.rest.DeviceToken
import de.fenrorel.lounge.notification.data.rest.NotificationApi
import de.fenrorel.lounge.notification.data.rest.PushTokensTraceOp
import de.fenrorel.lounge.notification.featureconfig.NotificationConfig
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.tool.TrackingService
import app.api.ApiProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import cleanup.Action

internal class PushTokenManager(
    val notificationApi: NotificationApi,
    private val authDataSource: MultiTypeHolder,
    val deviceProvider: DeviceSettings,
    private val featureService: FeatureConfigService,
    private val consentManager: ApiProvider,
    val watchdog: Watchdog,
    val appScope: DispatcherProvider,
) : Action {

    /**
     * Failures here propagate to the caller, unlike in syncPushToken.
     */
    override suspend fun clear() {
        unregisterPushToken()
    }

    suspend fun unregisterPushToken() {
        val prefs = deviceProvider.preferencesStorage
        val token = prefs.getString("pref_fcm_push_token", null)
        // Nothing is sent unless a token exists and is marked registered, so repeated calls after
        // a successful unregister do nothing.
        if (!prefs.getBoolean("pref_push_token_registered_pigeon", false) || token == null) {
            return
        }
        val deviceToken = DeviceToken(deviceProvider.obtainDeviceId(), token)
        awaitCallback(
            notificationApi.tokenApi.unregisterDeviceToken(
                notificationApi.baseUrl + "/push-notifications",
                deviceToken,
                PushTokensTraceOp.UNREGISTER_PUSH_TOKEN,
            ),
        )
        // Cleared only after the backend call returns; if awaitCallback throws, the flag stays set
        // and a later call retries.
        prefs.putBoolean("pref_push_token_registered_pigeon", false)
    }

    /**
     * Follows the push consent (ConsentActionHandler): registers the stored token when it is given,
     * unregisters it when it is withdrawn; a failed unregister is only logged.
     */
    suspend fun syncPushToken(enabled: Boolean) {
        if (enabled) {
            registerPushTokenIfNeeded()
        } else {
            try {
                unregisterPushToken()
            } catch (e: Throwable) {
                watchdog.warning(Error("Couldn't unregister from Pigeon push", e))
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun registerPushTokenIfNeeded() {
        val prefs = deviceProvider.preferencesStorage
        val token = prefs.getString("pref_fcm_push_token", null)
        // The casts throw if the holder or provider carries another type.
        val hasTraceValue = (authDataSource.value as AuthenticationDataSourceImpl)
            .hasTokens()
        val isFcmConsented = (consentManager.get() as TrackingConsentManager)
            .isServiceConsented(TrackingService.FirebaseCloudMessaging)
        // For example, a stored token with consent but no authentication tokens skips registration
        // until a later call.
        if (
            token != null &&
            hasTraceValue &&
            isFcmConsented &&
            !prefs.getBoolean("pref_push_token_registered_pigeon", false)
        ) {
            val featureConfig = (featureService as ConfigoFeatureConfigService)
                .loadFeatureConfig(NotificationConfig.Companion) as NotificationConfig
            // The remote flag is read only after the local checks pass.
            if (featureConfig.isPigeonTokenRegistrationEnabled) {
                // The function returns before registration finishes; the coroutine outlives the
                // caller, and the registered flag changes only when registerPigeonToken succeeds.
                GlobalScope.launch(appScope.dispatcher) {
                    registerPigeonToken(token)
                }
            }
        }
    }
}
