/*
 * A one-argument callback whose type code decides how the untyped value is cast and used. Type 0
 * takes a flag, type 1 a recommended campaign opened as an internal link, type 2 a cart status for
 * the cart button, and any other type an energy label info passed to the fragment. A value of
 * another type makes the cast throw ClassCastException.
 */
package pdp.listeners

import app.lounge.support.RecommendedCampaignUiModel
import app.catalog.uimodel.EnergyLabelInfoUiModel
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.pdp.ui.PdpFragment
import app.parcel.sizes.CartStatusUiModel

internal class PdpFragmentActions(
    private val type: Int,
    private val context: PdpFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val canShow = value as Boolean
                if (canShow) {
                    val presenter = context.presenter
                    presenter.sizeSelector?.invoke()
                    // Clearing after the call means a pending size selector runs at most once; a
                    // false flag leaves it pending.
                    presenter.sizeSelector = null
                }
            }
            1 -> {
                val model = value as RecommendedCampaignUiModel
                val linkNavigator = context.linkNavigator
                val activity = context.requireActivity()
                // The link is built from the domain source link with the path
                // campaigns/<campaignId>.
                val uri = context.linkService
                    .createDomainSourceLink(Source.Internal)
                    .uriBuilder()
                    .appendPath("campaigns")
                    .appendPath(model.campaignId)
                    .build()
                linkNavigator.openLink(activity, uri, true, false)
            }
            2 -> {
                val status = value as CartStatusUiModel
                context.binding.cartButton.setCartStatus(status)
            }
            else -> {
                context.onRecommendationClicked(value as EnergyLabelInfoUiModel)
            }
        }
    }
}
