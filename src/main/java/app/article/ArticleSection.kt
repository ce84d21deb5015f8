package app.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.catalog.uimodel.Product
import article.ui.Article
import article.ui.ArticleCarouselUiProperties
import article.ui.CarouselTitleStyle
import kotlinx.collections.immutable.ImmutableList

/**
 * A recommendation carousel of the product page (PdpCarousels): its title over a row of its articles' cards
 * (ArticleScreen's Article). A card's click hands its article and position on.
 */
@Composable
fun ArticleSection(
    title: String,
    items: ImmutableList<*>,
    onArticleClick: (Product, Int?) -> Unit,
    titleStyle: CarouselTitleStyle,
    articleCarouselUiProperties: ArticleCarouselUiProperties,
    modifier: Modifier,
) {
    @Suppress("UNCHECKED_CAST")
    Article(
        title = title,
        articles = items as ImmutableList<Product>,
        onArticleClick = onArticleClick,
        modifier = modifier,
        titleStyle = titleStyle,
        listStyle = articleCarouselUiProperties,
    )
}
