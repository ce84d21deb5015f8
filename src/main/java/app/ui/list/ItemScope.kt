package app.ui.list

/**
 * Marker type of the cart list's rows (CartListItem extends it); it declares no members.
 */
interface ItemScope
