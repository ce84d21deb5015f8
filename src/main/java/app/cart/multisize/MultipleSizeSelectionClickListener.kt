package app.cart.multisize

import android.view.View
import app.adapters.RxFunctionAdapter
import app.cart.data.RxCallbackAdapter
import app.cart.sizes.CartSizeOperation
import app.rx.ChainedSingle
import de.fenrorel.lounge.tracking.TrackingEvent
import app.ui.BaseFragment
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionView.SelectionState
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.tracking.ga.ContentType

// Kind 0 applies the selected size choice, any other kind closes the screen
class MultipleSizeSelectionClickListener(
    val fragment: MultipleSizeSelectionFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val presenter = fragment.presenter()
                val additionalSimpleSku = fragment.additionalSimpleSku
                val configSku = fragment.configSku
                val campaignIdentifier = fragment.campaignIdentifier
                val quantity = fragment.quantity
                when (presenter.selectionState) {
                    SelectionState.AddBothSizes -> {
                        val tracker = presenter.tracker
                        // The choice is tracked before the cart request is made, so it is recorded
                        // whatever the request's outcome.
                        tracker.dispatcher.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_addBoth|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackConflictChoice(configSku, ContentType.ADD_BOTH)
                        // Adds the additional size on top of what is already in the cart.
                        presenter.subscribe(
                            presenter.cartDataSource.addToCart(additionalSimpleSku, quantity, configSku, campaignIdentifier),
                            MultipleSizeSelectionCallback(presenter, 2),
                            presenter::onError
                        )
                    }
                    SelectionState.ReplaceOldWithNewSize -> {
                        val tracker = presenter.tracker
                        tracker.dispatcher.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_changeSize|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackConflictChoice(configSku, ContentType.CHANGE_SIZE)
                        val existingSize = presenter.existingSize
                        // Replacing needs the size already in the cart. Without it, only an error
                        // is shown and nothing is added.
                        if (existingSize != null) {
                            val cartDataSource = presenter.cartDataSource
                            val existingSimpleSku = existingSize.simpleSku
                            val addedSize =
                                cartDataSource.addToCart(additionalSimpleSku, quantity, configSku, campaignIdentifier)
                            // The nesting fixes the order: first the add, then the operation on
                            // the existing simple SKU, then callback 0. Only the outermost chain
                            // is subscribed.
                            val replacedSize = ChainedSingle(
                                addedSize,
                                RxFunctionAdapter(26, CartSizeOperation(cartDataSource, existingSimpleSku, configSku, 6)),
                                0
                            )
                            presenter.subscribe(
                                ChainedSingle(
                                    replacedSize,
                                    RxCallbackAdapter(10, MultipleSizeSelectionCallback(presenter, 0)),
                                    1
                                ),
                                MultipleSizeSelectionCallback(presenter, 1),
                                presenter::onError
                            )
                        } else {
                            val screen = presenter.view()
                            val message = presenter.errorMessages().messageFor(
                                BusinessOperationException(ErrorCodes.CART_MULTI_SIZE_REPLACING_NULL_SIZE, null, null)
                            )
                            (screen as BaseFragment).showErrorMessage(message)
                        }
                    }
                    SelectionState.KeepOriginalSize -> {
                        val tracker = presenter.tracker
                        tracker.dispatcher.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_keepOriginal|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackConflictChoice(configSku, ContentType.KEEP_ORIGINAL)
                        // Assumes the presenter's view is a MultipleSizeSelectionFragment, and
                        // throws ClassCastException otherwise.
                        val selectionFragment = presenter.view() as MultipleSizeSelectionFragment
                        // The flag is set before Q() is called, so it is already in place for
                        // whatever that call triggers.
                        selectionFragment.keepOriginalSizeSelected = true
                        selectionFragment.parentFragmentManager.Q()
                    }
                    // No choice has been made yet, so the click does nothing and no tracking is
                    // sent.
                    SelectionState.Undecided -> Unit
                }
            }
            else -> fragment.parentFragmentManager.Q()
        }
    }
}
