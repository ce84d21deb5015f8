/*
 * Loads the fee state on the io dispatcher and gives it to updateFeeState, or gives the failure to
 * onError.
 */
package app.account

import de.fenrorel.lounge.ui.account.UserAccountOverviewViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class LoadOverviewJob(
    private val owner: UserAccountOverviewViewModel,
) {
    suspend operator fun invoke() {
        // runCatching would also catch cancellation, so the failure branch rethrows it before
        // reporting.
        runCatching {
            val provider = owner.linkProvider
            withContext(provider.dispatchers.io) { provider.feeState() }
        }.onSuccess { value ->
            owner.updateFeeState(value)
        }
            .onFailure { error ->
                if (error is CancellationException) throw error
                owner.onError(error)
            }
    }
}
