/*
 * Returns the injected experiment's value straight from the flag dependencies' A/B test
 * controller, without consulting any feature config first.
 */
package app.cart4

import de.fenrorel.lounge.abtesting.FastDeliveryFlagRemovalExperiment

/** Resolves the fast delivery flag removal experiment. */
internal class FastDeliveryFlagLoader(
    private val flagStore: CartFlagsDependencies,
    private val experiment: FastDeliveryFlagRemovalExperiment,
) {
    suspend fun load(): Boolean {
        return flagStore.abTestController.resolveValue(experiment)
    }
}
