package app.config

import app.experiments.BooleanExperimentSpecs
import app.account.FragmentHost
import de.fenrorel.lounge.abtesting.BrowseCampaignFromPDP

class BrowseCampaignLoader(
    private val testController: FragmentHost,
    private val pdp: BrowseCampaignFromPDP,
) {
    /**
     * Throws ClassCastException unless the host's controller implements BooleanExperimentSpecs.
     */
    suspend fun load(): Boolean {
        return (testController.controller as BooleanExperimentSpecs).resolve(pdp)
    }
}
