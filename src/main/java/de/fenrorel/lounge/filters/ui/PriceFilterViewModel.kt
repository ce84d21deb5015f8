/*
 * Drives the price filter page by reading the price range held inside the saved filter model and
 * keeping the selected bounds within the original bounds. It shows the selection, item count,
 * loading flag and error text in one state flow. setPriceRange writes new bounds into that range
 * model in place, marks the state as loading and asks the FilterCountPresenter base for a count.
 * render then folds the result in and logs any failure through watchdog.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.SavedStateHandle
import app.ui.base.Preconditions
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.extension.logViewModelError
import app.filters2.FilterCountPresenter
import app.filters2.FilterItemCountState
import app.helpers.TaggedWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import filter.ui.model.FilterUiModel2
import filter.ui.model.PriceFilterUiModel
import filter.ui.model.PriceFilterUiState
import app.internal.SharedTaskHolder

class PriceFilterViewModel(
    private val errorMapper: TaggedWrapper,
    private val watchdog: Watchdog,
    sharedTaskHolder: SharedTaskHolder,
    uiPreconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : FilterCountPresenter(uiPreconditions, sharedTaskHolder) {

    /**
     * Nullable here, but init reads priceRange, which throws when this or its priceFilter is null,
     * so a built instance always has both.
     */
    private val filterModel: FilterUiModel2? = savedStateHandle["CURRENT_FILTER_MODEL"]

    private val campaignId: String? = savedStateHandle["CAMPAIGN_ID"]

    private val searchPhrase: String? = savedStateHandle["SEARCH_PHRASE"]

    private val mutableState: MutableStateFlow<PriceFilterUiState>
    val state: StateFlow<PriceFilterUiState>

    init {
        val priceFilter = priceRange
        // Fall back to the original range when the selection lies outside of it
        if (priceFilter.minPrice < priceFilter.originalMinPrice || priceFilter.maxPrice > priceFilter.originalMaxPrice) {
            // The range object is changed in place, so filterModel carries the corrected bounds as
            // well.
            priceFilter.minPrice = priceFilter.originalMinPrice
            priceFilter.maxPrice = priceFilter.originalMaxPrice
        }
        // A model without an item count starts the page at 0.
        val items = filterModel?.itemCount ?: 0
        mutableState = MutableStateFlow(
            PriceFilterUiState(
                selectedMinPrice = priceFilter.minPrice,
                selectedMaxPrice = priceFilter.maxPrice,
                originalMinPrice = priceFilter.originalMinPrice,
                originalMaxPrice = priceFilter.originalMaxPrice,
                itemCount = items,
                isLoading = false,
                errorMessage = null,
            ),
        )
        state = mutableState.asStateFlow()
    }

    override fun getCampaignId(): String? = campaignId

    override fun getFilterQuery(): String? = searchPhrase

    override fun render(countState: FilterItemCountState) {
        val failure: Throwable? = countState.failure
        val isLoading = countState.isFetching
        mutableState.update { oldState ->
            oldState.copy(
                itemCount = if (!isLoading && failure == null) {
                    countState.itemCount ?: 0
                } else {
                    oldState.itemCount
                },
                isLoading = isLoading,
                errorMessage = failure?.let { errorMapper.errorMessage(it) },
            )
        }
        failure?.let { watchdog.logViewModelError(this, it) }
    }

    override fun onError(throwable: Throwable) {
        mutableState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorMapper.errorMessage(throwable),
            )
        }
    }

    /** A typed price is not applied yet: the error that the last range got no longer stands. */
    fun onPriceInputChanged() {
        mutableState.update { it.copy(errorMessage = null) }
    }

    fun setPriceRange(minPriceValue: Int, maxPriceValue: Int) {
        val priceFilter = priceRange
        // Together with the next line this puts the smaller value first: inputs 500 and 100 give
        // min 100 and max 500, and equal inputs keep both.
        priceFilter.minPrice = if (minPriceValue > maxPriceValue) maxPriceValue else minPriceValue
        priceFilter.maxPrice = if (maxPriceValue >= minPriceValue) maxPriceValue else minPriceValue
        // Any bound outside the original range resets both: with original 10..1000, a selection of
        // 5..200 becomes 10..1000, not 10..200.
        if (priceFilter.minPrice < priceFilter.originalMinPrice || priceFilter.maxPrice > priceFilter.originalMaxPrice) {
            priceFilter.minPrice = priceFilter.originalMinPrice
            priceFilter.maxPrice = priceFilter.originalMaxPrice
        }
        mutableState.update {
            it.copy(
                selectedMinPrice = priceFilter.minPrice,
                selectedMaxPrice = priceFilter.maxPrice,
                isLoading = true,
            )
        }
        // init already threw if filterModel were null, so requireNotNull holds here. The count is
        // asked with a 400 ms debounce while the state already shows the new bounds and the
        // loading flag.
        requestCount(requireNotNull(filterModel), articleDebounceRequestMillis = 400L)
    }

    /**
     * A getter with no stored value: each read goes back to filterModel, so it returns the very
     * range object that init and setPriceRange change in place.
     */
    val priceRange: PriceFilterUiModel
        get() = filterModel?.priceFilter
            ?: throw IllegalArgumentException("PriceFilterUiModel should not be null")
}
