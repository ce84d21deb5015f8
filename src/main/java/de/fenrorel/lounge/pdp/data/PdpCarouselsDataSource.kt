/*
 * Builds the query for the product-page similar-articles carousel from the article's config SKU,
 * category ID and gender-based preference parameters, then calls the carousel API on the IO
 * dispatcher.
 */
package de.fenrorel.lounge.pdp.data

import dispatchers.DispatcherProvider
import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider
import de.fenrorel.lounge.customer.data.UserGender
import kotlinx.coroutines.withContext

internal class PdpCarouselsDataSource(
    private val api: PdpCarouselApi,
    private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProvider,
    private val dispatchers: DispatcherProvider,
) {
    suspend fun getSimilarArticlesCarousel(configSku: String, categoryId: String, gender: UserGender?) =
        withContext(dispatchers.io) {
            val queryParams = mapOf(
                QUERY_PARAM_CONFIG_SKU to configSku,
                QUERY_PARAM_CATEGORY_ID to categoryId,
            )
            val expectedQueryParams = fashionPreferenceQueryMapProvider.buildQueryMap(gender)
            // Map plus keeps insertion order and lets the preference map win on a duplicate key,
            // so a preference entry named config_sku or category_id would replace the value passed
            // in.
            val finalParams = queryParams + expectedQueryParams
            api.getArticleCarousel(TOUCHPOINT, LinkedHashMap(finalParams))
        }

    private companion object {
        private const val QUERY_PARAM_CONFIG_SKU = "config_sku"
        private const val QUERY_PARAM_CATEGORY_ID = "category_id"
        private const val TOUCHPOINT = "pdp-carousel-01"
    }
}
