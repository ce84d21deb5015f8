package account.address2

import de.fenrorel.lounge.ui.account.model.AddressBlockType

/**
 * The add-address row at the top of the address overview.
 */
object AddressHeader : ListItem() {
    override val id: Long = -1

    override val type: Int = AddressBlockType.TYPE_ADDRESS_ITEM_ADD.ordinal
}
