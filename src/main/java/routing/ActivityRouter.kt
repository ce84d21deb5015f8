package routing

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

/**
 * A screen's runtime-permission prompt: NotificationPermissionRequester stores [deferred] and
 * launches [permissionLauncher]; the user's answer completes it, true when granted. Built while the
 * fragment is created, as registerForActivityResult requires.
 */
class ActivityRouter(val fragment: Fragment) {
    var deferred: CompletableDeferred<Boolean>? = null

    val permissionLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            deferred?.complete(granted)
        }
}
