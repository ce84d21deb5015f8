/*
 * Asks for notification and exact-alarm permissions from a fragment and reports the outcome
 * through callbacks. Alerts succeed at once when the Alerts channel is enabled. Otherwise they are
 * requested on Android 13+ unless acceptance is DENIED_TWICE, and refused with an error dialog in
 * every other case. Exact alarms are requested through the system settings screen, and overlapping
 * callers share the requester's completion deferred. The coroutine paths use the view lifecycle
 * scope, so the fragment's view must exist when they are called.
 */
package notification.permission2

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.internal.SharedTaskHolder
import app.resources2.ResourceText
import app.support2.AppHelpers
import de.fenrorel.lounge.notification.NotificationChannel
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import de.fenrorel.lounge.reminder.ExactAlarmPermissionRequester
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import notification.permission.ObserverAdapter

/**
 * observerAdapter is not stored; ensureAlertsPermission casts permissionChecker.second to
 * ObserverAdapter instead, which throws if it holds another type.
 */
class NotificationPermissionFlow(
    private val fragment: Fragment,
    private val reminderPermissionManager: ExactAlarmPermissionRequester,
    private val permissionChecker: SharedTaskHolder,
    observerAdapter: ObserverAdapter,
    private val resourceProvider: ResourceText
) {

    /**
     * Calls back at most once: true when alerts are already on, the request result on Android 13+,
     * and false otherwise.
     */
    fun ensureAlertsPermission(callback: (Boolean) -> Unit) {
        val context = fragment.requireContext()
        val isAlertsChannelEnabled =
            ObserverAdapter.isNotificationChannelEnabled(context, NotificationChannel.Alerts)
        if (isAlertsChannelEnabled) {
            callback(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (permissionChecker.second as ObserverAdapter).getPermissionAcceptance() != NotificationPermissionAcceptance.DENIED_TWICE
        ) {
            // If the view is destroyed while the request suspends, the callback is never invoked.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val result = permissionChecker.requestNotificationPermission()
                callback(result)
            }
        } else {
            callback(false)
            AppHelpers.showErrorDialog(fragment.childFragmentManager, resourceProvider)
        }
    }

    // On Android 12+ exact alarms need the user's permission, which is requested via the system settings screen.
    fun ensureExactAlarmPermission(callback: () -> Unit) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val manager = reminderPermissionManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !AlarmManagerCompat.canScheduleExactAlarms(manager.alarmManager)
            ) {
                // The completion property may not have been initialized yet.
                val pending = runCatching { manager.completion }.getOrNull()
                if (pending != null && pending.isActive) {
                    manager.completion.await()
                } else {
                    // Set before launching so that overlapping calls await the same deferred; a
                    // failed launch completes it at once so await cannot hang.
                    manager.completion = CompletableDeferred()
                    try {
                        val context = manager.fragment.requireContext()
                        manager.launcher.launch(
                            Intent(
                                "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                                Uri.parse("package:" + context.packageName)
                            )
                        )
                    } catch (e: Exception) {
                        manager.completion.complete(Unit)
                    }
                    manager.completion.await()
                }
            }
            // Reached on every path, including below Android 12 or when exact alarms are already
            // allowed.
            callback()
        }
    }
}
