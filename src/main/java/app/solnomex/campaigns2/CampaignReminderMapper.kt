/*
 * Overlays reminder state from a fixed set of reminder ids onto campaign UI models: mapBlocks
 * rewrites coming-tomorrow carousels inside a mixed block list, and mapTab applies the same ids to
 * a category tab's three campaign sections.
 */
package app.solnomex.campaigns2

import app.campaign.CategoryTabUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.catalog.uimodel.ComingTomorrowCarouselUiModel
import app.reminder.applyReminderIds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class CampaignReminderMapper(
    private val ids: Set<String>,
) {

    /**
     * Keeps list order and passes every block that is not a coming-tomorrow carousel through
     * unchanged; each campaign inside a carousel must be an UpcomingCampaignSolnoMexUiModel, or
     * the cast throws.
     */
    fun mapBlocks(input: ImmutableList<Any>): ImmutableList<Any> =
        input.map { item ->
            when (item) {
                is ComingTomorrowCarouselUiModel -> {
                    ComingTomorrowCarouselUiModel(
                        title = item.title,
                        campaigns = item.campaigns.map { campaign ->
                            campaign as UpcomingCampaignSolnoMexUiModel
                            UpcomingCampaignSolnoMexUiModel.withReminderEnabled(
                                model = campaign,
                                enabled = campaign.campaign.campaignId in ids
                            )
                        }.toImmutableList()
                    )
                }
                else -> item
            }
        }.toImmutableList()

    fun mapTab(categoryTab: CategoryTabUiModel): CategoryTabUiModel {
        // Converted once, so all three sections share one list.
        val reminderIds = ids.toList()
        return categoryTab.copy(
            openCampaignsSection = applyReminderIds(categoryTab.openCampaignsSection, reminderIds),
            collapsedCampaignsSection = applyReminderIds(categoryTab.collapsedCampaignsSection, reminderIds),
            upcomingCampaignsSection = applyReminderIds(categoryTab.upcomingCampaignsSection, reminderIds)
        )
    }
}
