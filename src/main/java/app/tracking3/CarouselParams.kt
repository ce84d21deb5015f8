/*
 * Groups the recommendation carousel type, its screen and optional tab and topic ids into one
 * value.
 */
package app.tracking3

import de.fenrorel.lounge.solnomex.tracking.RecommendedArticlesCarouselTracker.RecommendationCarouselType
import de.fenrorel.lounge.tracking.ga.ScreenNames

data class CarouselParams(
    val type: RecommendationCarouselType,
    val screenName: ScreenNames,
    val tabId: String?,
    val carouselTopicId: String?
)
