/*
 * Outcome variant holding a recommended size together with its non-null sku.
 */
package app.pdp.experiments

data class Success(
    val recommendedSize: String,
    val sku: String
) : ExperimentsBase()
