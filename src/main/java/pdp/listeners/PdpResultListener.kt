/*
 * Passes fragment results back to the product page's presenter, and the constructor mode chooses
 * how. Mode 1 starts reference-item onboarding, mode 2 handles how onboarding ended and then
 * reloads the model, and any other mode reports a successful opt-in.
 */
package pdp.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource

class PdpResultListener(
    private val fragment: PdpFragment,
    private val mode: Int
) : FragmentResultListener {

    // mode selects which fragment result this listener handles
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            1 -> {
                fragment.presenter.showReferenceItemOnboarding(
                    referenceSku = result.getString("ONBOARDING_KEY"),
                    referenceItemSource = when {
                        // Bundle.getBoolean returns false for a missing key, so a result without
                        // this flag falls back to SIZE_PICKER.
                        result.getBoolean("ADD_TO_CART_AFTER_KEY") -> ReferenceItemSource.SIZE_PICKER_FROM_ADD_TO_CART
                        else -> ReferenceItemSource.SIZE_PICKER
                    },
                )
            }
            2 -> {
                val presenter = fragment.presenter

                // A size in the result shows the size alert and skips the source checks. A source
                // matching none of the three branches does nothing here.
                val onboardingSizeKey = result.getString("onboarding_item_size_key")
                if (onboardingSizeKey != null) {
                    // The presenter's view is cast back to PdpFragment, so any other view type
                    // throws ClassCastException.
                    val view = presenter.view as PdpFragment
                    view.analyticsTracker.showSizeAlert(
                        context = view.requireContext(),
                        size = onboardingSizeKey,
                    )
                    view.animateContentAlpha(false)
                } else if (presenter.viewState.referenceItemSource == ReferenceItemSource.SIZE_PICKER) {
                    // The boolean passed to showSizeSelection is true only for the add-to-cart
                    // source.
                    (presenter.view as PdpFragment).showSizeSelection(presenter.params, false)
                } else if (presenter.viewState.referenceItemSource == ReferenceItemSource.SIZE_PICKER_FROM_ADD_TO_CART) {
                    (presenter.view as PdpFragment).showSizeSelection(presenter.params, true)
                } else if (presenter.viewState.referenceItemSource == ReferenceItemSource.PDP) {
                    (presenter.view as PdpFragment).animateContentAlpha(false)
                }

                // This runs after every branch, including when no source matched, so the page
                // reloads however onboarding ended.
                presenter.loadModel()
            }
            else -> {
                val presenter = fragment.presenter

                // A missing key reads as false, so only an explicit success calls onOptInSuccess.
                if (result.getBoolean("is_opt_in_success_key")) {
                    presenter.onOptInSuccess()
                }
            }
        }
    }
}
