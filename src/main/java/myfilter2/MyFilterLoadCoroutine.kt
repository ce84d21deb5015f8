package myfilter2

import app.myfilter.LoadMyFiltersAction
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Executes the myFilter load and dispatches the results accordingly to [MyFilterViewModel]
 */
suspend fun CoroutineScope.loadMyFilter(viewModel: MyFilterViewModel){
    val repository = viewModel.repository

        // runCatching also catches cancellation, so onFailure rethrows it to keep cancellation
        // working. The fetch (LoadMyFiltersAction over the use case's repository, resources and
        // dispatchers) runs on the IO dispatcher.
        runCatching { withContext((repository.third as DispatcherProvider).io) { LoadMyFiltersAction(repository)(this) } }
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
