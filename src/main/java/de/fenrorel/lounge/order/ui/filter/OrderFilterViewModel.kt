/*
 * Holds the order filter screen state: a list of filter periods and a pending navigation event.
 * All changes go through one MutableStateFlow, which onFilterSelected edits atomically with
 * update. The screen reads that flow only through a read-only view, and failures from the
 * inherited precondition checks are logged to the watchdog.
 */
package de.fenrorel.lounge.order.ui.filter

import app.helpers.DataHolder
import app.resources2.ResourceText
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import de.fenrorel.lounge.util.data.TimeFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import order.filter.ui.ApplyFilterAndNavigateBack
import order.filter.ui.OrderFilterUiState
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

@HiltViewModel
class OrderFilterViewModel @Inject constructor(
    val resourceProvider: ResourceText,
    private val navigator: DataHolder?,
    private val timeFactory: TimeFactory,
    uiPreconditions: Preconditions,
    watchdog: Watchdog,
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * The state starts with no filter periods and no pending navigation. Callers only see it
     * read-only, through uiState.
     */
    internal val mutableState: MutableStateFlow<OrderFilterUiState> =
        MutableStateFlow(
            OrderFilterUiState(
                filterList = listOf(),
                navigationEvent = null,
            ),
        )
    /**
     * asStateFlow wraps the same flow, so every update to mutableState is visible here.
     */
    val uiState: StateFlow<OrderFilterUiState> = mutableState.asStateFlow()

    init {
        // The handler captures the constructor parameter watchdog, so no field is needed; each
        // failure is logged against this model.
        launchChecks({ throwable ->
            watchdog.logViewModelError(this@OrderFilterViewModel, throwable)
        })
    }

    /** A tapped period becomes the pending navigation that carries it back. */
    fun onFilterSelected(filter: OrderFilterUiModel) =
        mutableState.update { it.copy(navigationEvent = ApplyFilterAndNavigateBack(filter)) }
}
