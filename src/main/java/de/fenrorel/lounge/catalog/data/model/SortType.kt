/*
 * Lists the catalog sort options, each pairing a sort value with the string resource that labels
 * it.
 */
package de.fenrorel.lounge.catalog.data.model

import de.fenrorel.lounge.core.R

enum class SortType(val value: String, val stringResId: Int) {
    /**
     * These two values carry a MessageFormat-style {0} placeholder, and the other three have none.
     */
    ATTRACTIVITY("attractivity_{0}", R.string.catalog_sort_attractivity),
    AVAILABILITY("availability_{0}", R.string.catalog_sort_availability),
    PRICE_ASC("price_asc", R.string.catalog_sort_price_asc),
    PRICE_DESC("price_desc", R.string.catalog_sort_price_desc),
    SAVINGS("savings", R.string.catalog_sort_saving)
}
