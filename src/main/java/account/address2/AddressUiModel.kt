/*
 * Adapts address details and preformatted text into a list item, deriving its id, view type and
 * default flags.
 */
package account.address2

import de.fenrorel.lounge.ui.account.model.AddressBlockType

data class AddressUiModel(
    val addressDetails: AddressDetailsUiModel,
    val formattedAddress: String,
    val formattedName: String
) : ListItem() {
    override val id: Long
        get() = addressDetails.id?.toLong() ?: 0
    override val type: Int = AddressBlockType.TYPE_ADDRESS_ITEM_VIEW.ordinal
    val isDefaultBillingAddress = addressDetails.isDefaultBillingAddress
    val isDefaultDeliveryAddress = addressDetails.isDefaultDeliveryAddress
}
