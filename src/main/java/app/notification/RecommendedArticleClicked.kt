/*
 * Records an article with its position, its block type and a carousel topic id that may be null,
 * as a NotificationEventMarker value; equality compares all four fields.
 */
package app.notification

import app.catalog.uimodel.CatalogArticleUiModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class RecommendedArticleClicked(
        val carouselTopicId: String?,
        val position: Int,
        val article: CatalogArticleUiModel,
        val type: SolnoMexBlockType
) : NotificationEventMarker
