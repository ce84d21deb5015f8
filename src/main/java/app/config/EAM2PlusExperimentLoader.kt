package app.config

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs
import de.fenrorel.lounge.abtesting.EAM2PlusCustomerExperiment

class EAM2PlusExperimentLoader(
    private val repository: PlusStatusRepository,
) {
    /**
     * Throws ClassCastException unless the test controller implements BooleanExperimentSpecs.
     */
    suspend fun load(): Boolean {
        return (repository.testController as BooleanExperimentSpecs).resolve(EAM2PlusCustomerExperiment)
    }
}
