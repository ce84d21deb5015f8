/*
 * Resolves the EAM2 eligible-customer experiment to a boolean through the repository's shared test
 * controller.
 */
package app.config

import de.fenrorel.lounge.abtesting.EAM2EligibleCustomerExperiment

class EAM2EligibleExperimentLoader(
    private val repository: PlusStatusRepository,
) {
    suspend fun load(): Boolean {
        return repository.testController.resolveValue(EAM2EligibleCustomerExperiment)
    }
}
