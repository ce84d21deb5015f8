/*
 * Immutable pair of a name and a boolean value, with data-class equality.
 */
package keeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
