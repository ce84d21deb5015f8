/*
 * Builds the recommended-articles carousel UI model: it fetches articles for an optional carousel
 * id, then maps them and groups them into the model's articles.
 */
package app.solnomex

import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import factories.GroupFactory
import app.list.ItemMapper
import de.fenrorel.lounge.solnomex.data.SemanticArticlesCarouselApi
import net.openid.appauth.l_2

class ArticleCarouselLoader(
    private val deps: l_2,
    private val carouselId: Int?,
) {
    suspend fun load(): RecommendedArticlesCarouselUiModel {
        // The cast throws unless deps.a is a SemanticArticlesCarouselApi, and a null carouselId is
        // passed to getArticles as it is.
        val response = (deps.a as SemanticArticlesCarouselApi).getArticles(recommendationsCarouselId = carouselId)
        return RecommendedArticlesCarouselUiModel(
            carouselTopicId = response.carouselTopicId,
            title = response.title.orEmpty(),
            articles = GroupFactory.create(
                (deps.c as ItemMapper).fetchList(response.articles, false),
            ),
            totalCount = response.totalCount,
        )
    }
}
