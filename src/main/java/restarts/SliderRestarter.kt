package restarts

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.security.renderPriceSlider
import filters.PriceFilterState

/** Composes the price filter's slider again from its restart scope. */
class SliderRestarter(
    private val onSliderValueChanged: Any,
    private val onMinPriceChanged: Any?,
    private val onMaxPriceChanged: Any?,
    private val priceFilter: Any?,
    private val changed: Int,
    private val kind: Int,
) : (m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, ignored: Int) {
        renderPriceSlider(
            onSliderValueChanged as (Any?) -> Unit, onMinPriceChanged as ((Any?) -> Unit)?,
            onMaxPriceChanged as ((Any?) -> Unit)?, priceFilter as PriceFilterState?, composer, b_2.B(changed or 1),
        )
    }
}
