/*
 * Acts as a single callback whose behaviour is chosen by caseIndex. Cases 0 and 3 convert
 * CartDetails through the presenter's converter and return the result. Cases 1 and 2 load a string
 * resource, mark the fragment's selection as handled, pop the fragment and pass the message to a
 * Callbacks parent. Any other index treats the value as a Throwable, reports it through the
 * presenter and disables clicks on the size list. Cases 1 and 2 and the fallback require the
 * presenter's view to be a MultipleSizeSelectionFragment.
 */
package app.cart.multisize

import app.cart3.CartDetails
import app.ui.model.CartUiModel
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.Callbacks
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment

// One callback of the presenter, picked by caseIndex.
class MultipleSizeSelectionHandler(private val presenter: MultipleSizeSelectionPresenter, private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0-> {
               return presenter.converter.convert(value as CartDetails, null, null)
            }
            1-> {
                // Only a type check; the value itself is never used, and a non-null value of
                // another type throws ClassCastException.
                value as CartUiModel?
                val errorMessage = presenter.resourceProvider.getString(R.string.data_updated_message)
                val fragment = presenter.view as MultipleSizeSelectionFragment
                // Set before popBackStack() runs, so the fragment already counts the selection as handled.
                fragment.selectionHandled = true
                // A parent that implements Callbacks shows the message; the screen opened on the
                // activity (CartHelper.showMultipleSizeSelector) has none.
                fragment.parentFragmentManager.popBackStack()
                (fragment.parentFragment as? Callbacks)?.onWarning(errorMessage)
                return Unit
            }
            2-> {
                value as CartDetails
                // Same steps as case 1, but with the removal message, and the value must be a
                // non-null CartDetails.
                val errorMessage = presenter.resourceProvider.getString(R.string.data_updated_remove_message)
                val fragment = presenter.view as MultipleSizeSelectionFragment
                fragment.selectionHandled = true
                fragment.parentFragmentManager.popBackStack()
                (fragment.parentFragment as? Callbacks)?.onWarning(errorMessage)
                return Unit
            }
            3-> {
                return presenter.converter.convert(value as CartDetails, null, null)
            }
            else-> {
                // Any index above 3 lands here, so the value must be a Throwable or the cast
                // throws before the error is shown.
                presenter.handleError(value as Throwable)
                (presenter.view as MultipleSizeSelectionFragment).binding.sizeList.isClickable = false
                return Unit
            }
        }

    }

}
