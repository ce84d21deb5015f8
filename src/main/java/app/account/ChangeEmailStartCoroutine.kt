/*
 * Runs collectChangeEmailState while the fragment is at least STARTED, cancelling on stop and
 * restarting on each later start.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.ui.account.ChangeEmailFragment

internal suspend fun startChangeEmailCollection(fragment: ChangeEmailFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectChangeEmailState(fragment)
    }
}
