/*
 * Resolves the EAM2 plus-customer experiment to a boolean using the repository's test controller.
 */
package app.config

import de.fenrorel.lounge.abtesting.EAM2PlusCustomerExperiment

class EAM2PlusExperimentLoader(
    private val repository: PlusStatusRepository,
) {
    suspend fun load(): Boolean {
        return repository.testController.resolveValue(EAM2PlusCustomerExperiment)
    }
}
