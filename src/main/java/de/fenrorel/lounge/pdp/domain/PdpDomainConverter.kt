/*
 * Maps an article response into the product detail page model. convert is the entry point: it
 * calls helpers that add configured URL prefixes to media paths, choose a video quality based on
 * whether the network is metered, and build color and category filter suggestions. A suggestion is
 * kept only when its count reaches a threshold from remote config. Missing simples or images are
 * reported to the watchdog, but the model is still built. The helpers keep no state; they only
 * read the injected services.
 */
package de.fenrorel.lounge.pdp.domain

import android.content.Context
import android.net.ConnectivityManager

import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.pdp.data.model.ArticleResponse
import de.fenrorel.lounge.pdp.data.model.Filter
import de.fenrorel.lounge.pdp.data.model.FilterType
import de.fenrorel.lounge.pdp.data.model.MediaType
import de.fenrorel.lounge.pdp.domain.model.PdpDomainModel
import de.fenrorel.lounge.pdp.domain.model.PdpVideoDomainModel
import de.fenrorel.lounge.pdp.domain.model.SuggestedFilterDomainModel
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.RecoType
import de.fenrorel.lounge.util.UrlUtils

class PdpDomainConverter(
    private val context: Context,
    private val appRuntimeConfig: AppRuntimeConfig,
    private val filterParametersBuilder: FilterParametersBuilder,
    private val featureToggleService: FeatureToggleService,
    private val watchdog: Watchdog,
    private val resourceProvider: AndroidResourceProvider
) : Converter<ArticleResponse, PdpDomainModel>() {

    /**
     * Inside with(element), bare names such as sku, brand and season read the response's own
     * properties.
     */
    override fun convert(element: ArticleResponse): PdpDomainModel = with(element) {
        // baseWebUrl must be set, because the !! throws before anything is converted.
        val shareUrl =
            UrlUtils.getShareUrl(appRuntimeConfig.baseWebUrl!!, element.campaignIdentifier, sku)
        // This local shadows the response's list, so the model gets only non-null simples.
        // isOneSize below still counts element.simples with nulls: [a, null] gives one simple but
        // isOneSize false.
        val simples = simples.filterNotNull()
        // An empty list is only reported; conversion goes on with no simples.
        if (simples.isEmpty()) {
            watchdog.sendError(
                "Article missing simples",
                mapOf("sku" to element.sku, "campaignId" to element.campaignIdentifier)
            )
        }

        PdpDomainModel(
            sku = sku,
            campaignId = element.campaignIdentifier,
            images = getImagePaths(element),
            videos = getVideoPaths(element),
            simples = simples,
            hasSimilarArticles = element.hasSimilar,
            shareUrl = shareUrl,
            stockStatus = element.stockStatus,
            shopName = element.shopName,
            colorName = element.colorName,
            size = null,
            isOneSize = element.simples.size == 1,
            brandName = brand,
            description = element.description,
            isHorizonArticle = false,
            attributes = attributes,
            season = season,
            categoryName = nameCategoryTag,
            gender = gender.firstOrNull().orEmpty(),
            brandCode = brandCode,
            categoryId = categoryId,
            normalPrice = null,
            newPrice = null,
            suggestedFilters = getSuggestedFilters(element)
        )
    }

    // Low quality videos on metered networks; falls back to any video quality if none match.
    private fun getVideoPaths(response: ArticleResponse): List<PdpVideoDomainModel> {
        // Any error while getting or casting the connectivity service counts as unmetered, so high
        // quality is preferred.
        val isInternetMetered = try {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).isActiveNetworkMetered
        } catch (ignore: Throwable) {
            false
        }
        val preferredType = if (isInternetMetered) MediaType.VIDEO_LOW else MediaType.VIDEO_HIGH
        val videos = getVideoPaths(response, preferredType)
        // Example: on a metered network with only VIDEO_HIGH media, the low-quality pass is empty,
        // so the null pass returns the high-quality videos.
        return videos.ifEmpty { getVideoPaths(response, null) }
    }

    private fun getVideoPaths(
        response: ArticleResponse,
        preferredType: MediaType?
    ): List<PdpVideoDomainModel> {
        return response.media
            ?.filter {
                // With a preferred type, only that type matches. With null, either video type
                // matches and images are excluded.
                preferredType?.let { itType -> it.mediaType == itType }
                    ?: (it.mediaType == MediaType.VIDEO_HIGH || it.mediaType == MediaType.VIDEO_LOW)
            }
            ?.filter { it.previewPath != null && it.path != null }
            ?.map {
                // URLs are plain concatenation of the configured prefix and the relative path.
                // Entries lacking either path were dropped above.
                PdpVideoDomainModel(
                    videoUrl = appRuntimeConfig.videoPath + it.path,
                    thumbnailUrl = appRuntimeConfig.videoThumbnailPath + it.previewPath
                )
            }
            ?: emptyList()
    }

    private fun getImagePaths(response: ArticleResponse): List<String> {
        // Only IMAGE entries with a path are kept, in response order.
        val images = response.media
            ?.filter { it.mediaType == MediaType.IMAGE && it.path != null }
            ?.map { appRuntimeConfig.articleImagePath + it.path }
            ?: emptyList()
        // Missing images are reported, but an empty list is still returned.
        if (images.isEmpty()) {
            watchdog.sendError(
                "Article missing images",
                mapOf("sku" to response.sku, "campaignId" to response.campaignIdentifier)
            )
        }
        return images
    }

    private fun getSuggestedFilters(response: ArticleResponse): List<SuggestedFilterDomainModel> {
        // The threshold arrives as a string. If it does not parse, it is null and the filter below
        // rejects every entry, so no suggestions appear. Example: with threshold 5, a count of 4
        // is dropped and a count of 5 is kept.
        val threshold = featureToggleService.getConfigValue(
            RemoteConfig.PdpSuggestedFilterCountThreshold
        ).toIntOrNull()
        return response.filters
            ?.filterNotNull()
            ?.filter { it.count != null && threshold != null && it.count >= threshold }
            ?.mapNotNull { filter ->
                val filterPayload = filter.filter ?: return@mapNotNull null
                // Only Color and Category types produce suggestions. Other types, entries without
                // a payload, and payloads the helpers reject are dropped. Order is preserved.
                when {
                    filter.type == FilterType.Color -> getSuggestedColorFilter(filterPayload)
                    filter.type == FilterType.Category -> getSuggestedCategoryFilter(filterPayload)
                    else -> null
                }
            }
            ?: emptyList()
    }

    private fun getSuggestedCategoryFilter(filter: Filter): SuggestedFilterDomainModel? {
        // A payload without a category filter returns null, so mapNotNull skips it.
        val categoryFilter = filter.categoryFilter ?: return null
        // Query params are built from a one-element set for this category alone.
        val categoryParams = filterParametersBuilder.getQueryParams(categoryFilters = setOf(categoryFilter))
        return SuggestedFilterDomainModel(
            title = resourceProvider.getString(R.string.pdp_title_browse_category),
            queryMap = categoryParams,
            type = RecoType.PDP_CATEGORY
        )
    }

    private fun getSuggestedColorFilter(filter: Filter): SuggestedFilterDomainModel? {
        // Same pattern as the category helper: no color filter means no suggestion.
        val colorFilter = filter.colorFilter ?: return null
        val colorParams = filterParametersBuilder.getQueryParams(colorFilters = setOf(colorFilter))
        return SuggestedFilterDomainModel(
            title = resourceProvider.getString(R.string.pdp_title_browse_color),
            queryMap = colorParams,
            type = RecoType.PDP_COLOR
        )
    }
}
