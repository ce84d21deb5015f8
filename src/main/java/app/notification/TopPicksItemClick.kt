/*
 * Pairs a CarouselArticleUiModel with its position as a NotificationCallback value, compared by
 * both fields.
 */
package app.notification

import app.campaign.CarouselArticleUiModel

data class TopPicksItemClick(
        val position: Int,
        val model: CarouselArticleUiModel
) : NotificationCallback
