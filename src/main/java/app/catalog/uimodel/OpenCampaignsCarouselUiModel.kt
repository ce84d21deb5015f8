/*
 * Grid entry pairing a title with campaigns under one fixed id for every instance.
 */
package app.catalog.uimodel

import kotlinx.collections.immutable.ImmutableList

data class OpenCampaignsCarouselUiModel(
    val title: String,
    val campaigns: ImmutableList<*>,
) : GridItem {
    override fun getId() = "no_results_open_campaigns_carousel"
}
