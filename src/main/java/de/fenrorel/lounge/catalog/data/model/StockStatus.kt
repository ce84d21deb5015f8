/*
 * Names three stock states and converts an integer to one of them by ordinal.
 */
package de.fenrorel.lounge.catalog.data.model

@Suppress("unused")
enum class StockStatus {
    AVAILABLE, RESERVED, SOLD_OUT;

    companion object {
        /**
         * 0, 1 and 2 map to AVAILABLE, RESERVED and SOLD_OUT, and any other value, such as 3 or
         * -1, throws IllegalStateException through error().
         */
        fun fromInt(index: Int) = when (index) {
            AVAILABLE.ordinal -> AVAILABLE
            RESERVED.ordinal -> RESERVED
            SOLD_OUT.ordinal -> SOLD_OUT
            else -> error("Invalid stock status!")
        }
    }
}
