package app.account

import app.account.ui.AccountSummaryLoader
import account.address2.AccountAction
import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

private suspend fun HardLoginActionJob(viewModel: UserAccountOverviewViewModel) {
    runCatching {
        withContext(
            viewModel.accountRepository.dispatcherProvider.io,
            AccountSummaryLoader(viewModel.accountRepository, null)
        )
    }.onSuccess {
        viewModel.updateFeeState(it)
        // A stored pending action runs only after the account summary has loaded. It is then
        // cleared so it is not replayed. On failure it stays stored.
        viewModel.savedStateHandle.get<AccountAction>(HARD_LOGIN_ACTION_KEY)?.let { action ->
            viewModel.handleAction(action)
        }
        viewModel.savedStateHandle.set<AccountAction>(HARD_LOGIN_ACTION_KEY, null)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        viewModel.handleError(error)
    }
}

private const val HARD_LOGIN_ACTION_KEY = "HARD_LOGIN_ACTION_KEY"
