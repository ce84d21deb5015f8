package notification.permission

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLContainer
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.internal.measurement.a2

import abtesting.assignment.AbTestController
import app.consent2.ConsentConfig
import app.holder.WrappedSource
import app.network2.ApiClient
import app.recent.DeviceSettings
import app.reminder.ServiceProvider
import app.rx.SingleFlatMapObserverSimple
import app.support3.ObjectAdapter
import app.tracking.AttributesTracker
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Predicate
import io.reactivex.internal.disposables.DisposableHelper
import layout.AnchorReference
import preferences.PreferencesStorage

/**
 * The constructor's mode decides what first and second hold. Mode 0 wraps a downstream
 * CompletableObserver with an error filter; other modes send errors and successes to second as a
 * SingleObserver and subscriptions into first.
 */
class ObserverAdapter : CompletableObserver, SingleObserver<Any> {

    /** Selects the behaviour of [onError] and [onSubscribe]. */
    val mode: Int
    val first: Any?
    val second: Any?

    constructor(first: Any?, mode: Int, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    constructor(testController: AbTestController, second: ConsentConfig) {
        mode = 7
        this.first = testController
        this.second = second
    }

    constructor(retrofitProvider: ApiClient, serviceProvider: ServiceProvider) {
        mode = 6
        this.first = serviceProvider
        // The client is created on first access of second, not at construction.
        this.second = lazy { retrofitProvider.create() }
    }

    constructor(attributesTracker: AttributesTracker, second: WrappedSource) {
        mode = 2
        this.first = attributesTracker
        this.second = second
    }

    /**
     * Settings are not kept; only the context and adapter are used, by getPermissionAcceptance.
     */
    constructor(context: Context, settings: DeviceSettings, second: ObjectAdapter) {
        mode = 5
        this.first = context
        this.second = second
    }

    constructor(filter: CompletableErrorFilter, downstream: CompletableObserver) {
        mode = 0
        this.second = filter
        this.first = downstream
    }

    constructor(index: Int, containerObject: CLObject) {
        mode = 1
        this.first = containerObject
        // The anchor name is resolved once here; an unknown index logs and falls back to "start".
        this.second = verticalAnchorIndexToAnchorName(index)
    }

    fun getPermissionAcceptance(): NotificationPermissionAcceptance {
        // Below API 33 posting notifications needs no runtime permission, so GRANTED is returned.
        val isAtLeastSDK33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        if (isAtLeastSDK33) {
            val permissionCheck =
                ContextCompat.checkSelfPermission(first as Context, Manifest.permission.POST_NOTIFICATIONS)
            val isPermissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED

            val preferences = (second as ObjectAdapter).target as PreferencesStorage
            val notificationPermissionAcceptance: String =
                preferences.getString(
                    "notification_permission_acceptance",
                    null,
                ) ?: "NEVER_ANSWERED"

            // A granted permission wins over any stored answer.
            if (isPermissionGranted) {
                return NotificationPermissionAcceptance.GRANTED
            }
            // Stored GRANTED while the permission is now missing means it was revoked; DENIED_ONCE
            // is persisted so later calls return it directly.
            if (NotificationPermissionAcceptance.valueOf(notificationPermissionAcceptance) == NotificationPermissionAcceptance.GRANTED) {
                preferences.putString("notification_permission_acceptance", "DENIED_ONCE")
                return NotificationPermissionAcceptance.DENIED_ONCE
            }
            // A missing value reads as NEVER_ANSWERED; any other stored string must name an enum
            // constant, or valueOf throws IllegalArgumentException.
            return NotificationPermissionAcceptance.valueOf(notificationPermissionAcceptance)
        }
        return NotificationPermissionAcceptance.GRANTED
    }

    fun applyAnchorConstraints(
        anchor: AnchorReference,
        topMargin: Float = 0f,
        endMargin: Float = 0f,
    ) {
        // Any index not listed logs an error and falls back to "start".
        val verticalAnchor = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        // Builds [id, anchor name, top margin, end margin], e.g. ["5", "end", 8.0, 0.0], stored
        // under the name resolved in the constructor.
        val builder: CLContainer = CLArray(CharArray(0))
        builder.add(CLString.from(anchor.id.toString()))
        builder.add(CLString.from(verticalAnchor))
        builder.add(CLNumber(topMargin))
        builder.add(CLNumber(endMargin))

        (first as CLObject).put(second as String, builder)
    }

    override fun onComplete() {
        (first as CompletableObserver).onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                val downstream = first as CompletableObserver
                val test: Boolean
                try {
                    // If the predicate itself throws, both errors go downstream together in a
                    // CompositeException.
                    test = ((second as CompletableErrorFilter).predicate as Predicate<Throwable>).test(e)
                } catch (e1: Throwable) {
                    a2.Q(e1)
                    downstream.onError(CompositeException(e, e1))
                    return
                }
                // A matching error is swallowed and the downstream completes normally.
                if (test) {
                    downstream.onComplete()
                } else {
                    downstream.onError(e)
                }
            }
            else -> (second as SingleObserver<Any>).onError(e)
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            // Other modes set the disposable into first's holder without disposing the one it
            // replaces.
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
            // Before API 26 there are no channels, so only the app-wide switch counts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            if (!areNotificationsEnabled) return false

            val notificationChannel = notificationManager.getNotificationChannel(
                channel.id,
            )

            // A channel that does not exist counts as enabled; only IMPORTANCE_NONE reads as
            // disabled.
            return notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE
        }

        private fun verticalAnchorIndexToAnchorName(verticalIndex: Int): String = when (verticalIndex) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }
}
