/*
 * Collects screen state only while the lifecycle is at least STARTED, cancelling on stop and
 * restarting on start.
 */
package app.confirmpassword

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment

suspend fun ConfirmPasswordFragment.collectWhileStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { collectConfirmPasswordState() }
}
