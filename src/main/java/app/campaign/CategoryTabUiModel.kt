/*
 * Content of one category tab, split into five element lists, with a gender, update time, open
 * campaigns threshold and volumes flag.
 */
package app.campaign

import kotlinx.collections.immutable.ImmutableList

data class CategoryTabUiModel(
	val id: String,
	val name: String?,
	val stickyElementsSection: ImmutableList<*>,
	val topElementsSection: ImmutableList<*>,
	val openCampaignsSection: ImmutableList<*>,
	val collapsedCampaignsSection: ImmutableList<*>,
	val upcomingCampaignsSection: ImmutableList<*>,
	val gender: String?,
	val lastUpdated: Long? = null,
	val openCampaignsThreshold: Int,
	val isCampaignVolumesEnabled: Boolean) {

	/**
	 * Built once on first read. The sections are vals, so the list stays current. The order is
	 * fixed: sticky, top, open, collapsed, then upcoming.
	 */
	val allSections: List<ImmutableList<*>> by lazy {
		listOf(
			stickyElementsSection,
			topElementsSection,
			openCampaignsSection,
			collapsedCampaignsSection,
			upcomingCampaignsSection
		)
	}
}
