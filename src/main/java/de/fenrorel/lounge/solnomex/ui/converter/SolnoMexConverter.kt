/*
 * Turns a SolnoMexResponse into the screen's view model: category tabs with their highlight
 * blocks, a recommendation block and upcoming campaigns, stamped with the current time. Tabs are
 * built in a first pass that records each highlight block's call-to-action target in a map. A
 * second pass resolves those targets into link objects once the full tab list exists. Broken or
 * missing data mostly drops the affected part, sends a watchdog event and logs an error rather
 * than failing the whole conversion.
 */
package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.data.TimeFactory
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.solnomex.data.model.EntityType
import de.fenrorel.lounge.solnomex.data.model.SolnoMexResponse
import de.fenrorel.lounge.solnomex.data.model.Recommendation
import de.fenrorel.lounge.solnomex.data.model.Tab
import de.fenrorel.lounge.solnomex.ui.model.AdventThbLink
import de.fenrorel.lounge.solnomex.ui.model.CampaignThbLink
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabMetaDataViewModel
import de.fenrorel.lounge.solnomex.ui.model.CategoryTabThbLink
import de.fenrorel.lounge.solnomex.ui.model.InvalidLink
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexViewModel
import de.fenrorel.lounge.solnomex.ui.model.RecoBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.ThbBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.ThbLinkViewModel
import de.fenrorel.lounge.solnomex.ui.model.UniversalLink
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.common.util.CurrencyHelper
import de.fenrorel.lounge.util.ErrorLogger

import java.net.URLDecoder
import java.util.regex.Pattern

import zloungex.ifNull

