/*
 * Builds the my-filter REST calls by joining the selected mobile API base URL with fixed paths.
 * Each call is tagged with a FiltersTraceOp.
 */
package de.fenrorel.lounge.myfilter.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.tracing.network.operations.FiltersTraceOp
import myfilter.api.MyFilterApi2
import app.network2.ApiClient

class MyFilterApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {

    /**
     * The Retrofit-style service is created on first use and then reused.
     */
    val api: MyFilterApi2 by lazy {
        retrofitProvider.create(MyFilterApi2::class.java)
    }

    val baseUrl: String
        get() = apiEndpointSelector.getApiUrls().mobileApi

    /** The sizes saved for a gender (the older my-filter screen's call; same request as MyFilterRepository's). */
    fun getMyFilter(gender: String) =
        api.getSelectedValues(baseUrl + "/myfilter/gender/" + gender, FiltersTraceOp.GET_MY_FILTER)

    fun getMappings() = api.getFilterMappings(baseUrl + "/myfilter/mappings", FiltersTraceOp.GET_MY_FILTERS_MAPPINGS)

    /**
     * This uses the same path as getMyFilter. The map is sent as the request body.
     */
    fun save(gender: String, values: Map<String, MyFilterSelectedValuesDataModel>) =
        api.saveSelectedValues(baseUrl + "/myfilter/gender/" + gender, values, FiltersTraceOp.UPDATE_MY_FILTER)
}
