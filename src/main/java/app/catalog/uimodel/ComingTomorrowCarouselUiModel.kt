/*
 * Titled campaign grid entry whose id is fixed, so every instance shares it.
 */
package app.catalog.uimodel

import kotlinx.collections.immutable.ImmutableList

data class ComingTomorrowCarouselUiModel(
    val title: String,
    val campaigns: ImmutableList<*>,
) : GridItem {
    override fun getId() = "no_results_coming_tomorrow_carousel"
}
