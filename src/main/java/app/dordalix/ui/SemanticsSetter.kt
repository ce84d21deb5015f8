package app.dordalix.ui

import app.cart3.CartDetails
import app.campaign.BlockUiModel
import app.campaign.CampaignBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.image.ImageTarget
import app.personaldetails.normalize
import app.semantics.SemanticsScope
import app.semantics.setContentDescription
import app.semantics.setHeading
import app.semantics.setInvisibleToUser
import app.semantics.setLiveRegion
import app.semantics.setRole
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment

/**
 * One callable whose behaviour is picked by type. Each branch casts its argument to a fixed class,
 * so a mismatched argument throws ClassCastException.
 */
class SemanticsSetter(
    val value: String,
    val type: Int,
) : (Any) -> Any {
    /**
     * The result type depends on the branch: Unit for the setters, Boolean for 7, 9 and 17, and
     * String for the else branch.
     */
    override fun invoke(it: Any) =
        when (type) {
            0 -> (it as SemanticsScope).run {
                setContentDescription(value)
                setRole(5)
            }

            1 -> (it as SemanticsScope).setContentDescription(value)
            2 -> {
                (it as ImageTarget).setResult(value)
                // Returns Unit explicitly so this branch does not leak setResult's result.
                Unit
            }

            3 -> (it as SemanticsScope).run {
                setInvisibleToUser()
                setRole(5)
                setContentDescription(value)
            }

            4 -> (it as SemanticsScope).setContentDescription(value)
            5 -> (it as SemanticsScope).setContentDescription(value)
            6 -> (it as SemanticsScope).setContentDescription(value)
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
            10 -> (it as SemanticsScope).setContentDescription(value)
            11 -> (it as SemanticsScope).setContentDescription(value)
            12 -> (it as SemanticsScope).setContentDescription(value)
            13 -> (it as SemanticsScope).setContentDescription(value)
            // Only branches 14 and 15 normalize the text before setting it.
            14 -> (it as SemanticsScope).setContentDescription(normalize(value))
            15 -> (it as SemanticsScope).setContentDescription(normalize(value))
            16 -> (it as SemanticsScope).run {
                setRole(5)
                setContentDescription(value)
            }

            // A null tabIds counts as an empty list, so the result is false.
            17 -> ((it as CampaignResponse).tabIds ?: emptyList()).contains(value)
            18 -> (it as SemanticsScope).setContentDescription(value)
            19 -> (it as SemanticsScope).setContentDescription(value)
            20 -> (it as SemanticsScope).setContentDescription(value)
            21 -> (it as SemanticsScope).run {
                setContentDescription(value)
                setInvisibleToUser()
            }

            22 -> (it as SemanticsScope).run {
                setHeading()
                setContentDescription(value)
                setLiveRegion()
            }

            23 -> (it as SemanticsScope).setContentDescription(value)
            24 -> (it as SemanticsScope).setContentDescription(value)
            25 -> (it as SemanticsScope).setContentDescription(value)
            26 -> (it as SemanticsScope).run {
                setInvisibleToUser()
                setContentDescription(value)
            }

            27 -> (it as SemanticsScope).setContentDescription(value)
            28 -> (it as SemanticsScope).setContentDescription(value)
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
