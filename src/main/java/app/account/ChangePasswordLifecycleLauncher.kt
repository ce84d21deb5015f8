/*
 * Restarts UI-state collection each time the fragment reaches STARTED and cancels it when the
 * fragment falls below STARTED.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.ui.account.ChangePasswordFragment

internal suspend fun ChangePasswordFragment.launchChangePasswordLifecycle() {
  repeatOnLifecycle(
      Lifecycle.State.STARTED) {
    collectChangePasswordUiState()
  }
}
