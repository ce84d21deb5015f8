/*
 * Holds the colour filter page's state and keeps it in step with the filter model taken from the
 * saved state. A tap edits the selection on colorFilter, writes it back onto filterModel,
 * republishes the colour rows through applyColorFilter and asks the FilterCountPresenter base for
 * a new count. Results come back through render or onError, which fold count, loading flag and
 * error text into the same state flow. colorFilter is lateinit and must be set before
 * applyColorFilter or toggleColor run.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.SavedStateHandle
import app.ui.base.Preconditions
import com.google.android.gms.measurement.internal.C_2
import app.filters2.FilterCountPresenter
import app.filters2.FilterItemCountState
import app.helpers.TaggedWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import filter.ui.model.ColorFilterUiModel
import filter.ui.model.ColorFilterUiState
import filter.ui.model.ColorUiModel
import filter.ui.model.FilterUiModel2
import app.internal.SharedTaskHolder

class ColorFilterViewModel(
    private val errorMapper: TaggedWrapper,
    private val watchdog: C_2,
    sharedTaskHolder: SharedTaskHolder,
    uiPreconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : FilterCountPresenter(uiPreconditions, sharedTaskHolder) {

    lateinit var colorFilter: ColorFilterUiModel

    /** True until the filter page has restored colorFilter from filterModel once, when it starts. */
    var restorePending = true

    internal val mutableState = MutableStateFlow(ColorFilterUiState())
    val state = mutableState.asStateFlow()

    /**
     * Construction throws IllegalArgumentException when the saved state holds no filter model.
     */
    val filterModel: FilterUiModel2 = savedStateHandle["CURRENT_FILTER_MODEL"]
        ?: throw IllegalArgumentException("Required value was null.")

    private val campaignId: String? = savedStateHandle["CAMPAIGN_ID"]

    private val searchPhrase: String? = savedStateHandle["SEARCH_PHRASE"]

    override fun getCampaignId(): String? = campaignId

    override fun getFilterQuery(): String? = searchPhrase

    override fun render(countState: FilterItemCountState) {
        // Each count result overwrites all three fields, and a result without failure sets
        // errorMessage to null, clearing an earlier error.
        mutableState.value = mutableState.value.copy(
            isFilterItemCountLoading = countState.isFetching,
            totalItemCount = countState.itemCount,
            errorMessage = countState.failure?.let { errorMapper.errorMessage(it) },
        )
    }

    override fun onError(throwable: Throwable) {
        // A thrown error ends loading but keeps the last total count.
        mutableState.update {
            it.copy(
                isFilterItemCountLoading = false,
                errorMessage = errorMapper.errorMessage(throwable),
            )
        }
    }

    fun applyColorFilter() {
        mutableState.value = mutableState.value.copy(
            colorDataList = colorFilter.colorModelDataList,
        )
    }

    /**
     * A tapped colour goes into the selection (code to name) or out of it, its row flips, and the
     * count is asked for the new selection at once.
     */
    fun toggleColor(color: ColorUiModel) {
        val selection = colorFilter.colorSelection.orEmpty().toMutableMap()
        // remove returns the previous name, so null means the code was absent and gets added: with
        // red→Red selected, tapping red empties the map and tapping blue adds blue→Blue.
        if (selection.remove(color.colorCode) == null) selection[color.colorCode] = color.colorName
        // Every row's isSelected is recomputed from the map, not only the tapped row's.
        colorFilter = colorFilter.copy(
            colorModelDataList = colorFilter.colorModelDataList?.map { it.copy(isSelected = it.colorCode in selection) },
            colorSelection = selection,
        )
        filterModel.colorFilter = colorFilter
        applyColorFilter()
        // Asks with a 0 ms debounce, using the model that now carries the new selection.
        requestCount(filterModel, 0L)
    }
}
