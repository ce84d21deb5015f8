package de.fenrorel.lounge.filters.data

import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient
import app.rx.ApiCall
import kotlinx.coroutines.rx2.await

class FilterApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * Created on first request, so building this object does not yet create the Retrofit service.
     */
    private val api: FilterApi2 by lazy { retrofitProvider.create(FilterApi2::class.java) }

    fun getFilterCounts(campaignId: String?, queryMap: HashMap<String, String>): ApiCall<FilterResponse> {
        // A null campaignId selects the cross-campaign endpoint and trace operation; otherwise the
        // path is scoped to that campaign. The catalog base is read on every call, so an endpoint
        // switch applies to the next request.
        val (url, operation) = if (campaignId == null) {
            apiEndpointSelector.getApiUrls().catalog.let { catalog ->
                "$catalog/filter-counts" to FiltersTraceOp.GET_CROSS_CAMPAIGNS_FILTERS
            }
        } else {
            apiEndpointSelector.getApiUrls().catalog.let { catalog ->
                "$catalog/events/$campaignId/filter-counts" to FiltersTraceOp.GET_FILTERS
            }
        }
        return api.fetchFilters(url, queryMap, operation)
    }

    fun getSearchFilters(filters: LinkedHashMap<String, String>): ApiCall<FilterResponse> =
        api.fetchFilters(
            "${apiEndpointSelector.getApiUrls().smartSearch}/product-filters",
            filters,
            FiltersTraceOp.GET_SEARCH_FILTERS
        )

    /** The campaign's category tree, as its filter counts give it (none when they hold no category filter). */
    suspend fun getCategories(campaignId: String): List<CategoryFilterResponse> =
        listOfNotNull(getFilterCounts(campaignId, HashMap()).await().categories)

}
