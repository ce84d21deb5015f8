package carousel

import androidx.compose.runtime.Composable
import app.catalog.uimodel.Product
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import article.ui.Article
import article.ui.ArticleCarouselUiProperties
import de.fenrorel.lounge.article.domain.model.ArticleSource
import kotlinx.collections.immutable.ImmutableList

/**
 * The product page's similar-articles row: the carousel's title and article cards (ArticleScreen's Article). A card's click
 * opens its article as a similar-article recommendation; each card that comes on screen is reported with its position.
 */
@Composable
fun ArticlesCarousel(
    uiProperties: ArticleCarouselUiProperties,
    pdpArticles: RecommendedArticlesCarouselUiModel,
    onArticleClick: (String, ArticleSource) -> Unit,
    onArticlesVisible: (Map<String, Int>) -> Unit,
    onEnergyLabelClick: (String) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val articles = pdpArticles.articles as ImmutableList<Product>
    Article(
        title = pdpArticles.title,
        articles = articles,
        onArticleClick = { article, _ -> onArticleClick(article.sku, ArticleSource.PDP_SIMILAR_ARTICLE_RECO) },
        onItemVisible = { position -> onArticlesVisible(mapOf(articles[position].sku to position)) },
        listStyle = uiProperties,
    )
}
