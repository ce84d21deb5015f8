/*
 * Feeds each state the fragment's view model emits into the fragment's render call.
 */
package app.uistate

import de.fenrorel.lounge.recent.ui.RecentArticlesFragment

internal class RecentArticlesCollector2(
  private val fragment: RecentArticlesFragment,
) {

  suspend fun collect() {
    fragment.viewModel.state.collect { uiState ->
      fragment.render(uiState)
    }
  }
}
