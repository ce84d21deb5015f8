/*
 * Holds the size picker's UI state in a state flow. The init block routes precondition failures to
 * onError, marks the state as loading, and then calls onError directly. After construction the
 * state therefore has isLoading false and an error built from the mapper's message.
 */
package de.fenrorel.lounge.sizepicker.ui

import app.ui.base.PreconditionedViewModel
import app.ui.base.UiPreconditions
import app.helpers.TaggedWrapper as ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import sizepicker.model.SizePickerError
import sizepicker.model.SizePickerUiState

class SizePickerViewModel(
    private val errorMapper: ErrorMapper,
    uiPreconditions: UiPreconditions,
) : PreconditionedViewModel(uiPreconditions) {

    private val _state = MutableStateFlow(SizePickerUiState(false, null, navigationEvent = null))
    val state: StateFlow<SizePickerUiState> = _state.asStateFlow()

    init {
        launchChecks(::onError)

        _state.update {
            it.copy(isLoading = true, navigationEvent = null, error = null)
        }

        // Test showing a temporary error
        onError(RuntimeException("Temporary error for testing"))
    }

    /**
     * Clears loading and navigation together, so an error never coexists with a spinner or a
     * pending event.
     */
    fun onError(error: Throwable) {
        _state.update {
            it.copy(
                isLoading = false,
                navigationEvent = null,
                error = SizePickerError(errorMapper.errorMessage(error))
            )
        }
    }
}
