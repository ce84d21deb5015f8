package de.fenrorel.lounge.solnomex.ui

import app.campaign.OpenCampaignsCategoryTabUiState
import app.customer.details.ProfileController
import app.helpers.TaggedWrapper
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OpenCampaignsCategoryTabViewModel(
    private val repository: ProfileController,
    private val errorMapper: TaggedWrapper,
    uiPreconditions: Tracker,
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * Starts with no load flag and no content or error. setError changes only errorMessage through
     * copy, so the other fields keep their values.
     */
    private val mutableState = MutableStateFlow(OpenCampaignsCategoryTabUiState(false, null, null))
    val state = mutableState.asStateFlow()

    init {
        launchChecks(errorHandler = ::setError)
    }

    fun setError(error: Throwable?) {
        // A null error clears the message, because run is skipped and errorMessage becomes null.
        val errorMessage = error?.run { errorMapper.errorMessage(error) }
        mutableState.update { state -> state.copy(errorMessage = errorMessage) }
    }
}
