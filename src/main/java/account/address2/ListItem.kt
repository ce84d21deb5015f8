package account.address2

import uimodel.IdentifiableUiModel

/**
 * A row of the address overview list: the add-address header or an address.
 */
abstract class ListItem : IdentifiableUiModel
