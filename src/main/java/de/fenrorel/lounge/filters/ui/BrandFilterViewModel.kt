/*
 * Holds the brand filter screen's state in one MutableStateFlow of BrandsFilterUiState, exposed
 * read-only, and each handler replaces that state with a changed copy. loadOrRefreshBrandFilter
 * loads the brand filter model from the repository only when needsRefresh is true.
 * fetchBrandFilter then searches brands with the current brandName and ends loading. Brand taps
 * rewrite brandFilter's selection, write it back into currentFilterModel and search again. render
 * and onError, from FilterCountPresenter, fold item-count results and failures into the same
 * state. brandFilter is lateinit, so getBrandFilter and the handlers that read it need the first
 * load to have assigned it.
 */
package de.fenrorel.lounge.filters.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.popup.PromiseTracker
import app.di3.ExpandedFactory
import app.talvonex.FilterTracker
import app.filter.coroutine.ServiceBundle
import app.filter.coroutine.getBrandFilter
import app.filter.coroutine.searchBrands
import app.filters2.FilterCountPresenter
import app.filters2.FilterItemCountState
import app.helpers.TaggedWrapper
import app.internal.SharedTaskHolder
import app.ui.base.Preconditions as Tracker
import app.feedback3.FeedbackHelper as AdapterLookup
import filter.ui.model.BrandFilterUiModel
import filter.ui.model.BrandUiModelData
import filter.ui.model.BrandsFilterUiState
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BrandFilterViewModel(
    private val errorMapper: TaggedWrapper,
    private val brandRepository: ServiceBundle,
    val trackerFactory: ExpandedFactory,
    val filterNavigator: PromiseTracker,
    private val configuration: AdapterLookup,
    taskHolder: SharedTaskHolder,
    uiPreconditions: Tracker,
    savedStateHandle: SavedStateHandle,
) : FilterCountPresenter(uiPreconditions, taskHolder) {

    /**
     * Read from the navigation arguments, and false when absent. Only when it is true does
     * updateSelectionFlags tie the show-results and reset buttons to a non-empty selection.
     */
    val isFromSolnoMex: Boolean =
        savedStateHandle.get<Boolean>("isFromSolnoMex") ?: false

    lateinit var brandFilter: BrandFilterUiModel
    private var brandName: String? = null

    /**
     * The screen starts loading, with no brand list and no count. Show-results and reset start
     * enabled and visible; only updateSelectionFlags and updateWithError change those flags.
     */
    private val uiState = MutableStateFlow(
        BrandsFilterUiState(
            isLoading = true,
            brandDataList = null,
            isFilterItemCountLoading = false,
            totalItemCount = null,
            fullScreenError = null,
            errorMessage = null,
            isShowResultsButtonEnabled = true,
            isResetVisible = true,
            isResetEnabled = true,
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Lazy, so the factory runs on first use, after campaignId, isFromBrandCatalog and
     * searchPhrase below have been initialised. An eager initializer here would read them before
     * their initializers ran. The factory gets three flags: no campaign, opened from the brand
     * catalog, and a search phrase present.
     */
    internal val brandFilterTracker: Lazy<FilterTracker> =
        lazy { trackerFactory.create(campaignId == null, isFromBrandCatalog, searchPhrase != null) }

    private val isFromBrandCatalog: Boolean =
        savedStateHandle.get<Boolean>("isFromBrandCatalog") ?: false

    /**
     * Construction throws if the argument is missing. The object is shared and mutable:
     * onBrandClicked assigns its brandFilter.
     */
    val currentFilterModel: FilterUiModel2 =
        requireNotNull(savedStateHandle.get<FilterUiModel2>("CURRENT_FILTER_MODEL"))

    private val campaignId: String? = savedStateHandle.get<String>("CAMPAIGN_ID")
    private val searchPhrase: String? = savedStateHandle.get<String>("SEARCH_PHRASE")

    override fun getCampaignId(): String? = campaignId

    override fun getFilterQuery(): String? = searchPhrase

    /**
     * While a count is fetching, or after it failed, the previous total stays. For example, 120
     * stays shown during a refetch. Only a finished, successful state replaces the total, and
     * errorMessage clears as soon as there is no failure.
     */
    override fun render(state: FilterItemCountState) {
        val failure = state.failure
        val fetching = state.isFetching
        uiState.update { current ->
            current.copy(
                isFilterItemCountLoading = fetching,
                totalItemCount = if (fetching || failure != null) current.totalItemCount else state.itemCount,
                errorMessage = if (failure != null) errorMapper.errorMessage(failure) else null
            )
        }
    }

    /**
     * Any error raised through the presenter becomes the full-screen error.
     */
    override fun onError(e: Throwable) {
        updateWithError(e)
    }

    @JvmName("brandFilterValue")
    fun getBrandFilter(): BrandFilterUiModel = brandFilter

    /**
     * needsRefresh is true when brandFilter is unassigned or its brand list is null. In that case
     * the screen shows loading, loads the model for currentFilterModel, campaignId and
     * searchPhrase, and then searches. Otherwise only the brand search runs again.
     */
    fun loadOrRefreshBrandFilter() {
        if (needsRefresh) {
            uiState.value = uiState.value.copy(isLoading = true)
            launchSafely(viewModelScope) {
                brandFilter = brandRepository.getBrandFilter(currentFilterModel, campaignId, searchPhrase)
                // The search runs only after brandFilter is assigned, inside the same coroutine.
                fetchBrandFilter()
            }
        } else {
            fetchBrandFilter()
        }
    }

    /**
     * Hides the reset action as well as ending loading, so the error screen offers no reset.
     */
    fun updateWithError(e: Throwable) {
        uiState.update { current ->
            current.copy(
                isLoading = false,
                fullScreenError = errorMapper.errorMessage(e),
                isResetVisible = false
            )
        }
    }

    fun fetchBrandFilter() {
        launchSafely(viewModelScope) {
            val brands = brandRepository.searchBrands(getBrandFilter(), brandName)
            // Loading ends only when a search returns, and the brand list is replaced whole.
            uiState.update { it.copy(isLoading = false, brandDataList = brands) }
        }
    }

    fun updateSelectionFlags() {
        // For other origins the button flags keep their initial value of true. Example: from
        // SolnoMex with an empty selection, both buttons are disabled.
        if (!isFromSolnoMex) return
        val isSelectionNotEmpty = getBrandFilter().brandSelection.isNotEmpty()
        uiState.value = uiState.value.copy(
            isShowResultsButtonEnabled = isSelectionNotEmpty,
            isResetEnabled = isSelectionNotEmpty
        )
    }

    /** True until the brands of the current filter model were fetched. */
    val needsRefresh: Boolean
        get() = !::brandFilter.isInitialized || brandFilter.brandModelDataList == null

    /** The fragment's start fetch; the count it passes is the page's total, which the count request fills. */
    fun fetchBrands(filterCount: Int) = loadOrRefreshBrandFilter()

    /** A typed search phrase narrows the brand list; one set by the view itself does not. */
    fun onSearchTextChanged(query: String, isUserInput: Boolean) {
        if (!isUserInput) return
        // A blank query such as "  " becomes null, so the search runs without a brand name.
        brandName = query.ifBlank { null }
        fetchBrandFilter()
    }

    /** The list shows the same brands with and without the keyboard. */
    fun onSearchFocusChanged(hasFocus: Boolean) = Unit

    fun onSearchBarClearButtonClicked() {
        brandName = null
        fetchBrandFilter()
    }

    /** A tap on a brand row adds the brand to the selection or takes it out, and the list shows it. */
    fun onBrandClicked(brand: BrandUiModelData) {
        val selection = getBrandFilter().brandSelection
        // brandSelection maps brand codes to names. A present code is removed, and an absent one
        // is added with its name. Example: {A→"Alpha"} becomes {} after tapping A.
        val newSelection = if (brand.brandCode in selection) selection - brand.brandCode
        else selection + (brand.brandCode to brand.brandName)
        // Recomputes isSelected on every loaded row from the new selection, so the list agrees
        // with it. A null list stays null.
        brandFilter = getBrandFilter().copy(
            brandModelDataList = getBrandFilter().brandModelDataList?.map { it.copy(isSelected = it.brandCode in newSelection) },
            brandSelection = newSelection
        )
        // Later repository calls that take currentFilterModel then see the new selection.
        currentFilterModel.brandFilter = brandFilter
        updateSelectionFlags()
        fetchBrandFilter()
    }
}
