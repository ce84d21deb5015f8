/*
 * Fetches filters for the given filter model from the receiver's filter repository. The call runs
 * on the repository's IO dispatcher and returns the model the repository produces.
 */
package app.lounge.actions

import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.withContext

class CrossCampaignFilterLoader(
    private val receiver: CrossCampaignEventReceiver,
    private val filterUiModel: FilterUiModel2
) {
    suspend operator fun invoke(): FilterUiModel2 {
        val filterRepository = receiver.filterRepository
        return withContext(filterRepository.dispatchers.io) {
            filterRepository.fetchFilters(null, filterUiModel)
        }
    }
}
