/*
 * Lets the user pick a price range with a RangeSlider and two number fields, and reports opening,
 * applying and resetting to filterTracker. inflateContent checks the layout and builds the
 * ScreenBinding, and onViewCreated attaches slider listeners, IME insets, font-scale sizing and a
 * PriceFilterLoader. State moves in both directions: bindPrices writes view model state into the
 * slider and fields, while applyTypedPrices and the slider listeners send user input back. The
 * bindingPrices flag keeps the programmatic field writes in bindPrices from counting as typed
 * prices.
 */
package app.filters2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.RangeSlider
import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType
import de.fenrorel.lounge.filters.ui.PriceFilterViewModel
import filter.ui.model.PriceFilterUiState
import de.fenrorel.lounge.lux.form.LuxUnitFieldView
import app.helpers.AppRepository
import androidx.viewbinding.ViewBindings
import insets.applyImeInsets
import insets.clearImeInsets
import app.log.MultiplexedCallback as ChangeThrottle
import app.filters2.RangeSliderListener as PriceRangeRangeListener
import app.webview.binding.ScreenBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class PriceFilterFragment : BaseFilterFragment2() {

    lateinit var binding: ScreenBinding

    lateinit var currencyHelper: AppRepository

    // read by nobody; its type (app.state.StateStore) is declared nowhere and nothing sets it
    lateinit var stateStore: Any

    override fun trackFilterOpen() {
        filterTracker.trackFilterOpened(FilterType.PRICE)
    }

    /**
     * The range object is changed in place back to its original bounds, and setPriceRange is then
     * called with those restored values.
     */
    override fun onClearFilters() {
        val model = viewModel
        val priceRange = model.priceRange
        priceRange.minPrice = priceRange.originalMinPrice
        priceRange.maxPrice = priceRange.originalMaxPrice

        model.setPriceRange(model.priceRange.minPrice, model.priceRange.maxPrice)
        // The reset is tracked with a null model because the price reset is fully described by the
        // restored bounds.
        filterTracker.trackFilterReset(FilterType.PRICE, null)
    }

    override fun onApply() {
        filterTracker.trackFilterApply(FilterType.PRICE, filterUiModelOrThrow, campaignId = campaignId, offerCount = filterTotalItemsCount)
    }

    val viewModel: PriceFilterViewModel by viewModels()

    private val titleRes = 2131952075

    override val titleResId: Int get() = titleRes

    override fun inflateContent(inflater: LayoutInflater, parent: FrameLayout): View {
        val root = inflater.inflate(R.layout.fragment_price_filter, parent, false)
        parent.addView(root)

        // id of the first child view that could not be found
        var missingId = 2131362978
        val maxInput = ViewBindings.findChildViewById<LuxUnitFieldView>(root, 2131362978)
        if (maxInput != null) {
            missingId = 2131362979
            val minInput = ViewBindings.findChildViewById<LuxUnitFieldView>(root, 2131362979)
            if (minInput != null) {
                missingId = 2131362980
                if (ViewBindings.findChildViewById<TextView>(root, 2131362980) != null) {
                    missingId = 2131362981
                    if (ViewBindings.findChildViewById<View>(root, 2131362981) != null) {
                        missingId = 2131362983
                        val slider = ViewBindings.findChildViewById<RangeSlider>(root, 2131362983)
                        if (slider != null) {
                            // The binding keeps the max input as container, the min input as
                            // errorView and the slider as contentView. Later casts depend on that
                            // order. The TextView and View found above are checked for presence
                            // only.
                            binding = ScreenBinding(root as ConstraintLayout, maxInput, minInput, slider, 10)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Undoes the applyImeInsets call from onViewCreated on the same container; when there is
        // no dialog window, nothing was applied and nothing is cleared.
        dialog?.window?.let {
            it.clearImeInsets(baseBinding.container)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied only when the fragment shows in a dialog with a window.
        dialog?.window?.let { it.applyImeInsets(baseBinding.container, true, true) }

        with(binding) {
            val minInput = errorView as LuxUnitFieldView
            // An empty symbol is used when no currency formatter or currency is available.
            minInput.currencySymbol = currencyHelper.currencyFormatter()?.currency?.symbol ?: ""
            val maxInput = container as LuxUnitFieldView
            maxInput.currencySymbol = currencyHelper.currencyFormatter()?.currency?.symbol ?: ""

            // Both fields tell the view model that input changed and then try to apply the typed
            // range; applyTypedPrices ignores these calls while bindPrices is writing.
            minInput.setOnTextChangeListener { viewModel.onPriceInputChanged(); applyTypedPrices() }
            maxInput.setOnTextChangeListener { viewModel.onPriceInputChanged(); applyTypedPrices() }

            val slider = contentView as RangeSlider
            // The change listener and the touch listener both get the binding and the fragment so
            // that slider moves can reach the fields and the view model.
            val priceRangeRangeListener = PriceRangeRangeListener(this, this@PriceFilterFragment, ChangeThrottle(10, false))
            slider.addOnChangeListener(priceRangeRangeListener)
            val priceRangeChangeListener = PriceRangeChangeListener(this, this@PriceFilterFragment)
            slider.addOnSliderTouchListener(priceRangeChangeListener)
        }
        // Progress is shown before the loader starts and stays until loading state changes it.
        setProgressVisible(true)

        val fontScale = resources.configuration.fontScale
        if (fontScale > 1.0f) {
            // The scale is capped at 1.5: a font scale of 1.3 widens the fields by 1.3, and a
            // scale of 2.0 widens them by 1.5.
            val scale = if (fontScale > 1.5f) 1.5f else fontScale

            with(binding) {
                (errorView as LuxUnitFieldView).updateLayoutParams { width = (width * scale).roundToInt() }
                (container as LuxUnitFieldView).updateLayoutParams { width = (width * scale).roundToInt() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Launched once per view, not per STARTED as in the brand filter, and cancelled when
            // the view is destroyed.
            PriceFilterLoader(this@PriceFilterFragment).load()
        }
    }

    /**
     * The button text is cleared whenever loading changes, whether loading starts or stops.
     */
    override fun setLoading(isLoading: Boolean) {
        baseBinding.discover.discover.text = ""
        baseBinding.discover.discover.loading = isLoading
    }

    /** The filter's range and the selected prices on the slider, and in the fields unless one is being typed in. */
    fun bindPrices(state: PriceFilterUiState) {
        val slider = binding.contentView as RangeSlider
        slider.valueFrom = state.originalMinPrice.toFloat()
        // The range is kept at least one unit wide, because RangeSlider rejects valueFrom >=
        // valueTo; for example, original prices 50..50 give a slider range of 50..51.
        slider.valueTo = maxOf(state.originalMaxPrice, state.originalMinPrice + 1).toFloat()
        slider.values = listOf(state.selectedMinPrice.toFloat(), state.selectedMaxPrice.toFloat())
        // Fields are left alone while either one has focus, so a price being typed is not
        // overwritten.
        if (!hasFocusedInput()) {
            bindingPrices = true
            (binding.errorView as LuxUnitFieldView).setText(state.selectedMinPrice.toString())
            (binding.container as LuxUnitFieldView).setText(state.selectedMaxPrice.toString())
            bindingPrices = false
        }
    }

    /** True while bindPrices writes the fields, whose text changes are then no typed prices. */
    private var bindingPrices = false

    /** Prices typed into the fields are the selected range once both hold a number. */
    fun applyTypedPrices() {
        if (bindingPrices) return
        // Returns without applying when either field is empty or not an integer; for example, "12"
        // and "" change nothing, while "12" and "80" set 12..80.
        val min = (binding.errorView as LuxUnitFieldView).getText()?.toIntOrNull() ?: return
        val max = (binding.container as LuxUnitFieldView).getText()?.toIntOrNull() ?: return
        viewModel.setPriceRange(min, max)
    }

    /**
     * Used by bindPrices to tell whether the user is editing either field.
     */
    fun hasFocusedInput(): Boolean {
        return (binding.errorView as LuxUnitFieldView).hasFocus() || (binding.container as LuxUnitFieldView).hasFocus()
    }

}
