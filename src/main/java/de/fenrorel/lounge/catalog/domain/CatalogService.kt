/*
 * Declares the catalog backend operations: a sorted, paged article query that returns the raw HTTP
 * response, by default the first page of 24 items, and a campaign details lookup.
 */
package de.fenrorel.lounge.catalog.domain

import de.fenrorel.lounge.catalog.data.model.ArticleResult
import de.fenrorel.lounge.catalog.data.model.CampaignDetailsResponse
import de.fenrorel.lounge.catalog.data.model.SortType
import io.reactivex.Single
import retrofit2.Response

interface CatalogService {
    fun getArticles(
        campaignId: String,
        sortType: SortType,
        page: Int = 0,
        size: Int = 24,
        additionalParams: Map<String, String>,
    ): Single<Response<List<ArticleResult>>>

    fun getCampaignDetails(campaignId: String): Single<CampaignDetailsResponse>
}
