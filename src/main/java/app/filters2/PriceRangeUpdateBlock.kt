package app.filters2

import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * The price slider's range update (RangeSliderListener's latest job): the dragged range goes to the
 * view model as the selected prices, in whole units as the slider's stop applies them. The last
 * parameter is unused.
 */
class PriceRangeUpdateBlock(
    private val fragment: PriceFilterFragment,
    private val minValue: Float,
    private val maxValue: Float,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.setPriceRange(minValue.roundToInt(), maxValue.roundToInt())
    }
}
