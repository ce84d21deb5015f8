/*
 * Loads a product-page article by zipping a cached detail request with the more-from-same-brand
 * experiment value, then passing that pair down an Rx chain. On success the pair's simples are
 * first stored in cacheStore, then turned into a stock request whose Single is flattened, passed
 * through SwitchLambda, and any error is routed to DispatchingFunction. getArticle awaits the same
 * Single from a coroutine.
 */
package app.enummap

import abtesting.assignment.AbTestController
import app.cache.Cacheable
import app.cache.LruCachingPolicy
import app.cache.SourceCache
import dispatchers.DispatcherProvider
import app.dispatch3.DispatchingFunction
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.util.JsonConverter as JsonParser
import de.fenrorel.lounge.article.data.ArticleDetailApi
import de.fenrorel.lounge.authentication.data.SwitchLambda
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.pdp.data.StockApi
import io.reactivex.Single
import de.fenrorel.lounge.article.domain.model.ArticleSource
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class ArticleRepository internal constructor(
    val environment: JsonParser,
    val articleDetailApi: ArticleDetailApi,
    val articleDataSource: ArticleMapper,
    val cache: SourceCache,
    internal val stockApi: StockApi,
    val cacheStore: Cacheable,
    val testController: AbTestController,
    val featureService: FeatureConfigService,
    val dispatcher: DispatcherProvider
) {
    companion object {
        /**
         * Cache policy under which ArticleSimplesAction kind 0 stores each simples list in
         * cacheStore.
         */
        val ARTICLE_SIMPLES_SKUS_KEY = LruCachingPolicy("ARTICLE_SIMPLES_SKUS", 10)
    }

    /**
     * ArticleSimplesAction returns Any, so its result and the others are cast to Single<Article>;
     * the casts are unchecked, so the element type is only checked where the Article is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadArticle(
        campaignId: String,
        sku: String,
        categoryId: String?,
        gender: String?,
    ): Single<Article> {
        // Read eagerly when loadArticle is called, not when the returned Single is subscribed.
        val devGpsrMockEnabled = featureService.loadFeatureConfig(CatalogConfig).devGpsrMockEnabled
        val fetchedArticleSingle = articleDetailApi.fetchArticleDetail(campaignId, sku, categoryId, gender, devGpsrMockEnabled)
        // zip emits only after both sources succeed and fails if either fails. The experiment
        // value is resolved on the IO dispatcher. doOnSuccess runs kind 0 before the flatMap runs
        // kind 1 on the same pair.
        return Single.zip(
            cache.getOrCreateSource(sku, fetchedArticleSingle, cache.pending),
            rxSingle(dispatcher.ioDispatcher) { FetchMoreFromSameBrandExperiment(this@ArticleRepository)() },
            ArticlePairFactory::invoke
        )
            .doOnSuccess { ArticleSimplesAction(this, campaignId, sku, 0)(it) }
            .flatMap { ArticleSimplesAction(this, campaignId, sku, 1)(it) as Single<Article> }
            .flatMap { SwitchLambda(this, 9, sku)(it) as Single<Article> }
            .onErrorResumeNext { error: Throwable -> DispatchingFunction(29, this)(error) as Single<Article> }
    }

    /** The product page's article, loaded as loadArticle does; the options and the source decide nothing here. */
    suspend fun getArticle(campaignId: String, sku: String, options: String, source: ArticleSource): Article =
        loadArticle(campaignId, sku, null, null).await()
}
