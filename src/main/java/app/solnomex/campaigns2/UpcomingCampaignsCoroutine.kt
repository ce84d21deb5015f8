/*
 * Builds the upcoming campaign models. It starts the campaign fetch and the compliance fetch
 * together in the caller's scope, maps the upcoming campaigns with the compliance flag, then
 * filters them and limits their number. Campaigns that end within a day of now are dropped, and
 * the feature config value caps the count.
 */
package app.solnomex.campaigns2

import app.campaign.CamParams
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.compose6.ComponentHolder
import app.solnomex.campaigns.CampaignListMapper
import app.solnomex.DeferredFeatureConfig
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.time.Duration.Companion.days

class UpcomingCampaignsCoroutine(private val container: ComponentHolder) {
    suspend fun invoke(scope: CoroutineScope): ImmutableList<UpcomingCampaignSolnoMexUiModel> {
        val deferredData = scope.async {
            DataSourceFetchCoroutine(container).invoke()
        }
        // Both async calls start before either await, so the two fetches run concurrently.
        val deferredEligible = scope.async {
            FeedFetchCoroutine(container).invoke()
        }
        val mapper = container.mapper as CampaignListMapper // app.solnomex.campaigns.CampaignListMapper
        val data = deferredData.await() as CampaignTabResponse
        // A missing upcoming list is treated as empty, which yields an empty result.
        val upcoming = data.upcomingCampaigns ?: emptyList()
        val listType = SolnoMexBlockType.UPCOMING_CAMPAIGN
        val eligible = deferredEligible.await() as Boolean
        val campaignList = mapper.mapCampaigns(upcoming, listType, eligible)
        val helper = CamParams
        val items = mutableListOf<UpcomingCampaignSolnoMexUiModel>()
        for (campaign in campaignList) {
            val item = UpcomingCampaignSolnoMexUiModel(campaign, helper)
            items.add(item)
        }
        val config = container.config as DeferredFeatureConfig
        val now = System.currentTimeMillis()
        val future = now + 1.days.inWholeMilliseconds
        val seen = LinkedHashSet<Any>()
        val filtered = items.asSequence().filter { item ->
            val end = item.campaign.campaignEndTimeInMillis
            // Campaigns with no end time always pass. For example, with now=0, future is
            // 86,400,000, so an end at 86,399,999 is dropped.
            val ok = if (end != null) end >= future else true
            ok
        }
        // Earliest end time among the remaining campaigns, missing ones count as Long.MAX_VALUE
        val earliestEnd = filtered.minOfOrNull { it.campaign.campaignEndTimeInMillis ?: Long.MAX_VALUE } ?: Long.MAX_VALUE
        // A limit of 0 yields an empty list, and take throws on a negative limit.
        val limit = (config.featureConfig.value as Number).toInt()
        // The sequence is lazy, so the first filter runs again here. Only items ending exactly at
        // earliestEnd pass, and seen drops repeated campaigns. For example, ends 5, 5 and 9 keep
        // the two at 5 if the campaigns differ, and then take caps the count.
        return filtered
            .filter { item ->
                (item.campaign.campaignEndTimeInMillis ?: Long.MAX_VALUE) == earliestEnd && seen.add(item.campaign)
            }
            .take(limit)
            .toPersistentList()
    }
}
