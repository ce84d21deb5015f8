/*
 * Order details screen model whose startup work is creating a default details state and starting
 * the inherited precondition checks with an empty handler.
 */
package de.fenrorel.lounge.order.ui.details

import androidx.lifecycle.SavedStateHandle
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import order.details.ui.OrderDetailsUiState

@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    uiPreconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : PreconditionedViewModel(uiPreconditions, savedStateHandle) {
    init {
        MutableStateFlow(OrderDetailsUiState())
        launchChecks { }
    }
}
