/*
 * Holds field-injected dependencies and nullable selection state for the multiple-size selection
 * screen. MultipleSizeSelectionHandler reads converter and view from here and sends errors through
 * handleError. The injected fields are lateinit, so reading them before injection throws.
 */
package app.cart.multisize

import app.cart3.CartRepository
import app.converter.ActivityContext as CartConverter
import app.tracking.TrackingEvents
import app.ui.base.BasePresenter
import app.ui.model.CartItem
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionView
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionView.SelectionState
import javax.inject.Inject

class MultipleSizeSelectionPresenter @Inject constructor() : BasePresenter() {

    @Inject
    lateinit var converter: CartConverter

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var analytics: TrackingEvents

    var cartItem: CartItem? = null

    var selectionState: SelectionState? = null

    /** The error is logged and its message shown on the view. */
    fun handleError(it: Throwable) {
        watchdog.error("error in multi size selection", it)
        // The attached view must implement MultipleSizeSelectionView, or this cast throws instead
        // of showing the message.
        val view = view as MultipleSizeSelectionView
        view.showMessage(errorMessageMapper.errorMessage(it))
    }
}
