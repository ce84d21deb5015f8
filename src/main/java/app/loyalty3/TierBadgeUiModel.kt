/*
 * Non-null tier text and icon exposed as a TierInfo, with a toString that tags it as Member.
 */
package app.loyalty3

data class TierBadgeUiModel(
    val tierText: String,
    val tierIcon: Int,
) : TierInfo {
    override fun toString(): String {
        return "Member(tierText=$tierText, tierIcon=$tierIcon)"
    }
}
