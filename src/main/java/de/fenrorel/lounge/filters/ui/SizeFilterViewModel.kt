/*
 * Runs the size filter page, where a selection map from group id to chosen size names lives on
 * sizeFilter. Each toggle or clear rebuilds that model, writes it onto filterModel as well and
 * re-runs filterOptions, which publishes the size rows narrowed by the current query. Count
 * requests go to the FilterCountPresenter base, and their results come back through render and
 * onError into the same state flow. query is set from outside and only takes effect when
 * filterOptions next runs.
 */
package de.fenrorel.lounge.filters.ui

import abtesting.assignment.AbTestController
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.ui.base.Preconditions
import com.google.android.gms.measurement.internal.D_2
import app.filters2.FilterCountPresenter
import app.filters2.FilterItemCountState
import app.helpers.TaggedWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import filter.ui.model.FilterUiModel2
import filter.ui.model.SizeFilterHeaderListItem
import filter.ui.model.FilterListItem as SizeFilterListItem
import filter.ui.model.SizeFilterUiModel
import filter.ui.model.SizeFilterUiState
import filter.ui.model.SizeFilterValueListItem
import app.internal.SharedTaskHolder
import app.di3.ExpandedFactory
import app.talvonex.FilterTracker

@Suppress("MagicNumber")
class SizeFilterViewModel(
    private val errorMapper: TaggedWrapper,
    sharedTaskHolder: SharedTaskHolder,
    private val trackerFactory: ExpandedFactory,
    private val abTestController: AbTestController,
    private val watchdog: D_2,
    uiPreconditions: Preconditions,
    savedStateHandle: SavedStateHandle,
) : FilterCountPresenter(uiPreconditions, sharedTaskHolder) {

    var query: String? = null

    /**
     * lazy defers create to first use. campaignId, fromBrandCatalog and searchPhrase are declared
     * further down and would still be unset if read during construction.
     */
    val tracker: FilterTracker by lazy { trackerFactory.create(campaignId == null, fromBrandCatalog, searchPhrase != null) }

    private val lazySizeOptions = lazy {
        filterModel.sizeFilter?.sizeModelDataList
            ?: throw IllegalArgumentException()
    }

    val mutableState = MutableStateFlow(SizeFilterUiState())
    val state = mutableState.asStateFlow()

    private val fromBrandCatalog: Boolean = savedStateHandle["isFromBrandCatalog"] ?: false

    val filterModel: FilterUiModel2 = savedStateHandle["CURRENT_FILTER_MODEL"]
        ?: throw IllegalArgumentException("Required value was null.")

    private val campaignId: String? = savedStateHandle["CAMPAIGN_ID"]

    private val searchPhrase: String? = savedStateHandle["SEARCH_PHRASE"]

    /**
     * Copied from filterModel at start. toggleOption and clearSelection then assign the same new
     * model to both, keeping them equal. Construction throws when the model has no size filter.
     */
    private var sizeFilter: SizeFilterUiModel = filterModel.sizeFilter
        ?: throw IllegalArgumentException("Required value was null.")

    override fun getCampaignId(): String? = campaignId

    override fun getFilterQuery(): String? = searchPhrase

    override fun render(countState: FilterItemCountState) {
        mutableState.value = mutableState.value.copy(
            isFilterItemCountLoading = countState.isFetching,
            totalItemCount = countState.itemCount,
            errorMessage = countState.failure?.let { errorMapper.errorMessage(it) },
        )
    }

    override fun onError(throwable: Throwable) {
        mutableState.update {
            it.copy(
                isFilterItemCountLoading = false,
                errorMessage = errorMapper.errorMessage(throwable),
            )
        }
    }

    fun toggleOption(item: SizeFilterValueListItem, applyFilter: Boolean) {
        val sizeFilter = sizeFilter
        // Example: with EU→{38}, toggling EU 38 empties the set and drops the EU key; toggling US
        // 40 then adds US→{40}.
        val sizeSelection = sizeFilter.sizeSelection.toMutableMap()
        val groupCriterionId = item.groupId
        val optionId = item.name

        if (sizeSelection.containsKey(groupCriterionId)) {
            val options = sizeSelection[groupCriterionId]!!.toMutableSet()

            if (options.contains(optionId)) {
                options.remove(optionId)
            } else {
                options.add(optionId)
            }

            if (options.isEmpty()) {
                sizeSelection.remove(groupCriterionId)
            } else {
                sizeSelection[groupCriterionId] = options
            }
        } else {
            sizeSelection[groupCriterionId] = setOf(optionId)
        }

        val updatedSizeSelection = sizeFilter.copy(sizeSelection = sizeSelection)

        // Create a brand new SizeFilterUiModel with the toggled item flipped
        val updatedSizeFilter =
            updatedSizeSelection.copy(
                sizeModelDataList = updatedSizeSelection.sizeModelDataList?.map {
                    // A row flips only when it equals item in every field, isSelected included, so
                    // item must be the row as currently listed. The selection map is edited even
                    // when no row matches.
                    if (it is SizeFilterValueListItem && it == item) {
                        it.copy(isSelected = !item.isSelected)
                    } else {
                        it
                    }
                },
            )

        this@SizeFilterViewModel.sizeFilter = updatedSizeFilter
        filterModel.sizeFilter = updatedSizeFilter
        filterOptions()
        // With applyFilter false the selection and rows change, but no count is requested.
        if (applyFilter) {
            requestCount(filterModel, articleDebounceRequestMillis = 0)
        }
    }

    /**
     * Deselects every size, shows the list again and asks for the count of the cleared filter.
     */
    fun clearSelection() {
        val cleared = sizeFilter.copy(
            sizeSelection = emptyMap(),
            sizeModelDataList = sizeFilter.sizeModelDataList?.map {
                // Only selected value rows are copied; headers and unselected rows stay the same
                // objects.
                if (it is SizeFilterValueListItem && it.isSelected) it.copy(isSelected = false) else it
            },
        )
        sizeFilter = cleared
        filterModel.sizeFilter = cleared
        filterOptions()
        requestCount(filterModel, articleDebounceRequestMillis = 0)
    }

    fun filterOptions() {
        val query = query

        val sizeDataList = when {
            // A null query passes the full list on as is, null included. An empty query shows the
            // full list, or an empty list when there is none.
            query == null -> sizeFilter.sizeModelDataList
            query.isEmpty() -> sizeFilter.sizeModelDataList ?: ArrayList<Parcelable>()
            else -> {
                val result = ArrayList<SizeFilterListItem>()
                // In the search path, rows that are not SizeFilterListItem are dropped.
                val sizeModelDataList = sizeFilter.sizeModelDataList?.filterIsInstance<SizeFilterListItem>() ?: emptyList()

                // Group by group id
                val cleanedSizeIdGroupsMap = sizeModelDataList.groupBy {
                    // groupBy keeps groups in the order of their first row, so the result keeps
                    // the page's group order.
                    it.groupId
                }

                cleanedSizeIdGroupsMap.forEach { (sizeName, items) ->
                    val filteredSizeOptions = items.filterIsInstance<SizeFilterValueListItem>().filter { size ->
                        // Check both original name and mapped values
                        val nameMatch = size.name.contains(query, ignoreCase = true)
                        // Every alias key that starts with the query counts. "XX" tries all eight
                        // keys and matches names with a part such as 2XL or 5XS. "XXL" tries only
                        // XXL and matches "2XL/44" through its "2XL" part. Names are split on "/"
                        // and on "-" separately.
                        val mappedMatch = sizeAliases.any { (key, value) ->
                            // If the alias key starts with the search query
                            if (key.startsWith(query, ignoreCase = true)) {
                                // Check if any part of the size name equals the alias value
                                size.name.split("/").any { it.equals(value, ignoreCase = true) } ||
                                    size.name.split("-").any { it.equals(value, ignoreCase = true) }
                            } else {
                                false
                            }
                        }
                        nameMatch || mappedMatch
                    }

                    if (filteredSizeOptions.isNotEmpty()) {
                        // Each matching group must hold a header row with its group id, or first
                        // throws NoSuchElementException. The result per group is that header
                        // followed by its matching sizes only, and groups with no match are left
                        // out whole.
                        val parentItem = items.first { it is SizeFilterHeaderListItem && it.groupId == sizeName }
                        result.add(parentItem)
                        result.addAll(filteredSizeOptions)
                    }
                }
                result
            }
        }

        // Only sizeDataList is replaced; count, loading flag and error stay as they were.
        mutableState.value = mutableState.value.copy(
            sizeDataList = sizeDataList,
        )
    }

    companion object {
        /**
         * Maps long letter forms to numeric forms; read by the query matching in filterOptions.
         */
        private val sizeAliases = mapOf(
            "XXL" to "2XL",
            "XXXL" to "3XL",
            "XXXXL" to "4XL",
            "XXXXXL" to "5XL",
            "XXS" to "2XS",
            "XXXS" to "3XS",
            "XXXXS" to "4XS",
            "XXXXXS" to "5XS",
        )
    }
}
