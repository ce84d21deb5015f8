/*
 * Registers and unregisters this device for push notifications through notificationApi. register
 * fetches the Firebase push token and the advertising ID in parallel, merges them into one
 * CustomerDevice and sends it, unless a remote toggle is off or the device is already registered.
 * appPreferences.isRegisteredForPush is the shared state: it is set after a successful
 * registration and cleared when unregistering ends. The blocking lookups run on the io scheduler.
 */
package de.fenrorel.lounge.notification

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.rest.NotificationApi
import de.fenrorel.lounge.tracking.accengage.Accengage
import de.fenrorel.lounge.util.ErrorLogger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class NotificationRegistrationHandlerImpl(
    private val notificationApi: NotificationApi,
    private val accengage: Accengage,
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val featureToggleService: FeatureToggleService
) : NotificationRegistrationHandler {

    @SuppressLint("CheckResult")
    override fun register(forceRegister: Boolean) {
        val pushToken = getPushToken().map {
            CustomerDevice(deviceToken = it)
        }
        val deviceId = getDeviceId().map {
            CustomerDevice(deviceId = it)
        }

        // Combine the two partial devices, taking each field from whichever side has it
        val combinedDevice = Single.zip(
            pushToken,
            deviceId,
            BiFunction { part1, part2 ->
                CustomerDevice(
                    deviceToken = part1.deviceToken ?: part2.deviceToken,
                    deviceId = part1.deviceId ?: part2.deviceId
                )
            }
        )

        combinedDevice
            .flatMapCompletable { sendPushTokenToPhoenix(it, forceRegister) }
            .subscribeOn(Schedulers.io())
            .subscribe(Functions.EMPTY_ACTION, ErrorLogger.logOnError())
    }

    private fun sendPushTokenToPhoenix(device: CustomerDevice, force: Boolean): Completable {
        // The toggle is checked first, so a disabled toggle skips sending even when force is true.
        return when {
            !featureToggleService.getToggleValue(RemoteToggle.PigeonPushEnabled) ->
                Completable.complete() // if not enabled, ignore
            appPreferences.isRegisteredForPush && !force ->
                Completable.complete() // if already registered, ignore unless forced
            else ->
                notificationApi.registerDevice(device)
                    .doOnComplete { appPreferences.isRegisteredForPush = true }
        }
    }

    override fun unregister(): Completable {
        // Unregisters by advertising ID while also fetching the push token, whose result is
        // discarded.
        return getDeviceId()
            .flatMapCompletable(notificationApi::unregisterDevice)
            .mergeWith(Completable.fromCallable { getPushTokenSync() })
            .doOnTerminate { appPreferences.isRegisteredForPush = false }
            .subscribeOn(Schedulers.io())
    }

    private fun getPushToken(): Single<String> = Single
        .fromCallable { getPushTokenSync() }
        .doOnSuccess(accengage::sendPushToken)

    private fun getPushTokenSync(): String {
        val instance = FirebaseInstanceId.getInstance()
        val task = instance.instanceId
        // Blocks until the Firebase task finishes and throws if it fails, which makes the
        // surrounding Single fail.
        val result = Tasks.await(task)
        return result.token
    }

    private fun getDeviceId(): Single<AdvertisingId> {
        return Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id }
    }
}
