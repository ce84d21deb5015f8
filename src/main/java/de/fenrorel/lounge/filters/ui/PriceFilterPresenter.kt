/*
 * Keeps the price selection of a shared FilterViewModel in step with the range bar and delays each
 * item-count request built by the base presenter. init must run first, since it sets the lateinit
 * model that updateValues reads.
 */
package de.fenrorel.lounge.filters.ui

import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.filters.data.FilterResponse
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PriceFilterPresenter : BaseFilterPresenter<PriceFilterView>() {

    private lateinit var currentFilterViewModel: FilterViewModel
    private val priceFilter: PriceFilterViewModel get() = currentFilterViewModel.priceFilter!!
    var valuesUpdated: Boolean = false
        private set

    fun init(currentFilterViewModel: FilterViewModel, totalItemCount: Int) {
        this.currentFilterViewModel = currentFilterViewModel
        var minPrice = priceFilter.minPrice ?: priceFilter.originalMinPrice
        var maxPrice = priceFilter.maxPrice ?: priceFilter.originalMaxPrice
        // Stored bounds outside the original range reset both values; with an original range of
        // 10..200, a stored min of 5 gives 10..200.
        if (shouldResetMinMax(minPrice, maxPrice)) {
            minPrice = priceFilter.originalMinPrice
            maxPrice = priceFilter.originalMaxPrice
        }
        view.showPriceRange(minPrice, maxPrice)
        view.showTotalItemCount(totalItemCount)
    }

    private fun shouldResetMinMax(min: Int, max: Int) =
        min < priceFilter.originalMinPrice || max > priceFilter.originalMaxPrice

    override fun getItemCountSingle(campaignIdentifier: String, filterViewModel: FilterViewModel): Single<FilterResponse> {
        // The base request is wrapped so its result arrives ITEM_COUNT_DELAY milliseconds later.
        return super.getItemCountSingle(campaignIdentifier, filterViewModel)
            .delay(ITEM_COUNT_DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * Only updateValues sets valuesUpdated, and only to true. With an original range of 10..200,
     * nothing stored and pins at 10..150, the max differs, so min 10 and max 150 are both stored
     * and the flag is set.
     */
    fun updateValues(minPrice: Int, maxPrice: Int) {
        val currentMinPrice = priceFilter.minPrice ?: priceFilter.originalMinPrice
        val currentMaxPrice = priceFilter.maxPrice ?: priceFilter.originalMaxPrice
        if (minPrice != currentMinPrice || (maxPrice != currentMaxPrice)) {
            valuesUpdated = true
            priceFilter.apply {
                maxPrice.also { this.maxPrice = it }
                minPrice.also { this.minPrice = it }
            }
        }
    }

    companion object {
        // Debounce for item count requests while the range is being dragged
        private const val ITEM_COUNT_DELAY = 400L
    }
}
