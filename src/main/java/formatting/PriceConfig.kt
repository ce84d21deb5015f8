package formatting

/**
 * The price settings that the price text builder is given; it reads none of them.
 */
interface PriceConfig
