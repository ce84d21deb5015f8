/*
 * Reacts to taps on the multiple-size selection screen. With kind 0 it reads the presenter and the
 * sku, campaign and quantity values from the fragment, then branches on the presenter's selection
 * state. Each decided state sends two tracking calls and then either adds the new size, swaps the
 * existing size for the new one, or flags the original size as kept and leaves the screen. Cart
 * work goes to presenter.subscribeSingle, with MultipleSizeSelectionHandler instances told apart
 * by an integer and failures going to presenter::handleError.
 */
package app.cart.multisize

import android.view.View
import app.tracking5.GtmBundleEvent as TrackingEvent
import app.ui.base.BaseHiltFragment as BaseFragment
import app.ui.model.CartUiModel
import de.fenrorel.lounge.cart.data.CartApi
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
                // These values are read from the fragment at tap time, not when the listener is
                // built.
                val presenter = fragment.presenter
                val additionalSimpleSku = fragment.additionalSimpleSku
                val configSku = fragment.configSku
                val campaignIdentifier = fragment.campaignIdentifier
                val quantity = fragment.quantity
                when (presenter.selectionState) {
                    SelectionState.AddBothSizes -> {
                        val tracker = presenter.analytics
                        // Tracking is sent before the cart request starts, so a tap is recorded
                        // even when the request later fails; the other two branches follow the
                        // same sequence.
                        tracker.trackingBus.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_addBoth|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackMultiSizeConflict(configSku, ContentType.ADD_BOTH)
                        // The new size is added next to the existing one and nothing is removed;
                        // the result goes to the handler built with 2.
                        presenter.subscribeSingle(
                            presenter.cartRepository.addToCart(additionalSimpleSku, quantity, configSku, campaignIdentifier),
                            { MultipleSizeSelectionHandler(presenter, 2)(it) },
                            presenter::handleError
                        )
                    }
                    SelectionState.ReplaceOldWithNewSize -> {
                        val tracker = presenter.analytics
                        tracker.trackingBus.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_changeSize|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackMultiSizeConflict(configSku, ContentType.CHANGE_SIZE)
                        val existingSize = presenter.cartItem
                        // Without a cart item there is no simple sku to remove, so the else branch
                        // shows an error message and makes no cart call.
                        if (existingSize != null) {
                            val cartDataSource = presenter.cartRepository
                            val existingSimpleSku = existingSize.simpleSku
                            val addedSize =
                                cartDataSource.addToCart(additionalSimpleSku, quantity, configSku, campaignIdentifier)
                            // The order: first the add, then the existing size's removal with the
                            // cart reloaded, then callback 0.
                            val replacedSize = addedSize.flatMap {
                                (cartDataSource.cartApi as CartApi).removeAllItemsFromCart(existingSimpleSku)
                                    .andThen(cartDataSource.reloadCart())
                            }
                            // If the add fails, flatMap never starts the removal, and a failed
                            // removal skips the reload; either error reaches handleError. On
                            // success handler 0 turns the reload result into a CartUiModel inside
                            // the chain and handler 1 receives that model.
                            presenter.subscribeSingle(
                                replacedSize.map { MultipleSizeSelectionHandler(presenter, 0)(it) as CartUiModel },
                                { MultipleSizeSelectionHandler(presenter, 1)(it) },
                                presenter::handleError
                            )
                        } else {
                            val screen = presenter.view
                            val message = presenter.errorMessageMapper.errorMessage(
                                BusinessOperationException(ErrorCodes.CART_MULTI_SIZE_REPLACING_NULL_SIZE, null, null)
                            )
                            (screen as BaseFragment).showMessage(message)
                        }
                    }
                    SelectionState.KeepOriginalSize -> {
                        val tracker = presenter.analytics
                        tracker.trackingBus.track(
                            TrackingEvent(
                                "pdp_multiSizeConflict_keepOriginal|PDP|Cart Interactions|Event - PDP - Cart",
                                "app_screen_multiSize_conflict",
                                null
                            )
                        )
                        tracker.trackMultiSizeConflict(configSku, ContentType.KEEP_ORIGINAL)
                        // Here the fragment comes from presenter.view rather than from the
                        // listener's own fragment field.
                        val selectionFragment = presenter.view as MultipleSizeSelectionFragment
                        // The flag is set before popBackStack() is called, so it is already in place for
                        // whatever that call triggers.
                        selectionFragment.keepOriginalSizeSelected = true
                        selectionFragment.parentFragmentManager.popBackStack()
                    }
                    // Undecided and null states send no tracking and start no cart work, so the
                    // tap is ignored.
                    SelectionState.Undecided, null -> Unit
                }
            }
            else -> fragment.parentFragmentManager.popBackStack()
        }
    }
}
