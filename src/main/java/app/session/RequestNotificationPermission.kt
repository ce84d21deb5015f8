/*
 * Suspends until the fragment's delegate has finished requesting notification permission and then
 * calls onComplete; if the request throws, onComplete never runs.
 */
package app.session

import app.ui.composeslots.DispatchingAction
import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment

class RequestNotificationPermission(
    private val fragment: AbstractAuthFragment,
    private val onComplete: DispatchingAction
) {
    suspend operator fun invoke() {
        fragment.notificationPermissionDelegate.requestNotificationPermission()
        onComplete()
    }
}
