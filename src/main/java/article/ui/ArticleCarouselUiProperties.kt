/*
 * Holds layout settings for an article carousel: mini-article properties, outer padding, spacing
 * between items, a see-all card flag and an article count.
 */
package article.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.SpacingTokens

data class ArticleCarouselUiProperties(
    val miniArticleUiProperties: MiniArticleUiProperties = MiniArticleUiPropertiesDefaults.create(7, 0L, 0L),
    val horizontalCarouselPadding: Dp = 16.dp,
    val spaceBetweenArticles: Dp = SpacingTokens.medium,
    val seeAllCard: Boolean = false,
    val articlesCount: Int = 0
)
