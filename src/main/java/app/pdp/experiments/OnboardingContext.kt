/*
 * Groups brand and size lists of unchecked element type with a size class key.
 */
package app.pdp.experiments

import kotlinx.collections.immutable.ImmutableList

data class OnboardingContext(
    val brands: ImmutableList<*>,
    val sizes: ImmutableList<*>,
    val sizeClassKey: String
)
