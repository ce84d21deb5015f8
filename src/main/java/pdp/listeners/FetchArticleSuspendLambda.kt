/*
 * Loads recommended articles for a product detail model without blocking the caller. invoke reads
 * the presenter's article repository, switches to that repository's background dispatcher, and
 * runs a RecommendationsLoader built from the model's gender, tab gender, brand code and configSku
 * plus the given source.
 */
package pdp.listeners

import de.fenrorel.lounge.article.domain.model.ArticleSource
import kotlinx.coroutines.withContext
import app.parcel.sizes.PdpUiModel
import app.cart4.RecommendationsLoader

class FetchArticleSuspendLambda(
    private val articleRouter: RecommendedArticlesPresenter,
    private val articleNo: PdpUiModel,
    private val source: ArticleSource
) {
    public suspend operator fun invoke(): Any? {
        val repository = articleRouter.articleRepository
        // The caller suspends until the loader returns, and its result comes back untyped.
        return withContext(repository.dispatchers.background) {
            RecommendationsLoader(
                repository = repository,
                gender = articleNo.gender,
                tabGender = articleNo.tabGender,
                source = source,
                brandCode = articleNo.brandCode,
                articleNo = articleNo.configSku
            ).invoke()
        }
    }
}
