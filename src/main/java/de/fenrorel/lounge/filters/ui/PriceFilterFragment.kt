/*
 * Shows a price range bar for one filter screen, backed by the priceFilter of the FilterViewModel
 * passed in as an argument. The fragment hands pin positions to PriceFilterPresenter, which stores
 * them in that shared model, and asks it to refetch the matching item count when the user lifts a
 * finger or resets the filter. The presenter calls back through showPriceRange and the base view
 * methods. The view lookups in onViewCreated must happen before presenter.init, and the listeners
 * are removed before the view is destroyed.
 */
package de.fenrorel.lounge.filters.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.appyvet.materialrangebar.RangeBar
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.wang.avi.AVLoadingIndicatorView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.di.DaggerCatalogComponent
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.model.PriceFilterViewModel
import de.fenrorel.lounge.ui.common.util.CurrencyHelper
import de.fenrorel.lounge.ui.util.KeyboardUtil
import javax.inject.Inject

@FragmentWithArgs
class PriceFilterFragment : BaseFilterFragment(), PriceFilterView {

    @Arg internal lateinit var currentFilterViewModel: FilterViewModel
    @Arg private var count: Int = 0
    @Arg internal lateinit var campaignIdentifier: String

    /**
     * Throws if the model has no priceFilter, so the fragment needs a FilterViewModel that carries
     * one.
     */
    private val priceFilter: PriceFilterViewModel get() = currentFilterViewModel.priceFilter!!
    private lateinit var filterLoadingIndicator: AVLoadingIndicatorView
    private lateinit var maxPriceTextView: TextView
    private lateinit var minPriceTextView: TextView
    private lateinit var priceRangeSeekBar: RangeBar
    @Inject lateinit var keyboardUtil: KeyboardUtil
    @Inject internal lateinit var presenter: PriceFilterPresenter
    @Inject internal lateinit var priceTextFormatter: PriceTextFormatter
    @Inject internal lateinit var currencyHelper: CurrencyHelper

    // Setter required by FragmentArgs for the private argument field
    fun setCount(count: Int) {
        this.count = count
    }

    override fun layoutId(): Int? = R.layout.price_filter_fragment_layout

    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerCatalogComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Arg fields from the arguments bundle before the base onCreate runs.
        PriceFilterFragmentBuilder.injectArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTitle(): String = getString(de.fenrorel.lounge.core.R.string.filters_title_price)

    /**
     * Clearing minPrice and maxPrice and moving the pins back to the original bounds means the
     * following updatePriceValueChange sees pins equal to the original range and leaves both
     * values null. The result button text is cleared while a new count is fetched.
     */
    override fun handleFilterReset() {
        priceFilter.minPrice = null
        priceFilter.maxPrice = null
        showPriceRange(priceFilter.originalMinPrice, priceFilter.originalMaxPrice)
        showResultButton.text = ""
        updatePriceValueChange()
        presenter.fetchFilters(campaignIdentifier, currentFilterViewModel)
        tracker.trackFilterReset(FilterType.PRICE)
    }

    override fun handleShowResults() {
        tracker.trackFilterApply(FilterType.PRICE)
    }

    override fun getFilterSelection(): FilterViewModel = currentFilterViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterLoadingIndicator = view.findViewById(R.id.filter_loading_indicator)
        maxPriceTextView = view.findViewById(R.id.price_filter_max_text_view)
        minPriceTextView = view.findViewById(R.id.price_filter_min_text_view)
        priceRangeSeekBar = view.findViewById(R.id.price_range_seekbar)
        presenter.attachView(this)
        // init calls showPriceRange right away, which writes to the views found above, so those
        // lookups have to come first.
        presenter.init(currentFilterViewModel, count)
        setupRangeBarListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRangeBarListeners() {
        priceRangeSeekBar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String,
                rightPinValue: String
            ) {
                // Runs on each pin move: the labels show the rounded prices and the presenter
                // stores the new values, but no count is fetched here.
                minPriceTextView.text = priceTextFormatter.getRoundedPrice(leftPinValue.toInt(), currencyHelper)
                maxPriceTextView.text = priceTextFormatter.getRoundedPrice(rightPinValue.toInt(), currencyHelper)
                updatePriceValueChange()
            }
        })
        // The count is refetched only on ACTION_UP, once per drag; returning false leaves the
        // event to the RangeBar so the pins still move.
        priceRangeSeekBar.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                updatePriceValueChange()
                showResultButton.text = ""
                presenter.fetchFilters(campaignIdentifier, currentFilterViewModel)
            }
            false
        }
    }

    override fun onStop() {
        super.onStop()
        keyboardUtil.hideSoftKeyboard(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        // The listeners are removed before the base teardown so no callback touches the views of a
        // destroyed layout; the presenter is detached after that.
        priceRangeSeekBar.setOnRangeBarChangeListener(null)
        priceRangeSeekBar.setOnTouchListener(null)
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * The bar always spans the original bounds while the pins and labels show the given values,
     * for example original 10..200 with pins at 20..150.
     */
    override fun showPriceRange(minPrice: Int, maxPrice: Int) {
        minPriceTextView.text = priceTextFormatter.getRoundedPrice(minPrice, currencyHelper)
        maxPriceTextView.text = priceTextFormatter.getRoundedPrice(maxPrice, currencyHelper)
        priceRangeSeekBar.setTickEnd(priceFilter.originalMaxPrice)
        priceRangeSeekBar.setTickStart(priceFilter.originalMinPrice)
        priceRangeSeekBar.setRangePinsByValue(minPrice, maxPrice)
    }

    override fun handleBack() {
        if (presenter.valuesUpdated) {
            tracker.trackSizeFilterBackWithChange()
        } else {
            tracker.trackFilterBack(FilterType.PRICE)
        }
    }

    private fun updatePriceValueChange() {
        // Pin values come back from the bar as strings and are parsed to Int for the presenter.
        val minPrice = priceRangeSeekBar.leftPinValue.toInt()
        val maxPrice = priceRangeSeekBar.rightPinValue.toInt()
        presenter.updateValues(minPrice, maxPrice)
    }

    override fun enableProgress(enable: Boolean) {
        // GONE rather than INVISIBLE, so the indicator takes no space while hidden.
        filterLoadingIndicator.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
