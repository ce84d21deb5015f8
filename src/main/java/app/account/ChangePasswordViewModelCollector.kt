/*
 * Passes each UI state the view model's flow emits to render, suspending until cancelled.
 */
package app.account

import de.fenrorel.lounge.ui.account.ChangePasswordFragment

internal suspend fun ChangePasswordFragment.collectChangePasswordUiState() {
  viewModel.uiStateHolder.uiStateFlow.collect { this.render(it) }
}
