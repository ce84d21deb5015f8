package app.campaign

import kotlinx.collections.immutable.ImmutableList as CampaignList

data class CategoryTabUiModel(
	val id: String,
	val name: String?,
	val stickyElementsSection: CampaignList<*>,
	val topElementsSection: CampaignList<*>,
	val openCampaignsSection: CampaignList<*>,
	val collapsedCampaignsSection: CampaignList<*>,
	val upcomingCampaignsSection: CampaignList<*>,
	val gender: String?,
	val lastUpdated: Long? = null,
	val openCampaignsThreshold: Int,
	val isCampaignVolumesEnabled: Boolean) {

	/**
	 * Built once on first access, in fixed order from sticky to upcoming. It is declared outside
	 * the constructor, so it is left out of data-class equality.
	 */
	val allSections: List<CampaignList<*>> by lazy {
		listOf(
			stickyElementsSection,
			topElementsSection,
			openCampaignsSection,
			collapsedCampaignsSection,
			upcomingCampaignsSection
		)
	}
}
