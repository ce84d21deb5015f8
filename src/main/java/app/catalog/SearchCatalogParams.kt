/*
 * Holds the inputs for one catalog search; searchCatalogRequest forwards query, filterUiModel and
 * cursor, but not sortType, gender or page.
 */
package app.catalog

import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterUiModel2

data class SearchCatalogParams(
    val query: String,
    val filterUiModel: FilterUiModel2,
    val sortType: SortType?,
    val gender: UserGender?,
    val page: Int,
    val cursor: String?,
)
