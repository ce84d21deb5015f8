package app.reminder

import app.campaign.UpcomingCampaignSolnoMexUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The section with each upcoming campaign's reminder on when its campaign id is among
 * [reminderIds] and off otherwise; other items pass unchanged, in order.
 */
fun applyReminderIds(section: ImmutableList<*>, reminderIds: List<String>): ImmutableList<*> =
    section.map { item ->
        if (item is UpcomingCampaignSolnoMexUiModel) {
            UpcomingCampaignSolnoMexUiModel.withReminderEnabled(item, item.campaign.campaignId in reminderIds)
        } else {
            item
        }
    }.toImmutableList()
