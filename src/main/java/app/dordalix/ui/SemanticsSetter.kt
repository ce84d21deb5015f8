/*
 * Packs several per-element actions into one function object. The type code picks the branch, and
 * the argument is cast to the type that branch expects. Most codes set the content description on
 * a SemanticsScope, and some also set role, heading, live region or invisibility. Code 2 hands the
 * value to an ImageTarget, and code 17 checks whether a CampaignResponse's tab ids contain the
 * value.
 */
package app.dordalix.ui

import app.image.ImageTarget
import app.semantics.SemanticsScope
import app.semantics.setContentDescription
import app.semantics.setHeading
import app.semantics.setInvisibleToUser
import app.semantics.setLiveRegion
import app.semantics.setRole
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse

/**
 * value is the string each branch applies or looks for. Codes with no branch (7, 8, 9, 14 and 15)
 * throw NoWhenBranchMatchedException, and an argument of the wrong type for its code fails the
 * cast with ClassCastException.
 */
class SemanticsSetter(
    val value: String,
    val type: Int,
) : (Any) -> Any {
    /**
     * The result type depends on the branch: Unit for the setters, Boolean for 17 (7, 9 and the
     * String else branch are parked in SemanticsSetterPending).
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
            10 -> (it as SemanticsScope).setContentDescription(value)
            11 -> (it as SemanticsScope).setContentDescription(value)
            12 -> (it as SemanticsScope).setContentDescription(value)
            13 -> (it as SemanticsScope).setContentDescription(value)
            16 -> (it as SemanticsScope).run {
                setRole(5)
                setContentDescription(value)
            }

            // A null tabIds is treated as an empty list, so with tabIds null the result is false
            // for any value.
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
            else -> throw NoWhenBranchMatchedException()
        }
}
