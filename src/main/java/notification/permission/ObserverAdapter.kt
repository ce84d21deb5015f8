/*
 * Works out notification permission state from the runtime permission and a stored answer, checks
 * whether a given channel can show notifications, and adapts RxJava callbacks onto delegates held
 * in first and second. Each constructor fixes a mode and the delegates. Every method casts first
 * or second to the type it needs. getPermissionAcceptance needs first to be a Context and second
 * an ObjectAdapter whose target is a PreferencesStorage, which is what the Context constructor
 * stores.
 */
package notification.permission

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat


import abtesting.assignment.AbTestController
import app.consent2.ConsentConfig
import app.recent.DeviceSettings
import app.rx.SingleFlatMapObserverSimple
import app.support3.ObjectAdapter
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import preferences.PreferencesStorage

/**
 * The constructor's mode decides what first and second hold. Modes send errors and successes to
 * second as a SingleObserver and subscriptions into first. (Modes 0-2 and 6, which no file constructs, are
 * in ObserverAdapterPending.kt.)
 */
class ObserverAdapter : CompletableObserver, SingleObserver<Any> {

    /** Selects the behaviour of [onError] and [onSubscribe]. */
    val mode: Int
    /**
     * Stored as Any?, so a delegate of the wrong type only fails with ClassCastException when a
     * method casts it.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, mode: Int, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    /**
     * Mode 7 keeps the controller as first and the config as second.
     */
    constructor(testController: AbTestController, second: ConsentConfig) {
        mode = 7
        this.first = testController
        this.second = second
    }

    /**
     * Mode 5 keeps the context as first and the adapter as second, which is the layout
     * getPermissionAcceptance reads. settings is not stored.
     */
    constructor(context: Context, settings: DeviceSettings, second: ObjectAdapter) {
        mode = 5
        this.first = context
        this.second = second
    }

    fun getPermissionAcceptance(): NotificationPermissionAcceptance {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33. Older versions fall
        // through to GRANTED.
        val isAtLeastSDK33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (isAtLeastSDK33) {
            val permissionCheck =
                ContextCompat.checkSelfPermission(first as Context, Manifest.permission.POST_NOTIFICATIONS)
            val isPermissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED

            val preferences = (second as ObjectAdapter).target as PreferencesStorage
            // A missing preference is treated as "NEVER_ANSWERED". valueOf below throws
            // IllegalArgumentException for a stored string that is not an enum name.
            val notificationPermissionAcceptance: String =
                preferences.getString(
                    "notification_permission_acceptance",
                    null,
                ) ?: "NEVER_ANSWERED"

            // An actual system grant always wins over the stored answer.
            if (isPermissionGranted) {
                return NotificationPermissionAcceptance.GRANTED
            }
            // If the stored answer is GRANTED but the check fails, the grant has been withdrawn.
            // The stored value is rewritten to "DENIED_ONCE" and that state is returned, so later
            // calls read DENIED_ONCE.
            if (NotificationPermissionAcceptance.valueOf(notificationPermissionAcceptance) == NotificationPermissionAcceptance.GRANTED) {
                preferences.putString("notification_permission_acceptance", "DENIED_ONCE")
                return NotificationPermissionAcceptance.DENIED_ONCE
            }
            return NotificationPermissionAcceptance.valueOf(notificationPermissionAcceptance)
        }
        return NotificationPermissionAcceptance.GRANTED
    }

    override fun onComplete() {
        (first as CompletableObserver).onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) {
        (second as SingleObserver<Any>).onError(e)
    }

    override fun onSubscribe(d: Disposable) {
        // Only mode 0 forwards the subscription. Every other mode puts d into first through
        // DisposableHelper.replace, which does not dispose the previous disposable.
        when (mode) {
            0 -> (first as CompletableObserver).onSubscribe(d)
            else -> DisposableHelper.replace(first as SingleFlatMapObserverSimple, d)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any) {
        (second as SingleObserver<Any>).onSuccess(value)
    }

    companion object {

        @JvmStatic
        fun isNotificationChannelEnabled(context: Context, channel: NotificationChannel): Boolean {
            // Channels exist only from API 26, so older versions rely on the app-wide flag alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            // If notifications are off app-wide, the channel is not checked.
            if (!areNotificationsEnabled) return false

            val notificationChannel = notificationManager.getNotificationChannel(
                channel.id,
            )

            // A channel that does not exist gives null, and null differs from IMPORTANCE_NONE, so
            // this returns true. Only a channel with importance NONE yields false.
            return notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE
        }
    }
}
