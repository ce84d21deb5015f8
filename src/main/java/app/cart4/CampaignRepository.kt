/*
 * Gathers the remote calls behind a product page and turns their responses into domain values.
 * loadArticle hands the repository itself to CampaignScreenLoader, which runs the calls
 * concurrently and reaches back into the APIs, mappers, flag store and helpers held here.
 * awaitCampaignOrFallback tells that loader, from the campaign response, whether a second load is
 * needed. The remaining suspend methods await the Rx results of recommendation calls.
 */
package app.cart4

import app.catalog.CampaignRepository as CatalogApi
import dates.DateParser
import app.enummap.Article
import de.fenrorel.lounge.article.data.model.ArticleResponse
import app.enummap.ArticleRepository as CampaignApi
import app.solnomex.campaigns.CampaignDataMapper as CampaignMapper
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.catalog.data.model.Categories
import de.fenrorel.lounge.catalog.domain.CampaignNotFoundDomainException
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.filters.data.CategoryFilterResponse
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.data.model.SizeAdviceResponse
import de.fenrorel.lounge.pdp.data.model.RecoCampaignsResponse
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.pdp.experiments.ProductDetails
import de.fenrorel.lounge.article.domain.model.ArticleSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import java.util.Locale

class CampaignRepository(
    val campaignApi: CampaignApi,
    val recommendationApi: RecommendationApi,
    val catalogApi: CatalogApi,
    val filterApi: FilterApi,
    converter: FilterUiModelToQueryMapConverter,
    val campaignMapper: CampaignMapper,
    val sizeAdviceMapper: SizeAdviceMapper,
    val watchdog: Watchdog,
    val dateParser: DateParser,
    val flagStore: CartFlagsDependencies,
    val featureService: FeatureConfigService,
) {
    /** The product page's details of the article in the campaign, as CampaignScreenLoader builds them. */
    suspend fun loadArticle(sku: String, fetchAllowed: Boolean, campaignId: String, options: String, source: ArticleSource): ProductDetails =
        coroutineScope { with(CampaignScreenLoader(this@CampaignRepository, sku, fetchAllowed, campaignId, options, source)) { load() } }

    /**
     * Awaits the campaign response only to learn whether it exists, and discards its value. On
     * success the given locale comes back unchanged, which CampaignScreenLoader reads as needing
     * no retry. On CampaignNotFoundDomainException the article is awaited and its campaign id is
     * returned instead: locale "C1" with a missing campaign and an article in "C2" gives "C2". Any
     * other exception propagates to the caller.
     */
    suspend fun awaitCampaignOrFallback(
        locale: String,
        campaignDeferred: Deferred<Article>,
        articleDeferred: Deferred<CampaignResponse>,
    ): String {
        return try {
            articleDeferred.await()
            locale
        } catch (e: CampaignNotFoundDomainException) {
            campaignDeferred.await().campaignId
        }
    }

    /**
     * Converts recursively, so the whole subtree is mapped; a null subcategory list stays null
     * rather than becoming empty.
     */
    fun CategoryFilterResponse.toCategories(): Categories = Categories(
        id.toString(),
        name,
        subCategories?.map { it.toCategories() },
    )

    suspend fun loadFilterMapSuspend(locale: String, sku: String): List<Article> {
        // The root locale keeps the upper-casing independent of the device language.
        val upperSku = sku.uppercase(Locale.ROOT)
        // The mock flag from the catalog config is passed through as the recommendation call's
        // third argument.
        val boolean = featureService.loadFeatureConfig(CatalogConfig).devGpsrMockEnabled
        // No gender is known here; an empty one asks for all (the query map takes no null).
        return (recommendationApi.getRecommendations(upperSku, "", boolean).await() as List<ArticleResponse>)
            .map { campaignApi.articleDataSource.toArticle(it, emptyList(), false) }
    }

    suspend fun updateSourceFilterSuspend(locale: String, sku: String): Any =
        recommendationApi.getPersonalizedCampaigns(locale, sku).await()

    /** The open campaigns similar to the campaign, filtered by the brand code (the reco campaigns call). */
    suspend fun fetchRecommendations(campaignId: String, consumerId: String): RecoCampaignsResponse =
        recommendationApi.getPersonalizedCampaigns(campaignId, consumerId).await() as RecoCampaignsResponse

    suspend fun fetchSizeAdvice(locale: String): SizeAdviceResponse? {
        // Any failure of the call or of its await becomes null, so missing size advice does not
        // fail the page load.
        return kotlin.runCatching {
            recommendationApi.getSizeAdvice(locale).await()
        }.getOrNull()
    }
}
