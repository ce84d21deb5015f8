/*
 * Assembles one product page's details from several concurrent requests started as children of the
 * caller's scope. load first fetches and maps the size advice. It then starts the article,
 * campaign, category, recommendation and experiment requests and checks whether the campaign
 * exists. If the campaign is missing, load reruns itself once with the article's campaign id.
 * Otherwise the results are merged into ProductDetails, with null or false standing in for missing
 * parts.
 */
package app.cart4

import android.net.Uri
import app.delivery.ArticleCategoriesDetailsDomainModel
import app.pdp.experiments.ProductDetails
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.config.AntiWasteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await

internal class CampaignScreenLoader(
    private val repository: CampaignRepository,
    private val campaignId: String,
    private val fetchAllowed: Boolean,
    private val locale: String,
    private val brandSlug: String,
    private val source: ArticleSource,
) {
    suspend fun CoroutineScope.load(): ProductDetails {
        // This is fetched first because the experiments request below needs the mapped advice; a
        // null result still goes to the mapper.
        val sizeAdvice = repository.fetchSizeAdvice(campaignId)
        val sizeAdvice2 = SizeAdviceMapper.mapSizeAdvice(sizeAdvice)

        val campaignDeferred = async {
            repository.campaignApi.getArticle(locale, campaignId, brandSlug, source)
        }
        // The campaign request runs under a supervisor child of this scope. Its failure, such as a
        // not-found exception, therefore stays in the deferred for awaitCampaignOrFallback to
        // catch, instead of cancelling the sibling requests.
        val articleJob = SupervisorJob(this.coroutineContext[Job])
        val articleDeferred = async(articleJob) { repository.catalogApi.getCampaign(locale, false).await() }
        // Completing the supervisor lets it finish as soon as its one child does. Left active, it
        // would keep the enclosing scope waiting.
        articleJob.complete()
        val filterMapDeferred = async {
            // toCategories is a member extension of the repository, hence the with block.
            repository.filterApi.getCategories(locale).map { with(repository) { it.toCategories() } }
        }
        val categoriesDeferred = async { repository.loadFilterMapSuspend(locale, campaignId) }
        val pdpExperimentsDeferred = async { repository.flagStore.loadExperiments(sizeAdvice2) }

        // With fetchAllowed false the existence check is skipped, so a missing campaign instead
        // fails the await below.
        val articleId = if (!fetchAllowed) {
            locale
        } else {
            repository.awaitCampaignOrFallback(locale, campaignDeferred, articleDeferred)
        }
        // The campaign was not found: load again with the campaign id of the article.
        if (articleId != locale) {
            // The rerun passes fetchAllowed false, so it happens at most once, and it replaces
            // only the locale.
            return coroutineScope {
                with(CampaignScreenLoader(repository, campaignId, false, articleId, brandSlug, source)) {
                    this@coroutineScope.load()
                }
            }
        }

        val raw = campaignDeferred.await()
        val campaignResponse = articleDeferred.await()
        val campaignCategories = filterMapDeferred.await()
        val colorVariants = categoriesDeferred.await()
        val experiments = pdpExperimentsDeferred.await()

        val campaignId2 = campaignResponse.campaignId
            ?: throw IllegalStateException("Campaign without id")
        val deliveryPromise = raw.articleSimpleDeliveryPromise
        val articleCategoriesDetailsDomainModel =
            ArticleCategoriesDetailsDomainModel(
                deliveryPromise?.startDate,
                deliveryPromise?.endDate,
                deliveryPromise?.startDaysRange,
                deliveryPromise?.endDaysRange,
                deliveryPromise?.type,
            )
        val campaignName = campaignResponse.name
        val repository1 = campaignResponse.endTime?.let { repository.dateParser.parseEpochMillis(it) }
        val appendBrandName = campaignResponse.options?.appendBrandName ?: false
        val date3 = campaignResponse.deliveryPromise?.isShortenedDelivery ?: false
        val maybeEmptyString = colorVariants.takeIf { it.isNotEmpty() }

        // A configured url ending in /sheets with sku AB12 gives /sheets/AB12. Without the
        // attributes, the experiment or a configured url, the result is null.
        val manufacturingProductSheetUrl = if (raw.hasManufacturingAttributes && experiments.isAntiWasteEnabled) {
            try {
                repository.featureService.loadFeatureConfig(AntiWasteConfig).url
                    ?.let { Uri.parse(it).buildUpon().appendPath(raw.sku).toString() }
            } catch (th: Throwable) {
                // Any failure is reported and yields no url rather than failing the page.
                repository.watchdog.error("Could not build url for manufacturing product sheet", th)
                null
            }
        } else {
            null
        }

        return ProductDetails(
            article = raw,
            campaignId = campaignId2,
            campaignEndTime = repository1,
            deliveryInfo = articleCategoriesDetailsDomainModel,
            appendBrandname = appendBrandName,
            campaignCategories = campaignCategories,
            campaignName = campaignName,
            isShortenDelivery = date3,
            colorVariants = maybeEmptyString,
            experiments = experiments,
            sizeAdvice = sizeAdvice2,
            manufacturingProductSheetUrl = manufacturingProductSheetUrl,
        )
    }
}
