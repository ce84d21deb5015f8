/*
 * Groups a list of campaign blocks with a lastUpdated Long value.
 */
package de.fenrorel.lounge.solnomex.ui.model

data class CampaignBlockListViewModel(
    val blockList: List<CampaignBlockViewModel>,
    val lastUpdated: Long
)
