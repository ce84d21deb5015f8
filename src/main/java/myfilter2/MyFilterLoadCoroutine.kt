package myfilter2

import app.myfilter.LoadMyFiltersAction
import de.fenrorel.lounge.myfilter.ui.MyFilterViewModel
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.myfilter.MyFilterRepository
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import zloungex.notEmptyOrNull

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

/**
 * Saves the selected sizes of [garments] for the profile gender (as the older presenter's
 * saveSelection did) and dispatches the result to [MyFilterViewModel]: a saved filter closes the
 * page, a failed save shows its message and keeps the page open.
 */
suspend fun CoroutineScope.saveMyFilter(viewModel: MyFilterViewModel, garments: List<MyFilterGarmentUiModel>) {
    val newModels = garments.associate { garment ->
        val values = garment.sizes.filter { it.selected }
        garment.garmentId to MyFilterSelectedValuesDataModel(
            values.mapNotNull { it.eu }.notEmptyOrNull(),
            values.mapNotNull { it.us }.notEmptyOrNull(),
            values.mapNotNull { it.waesche }.notEmptyOrNull(),
            values.mapNotNull { it.special }.notEmptyOrNull(),
            values.mapNotNull { it.bra }.notEmptyOrNull(),
        )
    }
    // The view model's holder: the repository first, the dispatchers third (ViewModelComponent2.filterFlow).
    val holder = viewModel.authService
    val repository = holder.a as MyFilterRepository
    val gender = repository.customerStorage.getUserGenderOrDefault().name
    runCatching {
        withContext((holder.c as DispatcherProvider).io) {
            repository.api.save(gender, newModels).await()
        }
    }
        .onSuccess {
            repository.setIsMyFilterSaved(newModels)
            // The saved sizes replace the gender's cached ones (MyFilterRepository.loadMyFilter), so
            // that the filter sheet's reload applies them.
            repository.cacheStore.cache.put("myfilter_$gender", newModels, repository.cacheStore.pending)
            viewModel.mutableUiState.update { it.copy(isLoading = false, navigationEvent = AdapterLookup) }
        }
        .onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            viewModel.watchdog.error("saving myFilter failed", throwable)
            viewModel.mutableUiState.update {
                it.copy(isLoading = false, errorMessage = viewModel.errorMapper.errorMessage(throwable))
            }
        }
}
