/*
 * Loads one page of a campaign's catalog. The filter view model is first turned into a query map,
 * which is passed to the catalog service along with the sort and page. The response body is then
 * paired with the total item count from the response's content-range header. The count is null
 * when that header is missing or cannot be parsed.
 */
package de.fenrorel.lounge.catalog.domain

import de.fenrorel.lounge.catalog.CatalogArticleListDataModel
import de.fenrorel.lounge.catalog.data.model.SortType
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.filters.domain.FilterDataSource
import io.reactivex.Single
import retrofit2.Response

class CatalogDataSource(
    private val filterDataSource: FilterDataSource,
    private val catalogService: CatalogService,
) {

    fun getCatalog(
        campaignId: String,
        filterViewModel: FilterViewModel,
        sortType: SortType,
        page: Int = 0,
    ): Single<CatalogArticleListDataModel> {
        // Single.just computes the filter query map as soon as getCatalog is called, not when the
        // Single is subscribed.
        return Single
            .just(filterDataSource.getCampaignFilterQueryMap(filterViewModel))
            .flatMap { catalogService.getArticles(campaignId, sortType, page, additionalParams = it) }
            .map { response ->
                val itemCount = readItemCountFromRangeHeader(response)
                CatalogArticleListDataModel(response.body()!!, itemCount)
            }
    }

    private fun readItemCountFromRangeHeader(response: Response<*>): Int? {
        // For example, a header value of 0-23/120 splits into 0-23 and 120, giving 120. A value
        // without a slash, or with a non-numeric tail, gives null.
        val contentRangeHeader = response.headers()["content-range"] ?: return null

        // The total item count is the part after the "/" of the `content-range` header
        return contentRangeHeader
            .split("/")
            .getOrNull(1)
            ?.toIntOrNull()
    }
}
