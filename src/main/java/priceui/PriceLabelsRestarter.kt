package priceui

import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.ModifierChain
import app.security.renderPriceLabels
import filters.PriceFilterState

/** Composes the price filter's labels again from their restart scope. */
class PriceLabelsRestarter(
    private val modifier: ModifierChain?,
    private val onMinPriceChanged: ((Any?) -> Unit)?,
    private val onMaxPriceChanged: ((Any?) -> Unit)?,
    private val priceFilter: PriceFilterState?,
    private val changed: Int,
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, ignored: Int) {
        renderPriceLabels(modifier, onMinPriceChanged, onMaxPriceChanged, priceFilter, composer, b_2.B(changed or 1))
    }
}
