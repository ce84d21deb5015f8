/*
 * Resolves the stored pdp spec as a boolean by casting the host's controller to
 * BooleanExperimentSpecs; any other controller type throws.
 */
package app.config

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs
import de.fenrorel.lounge.ui.FragmentHost
import de.fenrorel.lounge.abtesting.BrowseCampaignFromPDP

class BrowseCampaignLoader(
    private val testController: FragmentHost,
    private val pdp: BrowseCampaignFromPDP,
) {
    suspend fun load(): Boolean {
        return (testController.controller as BooleanExperimentSpecs).resolve(pdp)
    }
}
