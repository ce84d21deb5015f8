package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment

/**
 * Reruns collectUserAccountOverviewFragmentViewModel each time the fragment reaches STARTED, and
 * cancels it when the fragment falls below STARTED.
 */
internal suspend fun UserAccountOverviewFragment.launchUserAccountOverviewLifecycle() {
  repeatOnLifecycle(
      Lifecycle.State.STARTED) {
    collectUserAccountOverviewFragmentViewModel()
  }
}
