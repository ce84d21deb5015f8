package app.loyalty.banner

import app.loyalty3.ButtonModel
import kotlinx.parcelize.Parcelize

/** The free-delivery banner's button below the minimum order value: it opens the loyalty programme. */
@Parcelize
data class ExploreLoyaltyButtonModel(
    val text: String
) : ButtonModel {
    override val label: String = text

    override fun toString(): String {
        return "ExploreLoyalty(text=$text)"
    }
}
