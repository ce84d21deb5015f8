package sizeselection

/**
 * What the multiple-size selection screen opens with (CartHelper.showMultipleSizeSelector): the
 * article, the quantity, the extra simple SKU, the campaign and where the request came from.
 */
data class SizeSelectionRequest(
    val configSku: String?,
    val quantity: Int,
    val additionalSimpleSku: String?,
    val campaignIdentifier: String?,
    val origin: String?,
)
