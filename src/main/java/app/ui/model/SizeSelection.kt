package app.ui.model

/** A size picked in the add-to-cart flow, handed to the host screen that adds it to the cart. */
data class SizeSelection(
    val simpleSku: String,
    val sizeLabel: String,
    val campaignId: String,
    val configSku: String,
    val quantity: Int,
)
