/*
 * Shows order details once the tracking check finishes. Kind 0 takes the Boolean tracking result
 * and works out whether the order's variant is active. Any other kind takes the failure and shows
 * the details with tracking and variant both off. The progress indicator is hidden in either case.
 */
package app.account

import de.fenrorel.lounge.ui.account.OrderDetailsFragment
import app.order.overview.OrderDetailUiModel

class OrderVariantCallback(
    val presenter: OrderOverviewPresenter,
    val orderDetails: OrderDetailUiModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val isTrackingEnabled = obj as Boolean
                val fragment = presenter.requireView() as OrderDetailsFragment
                var isVariantActive = false
                fragment.showProgress(false)
                val view = presenter.requireView()
                val variantState = orderDetails.variant?.variantState
                // Position of the state in the generated when-mapping, -1 when there is no state
                val index = if (variantState == null) -1 else OrderVariantMapping.SwitchMap[variantState.ordinal]
                // A null state leaves the variant inactive. Mapping value 1 is active only when
                // the variant is eligible, values 2 to 4 are never active, and any other value is
                // always active.
                if (index != -1) {
                    if (index != 1) {
                        if (index != 2 && index != 3 && index != 4) {
                            isVariantActive = true
                        }
                    } else {
                        val variant = orderDetails.variant
                        if (variant != null && variant.isEligible) {
                            isVariantActive = true
                        }
                    }
                }
                (view as OrderDetailsFragment).showOrderDetails(orderDetails, isTrackingEnabled, isVariantActive)
            }
            else -> {
                // The cast only checks the type; the error itself is neither shown nor logged.
                obj as Throwable
                (presenter.requireView() as OrderDetailsFragment).showProgress(false)
                (presenter.requireView() as OrderDetailsFragment).showOrderDetails(orderDetails, false, false)
            }
        }
    }
}
