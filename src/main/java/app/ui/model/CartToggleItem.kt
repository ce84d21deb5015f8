package app.ui.model

import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import uimodel.IdentifiableUiModel

/**
 * The unavailable items' header row: its label and whether their rows are shown (the state of the
 * row's toggle, which CartPresenter.collapseUnavailableItems flips).
 */
class CartToggleItem(val text: String, @JvmField val checked: Boolean) : IdentifiableUiModel {
    /** Fixed, apart from the expired cart's -5 and the summary footer's -6. */
    override val id: Long = -7L
    override val type: Int = CartViewTypePool.VIEW_TYPE_UNAVAILABLE_HEADER.ordinal
}
