package pricetext

/**
 * Builds the text of a price from its formatted part, its formatted rest and a label.
 */
fun interface PriceTextFactory {
    fun create(part: String, rest: String, text: String, isRange: Boolean): Any?
}
