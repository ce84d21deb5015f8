/*
 * Loads suggested brands for a phrase on the IO dispatcher, sending the phrase together with the
 * fashion-preference query map.
 */
package de.fenrorel.lounge.search.data

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class SuggestedBrandsDataSource(
    private val searchApi: SearchApi,
    private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProvider,
    private val dispatchers: DispatcherProvider
) {

    companion object {
        const val BRANDS_PHRASE_QUERY_PARAMETER = "phrase"
    }

    suspend fun getSuggestedBrands(phrase: String): SuggestedBrandsListResponse {
        return withContext(dispatchers.io) {
            // linkedMapOf keeps phrase as the first entry. Because putAll runs afterwards, a
            // preference entry keyed phrase would replace it.
            val queryParams = linkedMapOf(
                BRANDS_PHRASE_QUERY_PARAMETER to phrase
            ).apply { putAll(fashionPreferenceQueryMapProvider.buildQueryMap()) }

            searchApi.getSuggestedBrands(queryParams)
        }
    }
}
