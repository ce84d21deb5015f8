package app.dordalix.ui

import app.cart3.CartDetails
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.personaldetails.normalize
import app.semantics.SemanticsScope
import app.semantics.setContentDescription
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment

// Kinds of SemanticsSetter that nothing in the sources constructs (only 2, 23 and 26 are built:
// ScreenContentLambda's icon semantics and image target), and its else branch (a String argument).
// Their branches name members that exist nowhere (CampaignBlockUiModel.campaign,
// AbstractCategoryTabFragment.selectItem, CartDetails.groups, normalize, cj.p_2); they return to
// SemanticsSetter once a caller builds their kind. Out of the build.
class SemanticsSetterPending(
    val value: String,
    val type: Int,
) : (Any) -> Any {
    override fun invoke(it: Any) =
        when (type) {
            7 -> {
                val block = it as BlockUiModel
                // && binds tighter than ||, so this is true for either a campaign block with a
                // matching campaign id or an upcoming block with a matching id.
                block is CampaignBlockUiModel && block.campaign.id == value ||
                    block is UpcomingCampaignSolnoMexUiModel && block.id == value
            }

            8 -> {
                (it as AbstractCategoryTabFragment).selectItem(value)
                Unit
            }

            // true when more than one cart item carries this id
            9 -> (it as CartDetails).groups.map { group -> group.items }.flatten().count { item -> item.sku == value } > 1
            // Only branches 14 and 15 normalize the text before setting it.
            14 -> (it as SemanticsScope).setContentDescription(normalize(value))
            15 -> (it as SemanticsScope).setContentDescription(normalize(value))
            else -> {
                // Any type not listed above, including negative values, lands here and needs a
                // String argument.
                val str = it as String
                if (cj.p_2.m0(str)) {
                    // The longer string wins, and a tie keeps str. For example, value "abcd" and
                    // str "ab" give "abcd".
                    value.takeIf { s -> s.length > str.length } ?: str
                } else {
                    androidx.compose.runtime.d0_2.i(value, str)
                }
            }
        }
}
