/*
 * Fetches one cursor-based page of the ccf catalog with 24 articles. The request is tagged with
 * the fixed source "ccf" and the caller's source as sourceDetail; unlike the regular fetch, it
 * takes no campaign key.
 */
package app.catalog

import app.compose6.ComponentHolder
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterUiModel2

internal class CcfCatalogPageLoad(
    private val components: ComponentHolder,
    private val filters: FilterUiModel2,
    private val sortType: SortType,
    private val pageNumber: Int,
    private val gender: UserGender,
    private val source: String,
) {
    suspend operator fun invoke() = components.service.fetchCcfCursorPage(
        pageNumber = pageNumber,
        pageSize = 24,
        sortType = sortType,
        gender = gender,
        source = "ccf",
        sourceDetail = source,
        filters = filters,
    )
}
