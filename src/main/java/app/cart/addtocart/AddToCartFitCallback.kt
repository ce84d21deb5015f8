/*
 * Handles the loaded product model and cart updates, using the flag captured when the callback was
 * built. Case 0 stores the model's measure attributes in params and then builds the size list.
 * With the flag off it goes straight to the fragment's multi-size selection. With the flag on it
 * shows the multi-size conflict, or, when an item onboarding key is set, first checks on the io
 * dispatcher whether onboarding can be shown. The other cases pass the cart details and the flag
 * to handleCartUpdate.
 */
package app.cart.addtocart

import app.cart3.CartDetails
import app.parcel.sizes.PdpUiModel
import app.textfield.TextFieldKeyDispatcher
import com.bumptech.glide.d_2
import de.fenrorel.lounge.cart.ui.AddToCartFragment

// Callbacks of the add-to-cart presenter that also need the size bracketing flag, selected by caseId.
class AddToCartFitCallback(
    private val viewModel: AddToCartPresenter,
    private val dordaLixEnabled: Boolean,
    private val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val it = p1 as PdpUiModel
                val measureDescriptionElements = it.pdpMeasureUiModel?.description?.attributes
                // params must be replaced first, because the next line reads the attributes back
                // from viewModel.params. The attributes are null when any link of the measure
                // chain is null.
                viewModel.params = viewModel.params.copy(measureDescriptionElements = measureDescriptionElements)
                val sizeList = viewModel.getSizeListOrDefault(viewModel.params.measureDescriptionElements)

                // With the flag off, no fit info is computed.
                if (!dordaLixEnabled) {
                    val view = viewModel.requireView()
                    val params = viewModel.params
                    val articleDetails = params.selectedSize
                    (view as AddToCartFragment).onMultiSizeSelected(
                        articleDetails,
                        params.simpleSku
                    )
                } else {
                    if (viewModel.params.itemOnboardingKey == null) {
                        val fitInfo = viewModel.getFitInfo()
                        val fitInfoCase = viewModel.getMultiSizeFitInfoCase()
                        viewModel.showMultiSizeConflict(fitInfo, fitInfoCase, sizeList)
                    } else {
                        val fitInfoCase = viewModel.getMultiSizeFitInfoCase()
                        val dispatchers = viewModel.dispatchers
                        // fitInfoCase is taken before the check and passed with sizeList to
                        // TextFieldKeyDispatcher case 22. A failure goes to AddToCartCallback case
                        // 5, which logs it and closes the screen.
                        viewModel.subscribeSingle(
                            d_2.q(dispatchers.io) { viewModel.canToShowItemOnboarding() },
                            { canShow -> TextFieldKeyDispatcher(viewModel, fitInfoCase, sizeList, 22)(canShow) },
                            { error -> AddToCartCallback(viewModel, 5)(error) }
                        )
                    }
                }
                return Unit
            }

            1 -> {
                viewModel.handleCartUpdate(p1 as CartDetails, dordaLixEnabled)
                return Unit
            }

            else -> {
                // Any caseId other than 0 and 1 acts the same as case 1.
                viewModel.handleCartUpdate(p1 as CartDetails, dordaLixEnabled)
                return Unit
            }
        }
    }
}
