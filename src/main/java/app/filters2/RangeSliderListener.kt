/*
 * Keeps the two price unit fields in step with a range slider the user drags. While the slider has
 * focus, it also relaunches a price update job. rangeJob holds the running job, so each new update
 * cancels the previous one before starting.
 */
package app.filters2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.coroutines.LatestJobBlock
import app.log.MultiplexedCallback
import app.webview.binding.ScreenBinding
import com.google.android.material.slider.RangeSlider
import de.fenrorel.lounge.lux.form.LuxUnitFieldView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RangeSliderListener(
    val filterFields: ScreenBinding,
    val fragment: PriceFilterFragment,
    val rangeJob: MultiplexedCallback,
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) = onRangeSliderChanged(slider, fromUser)

    fun onRangeSliderChanged(slider: View, fromUser: Boolean) {
        // Any view other than a RangeSlider makes this cast throw ClassCastException.
        slider as RangeSlider

        if (fromUser) {
            // Update unit fields
            val values = slider.values
            // Expects at least two thumbs, read as lower then upper; fewer values throw. Display
            // truncates toward zero, so 19.9 shows as 19.
            val minValue = values[0]
            val maxValue = values[1]
            (filterFields.errorView as LuxUnitFieldView).setText(minValue.toInt().toString())
            (filterFields.container as LuxUnitFieldView).setText(maxValue.toInt().toString())
            // Restart the price update job while the slider has focus.
            if (slider.hasFocus()) {
                updatePriceRange(minValue, maxValue)
            }
        }
    }

    private fun updatePriceRange(minValue: Float, maxValue: Float) {
        val scope = fragment.lifecycleScope
        val priceUpdate = PriceRangeUpdateBlock(fragment, minValue, maxValue, null)
        (rangeJob.target as Job?)?.cancel(null)
        // The new job is stored before the next change arrives, so that change can cancel it.
        rangeJob.target = scope.launch(block = LatestJobBlock(rangeJob, priceUpdate, null))
    }
}
