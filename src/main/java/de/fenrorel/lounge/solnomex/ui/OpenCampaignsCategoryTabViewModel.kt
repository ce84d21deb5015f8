/*
 * Keeps a category tab's open-campaign UI state in one MutableStateFlow and exposes it read-only,
 * along with a list of campaign rows derived from it. Loading is handed to OpenCampaignsLoader
 * together with this view model. Failures from the precondition checks started at construction
 * arrive through setError, which changes only the error message in the state.
 */
package de.fenrorel.lounge.solnomex.ui

import app.campaign.CampaignBlockUiModel
import app.campaign.OpenCampaignsCategoryTabUiState
import app.categorytab.OpenCampaignsLoader
import app.customer.details.ProfileController
import app.helpers.TaggedWrapper
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class OpenCampaignsCategoryTabViewModel(
    internal val repository: ProfileController,
    private val errorMapper: TaggedWrapper,
    uiPreconditions: Tracker,
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * The initial state holds no model, so items emits an empty list until a loaded model is set.
     */
    internal val mutableState = MutableStateFlow(OpenCampaignsCategoryTabUiState(false, null, null))
    val state = mutableState.asStateFlow()

    /** The loaded tab's open campaigns, the rows of the toolbar fragment's list. */
    val items = state.map { it.model?.openCampaigns ?: emptyList<CampaignBlockUiModel>() }

    init {
        launchChecks(errorHandler = ::setError)
    }

    /** Loads the tab's open campaigns into the state (OpenCampaignsLoader). */
    suspend fun loadCategoryTab(categoryKey: String) = OpenCampaignsLoader(this, categoryKey).run()

    /**
     * A null error clears the message: the safe call skips the mapper, and null is copied into the
     * state.
     */
    fun setError(error: Throwable?) {
        val errorMessage = error?.run { errorMapper.errorMessage(error) }
        mutableState.update { state -> state.copy(errorMessage = errorMessage) }
    }
}
