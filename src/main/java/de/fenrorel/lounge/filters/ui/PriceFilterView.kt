/*
 * Lets the presenter place the price range pins and labels.
 */
package de.fenrorel.lounge.filters.ui

interface PriceFilterView : BaseFilterView {
    fun showPriceRange(minPrice: Int, maxPrice: Int)
}
