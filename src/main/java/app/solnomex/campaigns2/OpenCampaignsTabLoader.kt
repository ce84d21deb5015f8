/*
 * Builds the open-campaigns block: the discount-compliance lookup runs in parallel with fetching
 * personalized campaigns, and its result becomes the isOmnibus flag passed to the mapper.
 */
package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import app.solnomex.campaigns.CampaignListMapper
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private const val OPEN_CAMPAIGNS_LIMIT = 10

class OpenCampaignsTabLoader(private val tabs: ComponentHolder) {

    suspend fun load(): Any = coroutineScope {
        // Started first so it overlaps the campaign request; it is awaited only when mapping.
        val enableReminders = async { UserDataLoader(tabs).load() }

        val source = tabs.dataSource as SolnoMexDataSourceImpl
        val response = source.getPersonalizedCampaigns(forceFresh = false)

        val mapper = tabs.mapper as CampaignListMapper

        // At most the first ten open campaigns are mapped, and a null list maps as empty.
        mapper.mapCampaigns(
            campaigns = response.openCampaigns.orEmpty().take(OPEN_CAMPAIGNS_LIMIT),
            blockType = SolnoMexBlockType.OPEN_CAMPAIGN,
            isOmnibus = enableReminders.await() as Boolean
        )
    }
}
