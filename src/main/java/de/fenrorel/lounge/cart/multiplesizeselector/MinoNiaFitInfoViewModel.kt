/*
 * Holds a MultiSizeFitInfoUiState in a mutable state flow and exposes it read-only. Construction
 * reads the screen parameters from the saved state, then starts loading through the base class's
 * checks and a coroutine that clears loading and error. Fit info for a selection is fetched on
 * demand on the repository's IO dispatcher, and onError writes failures into the state.
 */
package de.fenrorel.lounge.cart.multiplesizeselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import cart.CartRepository

import data.FitInfoRepository

import de.fenrorel.lounge.cart.ui.model.MinoNiaFitInfoCase

import fit.FitInfo

import fitinfo.MultiSizeFitInfoParams
import fitinfo.MultiSizeFitInfoUiState
import fitinfo.SelectionState
import fitinfo.UiError

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import mapper.FitInfoMapper

import multisize.MinoNiaUseCase

import resources.ResourceProvider

import tracking.EventTracker

import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions

class MinoNiaFitInfoViewModel(
    private val resourceProvider: ResourceProvider,
    private val tracker: EventTracker,
    private val cartRepository: CartRepository,
    private val fitInfoMapper: FitInfoMapper,
    private val fitInfoLoader: MinoNiaUseCase,
    private val selectionUseCase: MinoNiaUseCase,
    private val sizeTracker: CartRepository,
    private val fitInfoRepository: FitInfoRepository,
    private val cartTracker: MinoNiaUseCase,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: UiPreconditions,
) : BaseViewModel(uiPreconditions) {

    lateinit var pendingItems: ArrayList<Any>

    /**
     * requireNotNull makes construction throw IllegalArgumentException when the saved state lacks
     * these parameters.
     */
    private val fitInfoParams: MultiSizeFitInfoParams =
        requireNotNull(savedStateHandle.get<MultiSizeFitInfoParams>("MULTI_SIZE_FIT_INFO_PARAMS"))
    private val uiState = MutableStateFlow(MultiSizeFitInfoUiState(null, true, null))

    val uiStateFlow: StateFlow<MultiSizeFitInfoUiState> = uiState.asStateFlow()

    /**
     * loadData is started first; the launched coroutine then marks loading as finished and clears
     * any error.
     */
    init {
        loadData()
        viewModelScope.launchSafely {
            uiState.update { it.copy(isLoading = false, error = null) }
        }
    }

    private fun loadData() = launchChecks {
        uiState.update { it.copy(isLoading = false) }
    }

    // Fit info is only loaded for the conflict screens; a loaded fit info carrying an error is dropped.
    suspend fun loadFitInfoWhenContextIsConflict(selection: SelectionState?): FitInfo? {
        val params = fitInfoParams
        val fitInfoCase = params.context
        // Example: a selection with context CONFLICT_SCREEN goes on to fetch; any other context,
        // or a null selection, returns null without fetching.
        if (selection == null ||
            fitInfoCase != MinoNiaFitInfoCase.CONFLICT_SCREEN &&
            fitInfoCase != MinoNiaFitInfoCase.CONFLICT_SCREEN_NO_FIT_INFO
        ) {
            return null
        }
        // Any exception from the fetch becomes null instead of reaching the caller.
        val fitInfo = runCatching {
            withContext(fitInfoRepository.dispatchers.io) {
                fitInfoRepository.fetchFitInfo(params.selections, params.productIds)
            }
        }.getOrNull()
        return if (fitInfo?.error == null) fitInfo else null
    }

    /**
     * Wraps the throwable in UiError and keeps the rest of the state unchanged.
     */
    fun onError(error: Throwable) {
        uiState.update { it.copy(error = UiError(error)) }
    }
}
