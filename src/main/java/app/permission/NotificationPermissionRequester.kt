/*
 * Requests POST_NOTIFICATIONS through a fragment's launcher and maps the outcome to Granted,
 * Skipped or Denied, saving acceptance only for Granted and Denied. A CompletableDeferred kept on
 * permissionManager ties callers together: while it is active, a second call awaits it instead of
 * launching again.
 */
package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import de.fenrorel.lounge.notificationpermission.NotificationPermissionManager.NotificationPermission
import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance
import kotlinx.coroutines.CompletableDeferred
import routing.ActivityRouter as PermissionManager
import notification.permission.ObserverAdapter as NotificationPermissionStorage
import app.rx.MapObserver as PermissionStatusUseCase

class NotificationPermissionRequester(
    private val permissionManager: PermissionManager,
    private val acceptanceStorage: NotificationPermissionStorage,
    private val permissionStatus: PermissionStatusUseCase,
) {

    suspend fun requestNotificationPermission(): NotificationPermission {
        val pendingRequest = permissionManager.deferred
        // A request still in progress is awaited instead of starting a new one
        val permissionRequestResult = if (pendingRequest != null && pendingRequest.isActive) {
            pendingRequest.await()
        } else {
            val deferred = CompletableDeferred<Boolean>()
            permissionManager.deferred = deferred
            // If the permission is already held, the deferred is completed with true and no
            // request is launched.
            if (ContextCompat.checkSelfPermission(
                    permissionManager.fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    permissionManager.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } catch (e: Exception) {
                    // A failed launch makes the await below throw that exception, both to this
                    // caller and to any caller awaiting the same deferred.
                    deferred.completeExceptionally(e)
                }
            } else {
                deferred.complete(true)
            }
            deferred.await()
        }

        val neverAnsweredBefore =
            acceptanceStorage.getPermissionAcceptance() ==
                NotificationPermissionAcceptance.NEVER_ANSWERED

        val shouldShowRequestPermissionRationale =
            permissionManager.fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

        return when {
            permissionRequestResult -> {
                permissionStatus.saveAcceptance(true)
                NotificationPermission.Granted
            }
            // A request that is not granted, has no rationale to show and was never answered
            // before counts as Skipped, and nothing is saved.
            !shouldShowRequestPermissionRationale && neverAnsweredBefore -> {
                NotificationPermission.Skipped
            }
            else -> {
                // Every other refusal, such as one where the rationale would be shown, is saved as
                // false and reported as Denied.
                permissionStatus.saveAcceptance(false)
                NotificationPermission.Denied
            }
        }
    }
}
