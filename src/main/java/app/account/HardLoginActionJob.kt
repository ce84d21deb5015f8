/*
 * Reloads the account summary on the io dispatcher and applies it to the fee state. It then
 * replays a pending account action read from the saved state and clears that action afterward.
 */
package app.account

import app.account.ui.AccountSummaryLoader
import account.address2.AccountAction
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import kotlinx.coroutines.withContext

internal suspend fun HardLoginActionJob(viewModel: UserAccountOverviewViewModel) {
    runCatching {
        withContext(viewModel.accountRepository.dispatchers.io) {
            AccountSummaryLoader(viewModel.accountRepository).load(this)
        }
    }.onSuccess {
        viewModel.updateFeeState(it)
        viewModel.savedStateHandle.get<AccountAction>(HARD_LOGIN_ACTION_KEY)?.let { action ->
            viewModel.handleAction(action)
        }
        // The action is cleared after handleAction, and also when nothing was stored, so the next
        // successful load finds nothing to replay.
        viewModel.savedStateHandle.set<AccountAction>(HARD_LOGIN_ACTION_KEY, null)
    }.onFailure { error ->
        // launchChecks hands the failure to the preconditions, then to onError.
        throw error
    }
}

private const val HARD_LOGIN_ACTION_KEY = "HARD_LOGIN_ACTION_KEY"
