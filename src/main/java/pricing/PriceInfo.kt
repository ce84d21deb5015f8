package pricing

/**
 * A price split into a part and the whole, both in cents; a nonzero mode shows them as a range.
 */
class PriceInfo(val amount: Int, val total: Int, val mode: Int)