class SolnoMexConverter(
    private val appRuntimeConfig: AppRuntimeConfig,
    private val currencyHelper: CurrencyHelper,
    androidResourceProvider: AndroidResourceProvider,
    deviceConfigProvider: DeviceConfigProvider,
    private val watchdog: Watchdog,
    private val timeFactory: TimeFactory,
    private val featureToggleService: FeatureToggleService,
    private val upcomingCampaignConverter: UpcomingCampaignConverter,
    private val gridSpanHelper: GridSpanHelper,
) : Converter<SolnoMexResponse, SolnoMexViewModel>() {

    /**
     * The density string from resources is used as the key into each highlight's image map.
     */
    private val density: String = androidResourceProvider.getString(R.string.density)
    private val isTablet = deviceConfigProvider.isTablet
    private val isLandscape = deviceConfigProvider.isLandscape
    /**
     * Matches the whole URL and captures the fallback_url query value up to the next "&". The
     * leading ".*" is greedy, so when the parameter appears twice the last occurrence is captured.
     */
    private val fallbackUrlMatcher = Pattern.compile("^.*[?&]fallback_url=([^&]*)(?:&.*)?$")

    override fun convert(element: SolnoMexResponse) = SolnoMexViewModel(
        categoryTabs = getCategoryTabs(element),
        recommendationList = getRecommendation(element.recommendationList),
        upcomingCampaignList = upcomingCampaignConverter.convert(element.upcomingCampaigns),
        optionalChangesTimestamp = timeFactory.getTimeInMillis()
    )

    @Suppress("LongMethod", "ComplexMethod")
    private fun getCategoryTabs(response: SolnoMexResponse): List<CategoryTabMetaDataViewModel> {
        // A null tab list only sends an event, and the method returns an empty list.
        if (response.tabs == null) {
            watchdog.sendEvent("solnomexEmpty")
        }
        val thbLinkMap = HashMap<ThbBlockViewModel, LinkInfo>()
        val categoryTabList = mutableListOf<CategoryTabMetaDataViewModel>()
        response.tabs?.forEach { tab ->
            val thbBlock = getThbForTab(tab, thbLinkMap)
            val categoryTabMetaData = CategoryTabMetaDataViewModel(
                tab.name,
                tab.tag,
                tab.id,
                thbBlock
            )
            categoryTabList.add(categoryTabMetaData)
        }
        // Links are resolved only after every tab exists, because a category-tab link can point to
        // a tab that comes later in the list.
        resolveThbLinks(categoryTabList, thbLinkMap)
        return categoryTabList
    }

    @Suppress("Deprecation")
    private fun resolveThbLinks(
        categoryTabList: List<CategoryTabMetaDataViewModel>,
        linkMap: Map<ThbBlockViewModel, LinkInfo>
    ) {
        for ((viewModel, linkInfo) in linkMap) {
            // Entries without an entity type are skipped, so their block keeps whatever link it
            // was created with.
            val entityType: EntityType = linkInfo.entityType ?: continue
            viewModel.link = getLink(entityType, linkInfo, categoryTabList)
        }
    }

    private fun getLink(
        entityType: EntityType,
        linkInfo: LinkInfo,
        categoryTabList: List<CategoryTabMetaDataViewModel>
    ): ThbLinkViewModel? = when (entityType) {
        // Yields null when the target has no id.
        EntityType.EVENT -> linkInfo.ctaId?.let(::CampaignThbLink)
        // A URL target is treated like a tab target: its id is matched against tab tags, and
        // InvalidLink is used when nothing matches.
        EntityType.CATEGORY_TAB, EntityType.URL -> readCategoryTabLink(categoryTabList, linkInfo.ctaId)
            ?: InvalidLink()

        EntityType.ADVENT_LINK -> readAdventLinkWithFallback(linkInfo.url)
        EntityType.LINK -> readUniversalLink(linkInfo.url)
    }

    private fun readUniversalLink(url: String?): UniversalLink? {
        // With the remote toggle off, universal links are not produced at all.
        if (!featureToggleService.getToggleValue(RemoteToggle.ThbLinkTypeEnabled))
            return null
        return when {
            url.isNullOrBlank() -> {
                ErrorLogger.logError(IllegalArgumentException("Blank Universal URL"))
                null
            }
            else -> UniversalLink(url, fallbackUrl = readFallbackUrl(url))
        }
    }

    private fun readAdventLinkWithFallback(url: String?): AdventThbLink? {
        return when {
            // An advent link exists only when a fallback_url can be read from the URL; otherwise
            // the ifNull branch logs the URL and the result is null.
            !url.isNullOrBlank() -> url.run(::readFallbackUrl)
                ?.run(::AdventThbLink)
                .ifNull { ErrorLogger.logError(IllegalArgumentException("Error Reading Fallback URL $url")) }
            else -> {
                ErrorLogger.logError(IllegalArgumentException("Blank Fallback URL"))
                null
            }
        }
    }

    private fun readFallbackUrl(url: String): String? {
        val matcher = fallbackUrlMatcher.matcher(url)
        return when {
            // Example: "foo?fallback_url=a%20b&x=1" captures "a%20b", which decodes to "a b".
            // Malformed percent escapes make decoding throw; that failure is logged and the method
            // returns null.
            matcher.matches() && matcher.groupCount() > 0 -> try {
                URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Throwable) {
                ErrorLogger.logError(IllegalArgumentException("Error Parsing Fallback URL $url", e))
                null
            }
            else -> null
        }
    }

    private fun readCategoryTabLink(
        categoryTabList: List<CategoryTabMetaDataViewModel>,
        tabNameOrUrl: String?
    ): CategoryTabThbLink? {
        // Try to resolve the CategoryTab directly
        if (tabNameOrUrl.isNullOrBlank())
            // Returning null here lets getLink substitute an InvalidLink.
            return null

        return findTargetCategoryTabFromThb(categoryTabList, tabNameOrUrl)
            ?.let(CategoryTabMetaDataViewModel::copy)
            ?.let(::CategoryTabThbLink)
    }

    @Suppress("LongMethod")
    private fun getThbForTab(
        tab: Tab,
        thbLinkMap: MutableMap<ThbBlockViewModel, LinkInfo>
    ): ThbBlockViewModel? {
        val highlight = tab.highlight
        val images: Map<String, String>? = highlight?.images
        // Tablets in landscape prefer the "large" image and fall back to the density image; all
        // other devices use only the density image.
        val imagePath: String? = if (isTablet && isLandscape) {
            images?.get("large") ?: images?.get(density)
        } else {
            images?.get(density)
        }
        // Tabs without a highlight, and the tab with this tag (compared ignoring case), get no
        // block.
        if (highlight == null
            || "delivery_promise_116".equals(tab.tag, true)
        ) {
            return null
        }
        if (imagePath == null) {
            watchdog.sendEvent("solnomexThbNoImage")
            return null
        }

        return ThbBlockViewModel(highlight.ctaText, null).apply {
            this.imageUrl = "${appRuntimeConfig.solnoMexImagePath}$imagePath"
            // The target is only recorded here; resolveThbLinks turns it into a link once every
            // tab has been built.
            thbLinkMap[this] = LinkInfo(
                highlight.ctaTarget?.entityId,
                highlight.ctaTarget?.entityType,
                highlight.ctaTarget?.url
            )
            this.rowSpan = gridSpanHelper.getRowSpan(SolnoMexBlockType.THB)
            this.columnSpan = gridSpanHelper.getColumnSpan(SolnoMexBlockType.THB)
        }
    }

    private fun findTargetCategoryTabFromThb(
        categoryTabList: List<CategoryTabMetaDataViewModel>,
        url: String,
    ) = categoryTabList.find { url.contains(it.tag) }
        .ifNull {
            watchdog.sendEvent("solnomexThbInvalidLink")
            ErrorLogger.logError(IllegalArgumentException("Couldn't find linked tab: $url"))
        }

    private fun getRecommendation(recommendationList: List<Recommendation>?): RecoBlockViewModel? {
        // Fewer than six recommendations, or none, drops the whole block. When there are more, all
        // of them are converted.
        return if (recommendationList != null && recommendationList.size >= AMOUNT_OF_RECOMMENDATIONS) {
            val recommendationItemViewModelList = recommendationList.map {
                // Each recommendation must carry an image URL; a null one throws and stops the
                // conversion.
                val articleImagePath = appRuntimeConfig.articleImagePath + it.imageUrl!!
                CatalogArticleViewModel(
                    sku = it.sku,
                    mainImageForMobile = articleImagePath,
                    brand = it.brand,
                    catalogMasterPriceFloat = currencyHelper.getFormattedPriceAndCurrencySymbol(it.price),
                    catalogSpecialPriceFloat = currencyHelper.getFormattedPriceAndCurrencySymbol(it.specialPrice),
                    campaignTypeLozenge = it.campaignIdentifier,
                    colorSwatches = emptyList()
                )
            }
            RecoBlockViewModel().apply {
                this.recommendationList = recommendationItemViewModelList
                this.rowSpan = gridSpanHelper.getRowSpan(SolnoMexBlockType.RECO)
                this.columnSpan = gridSpanHelper.getColumnSpan(SolnoMexBlockType.RECO)
            }
        } else {
            watchdog.sendEvent("solnomexRecoEmpty")
            null
        }
    }

    /**
     * Holds a highlight's call-to-action target between building the tabs and resolving the links.
     */
    class LinkInfo(
        val ctaId: String?,
        val entityType: EntityType?,
        val url: String?
    )

    companion object {
        /**
         * The minimum number of recommendations needed to show the block.
         */
        private const val AMOUNT_OF_RECOMMENDATIONS = 6
    }
}
