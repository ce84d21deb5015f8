/*
 * Contract for fetching one cross-campaign catalog page as an Rx Single of the parsed response.
 */
package app.catalog

import de.fenrorel.lounge.catalog.data.model.CatalogResponse
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import io.reactivex.rxjava3.core.Single

interface CrossCampaignSource {
    /**
     * page and cursor have defaults, so callers may leave both out when requesting a page.
     */
    fun getCrossCampaignArticles(
        sortType: SortType,
        page: Int = 0,
        size: Int,
        customerSegment: UserGender,
        filtersQueryParams: HashMap<String, String>,
        trackingUrl: String,
        cursor: String = ""
    ): Single<CatalogResponse>
}
