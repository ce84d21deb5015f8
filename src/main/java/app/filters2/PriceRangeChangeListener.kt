package app.filters2

import app.webview.binding.ScreenBinding
import com.google.android.material.slider.RangeSlider
import kotlin.math.roundToInt

/**
 * The price slider's touch: a drag gives the slider focus (RangeSliderListener updates the range
 * only while it has it); letting go applies the two thumbs' values as the selected range.
 */
class PriceRangeChangeListener(
    val filterFields: ScreenBinding,
    val fragment: PriceFilterFragment,
) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
        slider.requestFocus()
    }

    override fun onStopTrackingTouch(slider: RangeSlider) {
        fragment.viewModel.setPriceRange(slider.values[0].roundToInt(), slider.values[1].roundToInt())
    }
}
