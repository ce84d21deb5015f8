/*
 * An immutable description of a free-delivery bottom sheet: a tier header, texts, an optional
 * graphic and up to two buttons. Only header, title, description and positiveButton have no
 * defaults.
 */
package app.loyalty3

import de.fenrorel.lounge.loyalty.ui.model.LoyaltyFreeDeliveryBottomSheetUiModel.ButtonType

/**
 * If graphicResource is omitted it falls back to a fixed drawable id, while passing null
 * explicitly leaves no graphic id.
 */
data class FreeDeliveryBottomSheetUiModel(
    val header: TierInfo,
    val title: String,
    val description: String,
    val descriptionLinkFragment: String? = null,
    // Drawable resource id
    val graphicResource: Int? = 2131231035,
    val graphicContentDescription: String? = null,
    val positiveButton: ButtonType?,
    val negativeButton: ButtonType? = null,
) {
    override fun toString(): String {
        return "LoyaltyFreeDeliveryBottomSheetUiModel(header=$header, title=$title, description=$description, " +
            "descriptionLinkFragment=$descriptionLinkFragment, graphicResource=$graphicResource, " +
            "graphicContentDescription=$graphicContentDescription, positiveButton=$positiveButton, " +
            "negativeButton=$negativeButton)"
    }
}
