/*
 * Runs one step of the article chain on the (response, flag) pair, chosen by kind. Kind 0 stores
 * the response's simples in the repository's cacheStore and returns Unit. Any other kind builds a
 * stock request from those simples and returns the stock Single mapped by SwitchingLambda.
 */
package app.enummap

import app.catalog.state.SwitchingLambda
import app.rx.RxFunction
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.pdp.data.model.ArticleStockRequestParams

class ArticleSimplesAction(
    private val repository: ArticleRepository,
    private val campaignId: String,
    private val sku: String,
    private val kind: Int
) : Function1<Pair<ArticleResponse, Boolean>, Any> {
    override fun invoke(pair: Pair<ArticleResponse, Boolean>): Any {
        return when (kind) {
            0 -> {
                val response = pair.first
                // The key combines campaign and SKU: campaign "c1" and SKU "s2" give
                // "c1-s2-simples". A null simples list is stored as an empty list.
                repository.cacheStore.put(
                    "$campaignId-$sku-simples",
                    response.simples ?: emptyList<Any>(),
                    ArticleRepository.ARTICLE_SIMPLES_SKUS_KEY
                )
                Unit
            }

            else -> {
                val (articleResponse, isMoreFromSameBrandEnabled) = pair
                val simples = articleResponse.simples ?: emptyList()
                // The request carries the article SKU, every simple's SKU as an array, and the
                // campaign; with no simples the array is empty.
                val request = ArticleStockRequestParams(
                    sku,
                    simples.map { it.sku }.toTypedArray(),
                    campaignId
                )
                repository.stockApi.getStockStatus(request)
                    .onErrorReturn(RxFunction(7))
                    .map(SwitchingLambda(repository, articleResponse, isMoreFromSameBrandEnabled, 3))
            }
        }
    }
}
