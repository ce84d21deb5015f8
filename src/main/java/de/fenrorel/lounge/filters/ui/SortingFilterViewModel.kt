/*
 * Holds the sort options from the saved filter model. selectOption marks one sort type as chosen
 * in the state flow and writes the resulting options back onto filterModel.sorting. Construction
 * throws IllegalArgumentException when the model has no sorting or no sort options.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.SavedStateHandle
import app.ui.base.NoPreconditions
import app.ui.base.PreconditionedViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import filter.ui.model.FilterUiModel2
import filter.ui.model.SortingFilterUiState
import filter.ui.model.SortingUiModel
import app.di3.EvaluationFactory
import app.catalog.uimodel.SortUiModel

class SortingFilterViewModel(
    private val trackerFactory: EvaluationFactory,
    savedStateHandle: SavedStateHandle,
) : PreconditionedViewModel(NoPreconditions) {

    private val filterModel: FilterUiModel2 = savedStateHandle["CURRENT_FILTER_MODEL"]
        ?: throw IllegalArgumentException("Required value was null.")

    private val lazyOptions = lazy {
        filterModel.sorting?.sortOptions?.toImmutableList() ?: throw IllegalArgumentException()
    }

    /** The catalog tracker of this sheet, built on first use. */
    val tracker = lazy { EvaluationFactory.createDefault(trackerFactory, false, false, false, 62) }

    private val mutableState: MutableStateFlow<SortingFilterUiState>
    val state: StateFlow<SortingFilterUiState>

    init {
        val options = filterModel.sorting?.sortOptions?.toImmutableList()
            ?: throw IllegalArgumentException("Required value was null.")
        mutableState = MutableStateFlow(SortingFilterUiState(options))
        state = mutableState.asStateFlow()
    }

    fun selectOption(option: SortUiModel) {
        mutableState.update { oldState ->
            val newSortOptions = oldState.sortOptions
                .map { (it as SortUiModel).copy(isSelected = it.sortType == option.sortType) }
                .toImmutableList()
            // The new state is built from the options alone, not copied from oldState.
            SortingFilterUiState(newSortOptions)
        }

        // Reads the state just updated and keeps only SortUiModel entries, so filterModel matches
        // what the sheet shows.
        filterModel.sorting = SortingUiModel(mutableState.value.sortOptions.filterIsInstance<SortUiModel>())
    }
}
