/*
 * Runs the state collection only while the fragment is at least STARTED, and starts a fresh
 * collector after each restart.
 */
package app.uistate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import kotlinx.coroutines.launch

internal class RecentArticlesLifecycleCollector(
  private val fragment: RecentArticlesFragment,
) {

  suspend fun collect() =
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      launch { RecentArticlesCollector2(fragment).collect() }
    }
}
