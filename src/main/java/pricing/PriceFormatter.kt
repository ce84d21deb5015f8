package pricing

/** The price formatter that the plus pages are handed; they call none of its members. */
class PriceFormatter
