/*
 * Holds a tab's id and its deferred content; the tab with id "1" is the main tab.
 */
package loyalty.catalog.domain

import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import kotlinx.coroutines.Deferred

class CategoryTab2(
    val tabId: String,
    val content: Deferred<CampaignTabResponse>,
    secondaryContent: Deferred<*>
) {
    val isMainTab: Boolean get() = tabId == "1"
}
