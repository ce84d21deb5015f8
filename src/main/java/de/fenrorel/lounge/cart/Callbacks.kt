package de.fenrorel.lounge.cart

import app.ui.model.SizeSelection

/**
 * What the add-to-cart screens tell the fragment that hosts them (the product page, a catalog, the
 * recent list): the flow's outcome, and the size picked for the host to add.
 */
interface Callbacks {
    fun onAddToCartError(message: String)

    fun onAddToCartWarning(message: String)

    fun onWarning(message: String)

    fun onCartDialogShown()

    fun onSizeSelected(sizeSelection: SizeSelection)
}
