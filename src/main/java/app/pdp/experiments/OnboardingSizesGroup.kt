/*
 * Wraps one read-only list of sizes whose element type is left open.
 */
package app.pdp.experiments

import kotlinx.collections.immutable.ImmutableList

data class OnboardingSizesGroup(val sizes: ImmutableList<*>)
