/*
 * Pairs the bottom-sheet model with an optional LoyaltyEvent, which is null when there is no
 * event.
 */
package app.loyalty3

data class FreeDeliveryBottomSheetUiState(
    val uiModel: FreeDeliveryBottomSheetUiModel,
    val event: LoyaltyEvent?,
) {
    override fun toString(): String {
        return "LoyaltyFreeDeliveryBottomSheetUiState(uiModel=$uiModel, event=$event)"
    }
}
