package carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.catalog.uimodel.Product
import article.ui.Article
import article.ui.ArticleCarouselUiProperties
import article.ui.CarouselTitleStyle
import kotlinx.collections.immutable.ImmutableList

/*
 * The article carousel in the form the search screen calls it (SearchComposables'
 * recommendationCarousel): it hands on to ArticleScreen's Article, the titled row of article
 * cards, with the row's side padding. (Article's cards take the theme's surface colour; the item
 * colours are held for them.)
 */

@Immutable
data class CarouselColors(val backgroundColor: Color)

object CarouselDefaults {
    fun colors(backgroundColor: Color): CarouselColors = CarouselColors(backgroundColor)
}

/** The colours of the carousel's cards and the side padding of its row. */
@Immutable
data class CarouselItemStyle(val colors: CarouselColors, val horizontalPadding: Dp)

/**
 * onArticleImpression gets each article the first time it comes on screen, onScrolled each scroll
 * of the row.
 */
@Composable
fun ArticleCarousel(
    title: String,
    articles: ImmutableList<*>,
    onArticleClick: (Product, Int) -> Unit,
    modifier: Modifier,
    onArticleImpression: (Product) -> Unit,
    onScrolled: () -> Unit,
    onSeeAllClick: () -> Unit,
    titleStyle: CarouselTitleStyle,
    itemStyle: CarouselItemStyle,
) {
    @Suppress("UNCHECKED_CAST")
    val products = articles as ImmutableList<Product>
    Article(
        title = title,
        articles = products,
        onArticleClick = onArticleClick,
        modifier = modifier,
        onItemVisible = { position -> onArticleImpression(products[position]) },
        onScroll = onScrolled,
        onMoreClick = onSeeAllClick,
        titleStyle = titleStyle,
        listStyle = ArticleCarouselUiProperties(horizontalCarouselPadding = itemStyle.horizontalPadding),
    )
}
