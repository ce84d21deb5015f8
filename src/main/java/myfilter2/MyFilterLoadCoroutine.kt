package myfilter2

import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Executes the myFilter load and dispatches the results accordingly to [MyFilterViewModel]
 */
suspend fun CoroutineScope.loadMyFilter(viewModel: MyFilterViewModel){
    val repository = viewModel.repository

        // runCatching also catches cancellation, so onFailure rethrows it to keep cancellation
        // working. The fetch runs on the repository's IO dispatcher.
        runCatching { withContext(repository.dispatchers.io) { repository.fetchMyFilters() } }
            .onSuccess { myFilters ->
                viewModel.setGarments(myFilters)
            }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Any other failure is logged and then shown as a full-screen error.
                viewModel.watchdog.error("loading myFilter failed", throwable)
                viewModel.setFullScreenError(throwable)
            }

}
