/*
 * Outcome variant holding a recommended size that is unavailable, with an optional sku.
 */
package app.pdp.experiments

data class RecommendedSizeNotAvailable(
    val unavailableRecommendedSize: String,
    val sku: String?
) : ExperimentsBase()
