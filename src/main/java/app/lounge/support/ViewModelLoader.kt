/*
 * Sets the view model's state to loading, then to whatever loadCampaigns returns for the
 * prerequisites.
 */
package app.lounge.support

import de.fenrorel.lounge.pdp.ui.reco.campaigns.PdpRecoCampaignsViewModel

class ViewModelLoader(
    private val model: PdpRecoCampaignsViewModel,
    private val prerequisites: ViewModelPrerequisites
) {
    suspend fun load() {
        model.state.value = LoadingState
        model.state.value = model.loadCampaigns(prerequisites)
    }
}
