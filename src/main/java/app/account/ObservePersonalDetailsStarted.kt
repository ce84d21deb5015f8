/*
 * Starts a new account-deletion observation each time the fragment's own lifecycle reaches STARTED
 * and cancels it on stop. invoke returns only once that lifecycle is destroyed.
 */
package app.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class ObservePersonalDetailsStarted(
  private val view: PersonalDetailsOverviewFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    view.repeatOnLifecycle(Lifecycle.State.STARTED, ObservePersonalDetailsDeletion(view))
  }
}
