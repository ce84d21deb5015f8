/*
 * Pairs a recent article with its campaign, which is null when none is known.
 */
package de.fenrorel.lounge.recent.ui.adapter

import de.fenrorel.lounge.data.room.campaign.CampaignDataModel
import de.fenrorel.lounge.data.room.recent.RecentArticleDataModel

data class RecentArticleViewModel(
    val article: RecentArticleDataModel,
    val campaign: CampaignDataModel?
)
