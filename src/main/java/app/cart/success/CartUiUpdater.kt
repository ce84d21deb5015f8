/*
 * Writes presenter results into the cart success dialog. Each call casts its argument to the type
 * its action expects, then reaches the fragment through the presenter's requireView.
 */
package app.cart.success

import de.fenrorel.lounge.R
import app.ui.model.AddToCartSuccessMessage
import app.ui.model.RemainingFormattedTimeUiModel

// action 0 shows the success message, any other value shows the remaining cart time
class CartUiUpdater : (Any?) -> Unit {
    private val presenter: FragmentDependencies
    private val action: Int

    override fun invoke(it: Any?) {
        when (action){
            0 -> {
                // If the argument has the wrong type for the action, this throws
                // ClassCastException.
                val text: AddToCartSuccessMessage = it as AddToCartSuccessMessage
                // Marked each time a message arrives, before the text is shown.
                presenter.cartStorage.markCartFirstAddSeen()
                with(presenter.requireView() as CartSuccessDialogFragment) {
                    binding.titleTextView.text = text.title
                    binding.messageTextView.text = text.message
                }
            }
            else -> {
                val text = it as RemainingFormattedTimeUiModel
                    // When the countdown reaches zero, the dialog closes instead of updating the
                    // text. If there is no dialog, nothing happens.
                    if (text.isZero) {
                        val dialog =
                            (presenter.requireView() as CartSuccessDialogFragment).dialog
                        dialog?.dismiss()
                    } else {
                        // Screen readers get the template filled with the spoken description if
                        // one exists. For example, a null description makes contentDescription
                        // equal to formattedDate.
                        val accessibilityText =
                            if (text.formattedDateContentDescription != null) {
                                String.format(
                                    presenter.resourceProvider.getString(R.string.label_cart_success_sheet_accessibility),
                                    text.formattedDateContentDescription
                                )
                            } else {
                                text.formattedDate
                            }
                        with(presenter.requireView() as CartSuccessDialogFragment) {
                            binding.remainingTimeTextView.text = text.formattedDate
                            binding.remainingTimeTextView.contentDescription = accessibilityText
                        }
                    }
            }
        }
    }

    constructor(
        presenter: FragmentDependencies,
        action: Int
    ) {
        this.presenter = presenter
        this.action = action
    }

}
