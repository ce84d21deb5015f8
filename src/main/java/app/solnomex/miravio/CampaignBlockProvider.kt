/*
 * Builds one of three catalog sources, depending on which constructor created it: a price footer
 * block, a fan-out over several other sources, or a popular-near-you carousel. Each constructor
 * stores its two collaborators in the untyped provider and dependency fields and sets kind.
 * loadCatalog then casts those fields back according to kind, so each field may only be read in
 * the branch that matches the constructor used. The carousel path works out a gender from the tab
 * content or the customer profile, then reads the carousel through a timed cache.
 */
package app.solnomex.miravio

import app.cache.TimedCachingPolicy
import app.campaign.ArticlesCarouselUiModel
import app.campaign.BaseProperties
import app.campaign.PriceFooterUiModel
import app.config.ConfigHolder
import app.multi.MultiTypeHolder
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion

class CampaignBlockProvider : LoyaltyCatalogSource {

    internal val provider: Any
    internal val dependency: Any
    /**
     * Selects the branch in loadCatalog: 0 for the price footer, 1 for the fan-out, and 2 for the
     * carousel. Any value other than 0 or 1 falls into the carousel branch.
     */
    private val kind: Int

    constructor(
        resourceProvider: ResourceText,
        webViewLinksProvider: ConfigHolder
    ) {
        this.kind = 0
        this.provider = resourceProvider
        this.dependency = webViewLinksProvider
    }

    constructor(contentProviders: com.google.common.collect.l_2<LoyaltyCatalogSource>, watchdog: Watchdog) {
        this.kind = 1
        this.provider = contentProviders
        this.dependency = watchdog
    }

    constructor(
        popularNearYouMetadataBlockProvider: MultiTypeHolder,
        customerProfileStorage: CustomerProfileStorageImpl
    ) {
        this.kind = 2
        this.provider = popularNearYouMetadataBlockProvider
        this.dependency = customerProfileStorage
    }

    override suspend fun loadCatalog(categoryTab: CategoryTab2): List<TabInsertion> {
        return when (kind) {
            // Starts every child source concurrently inside one scope and concatenates their
            // insertions. awaitAll keeps the order of the inputs, so the result follows the
            // children's iteration order. If any child fails, the scope cancels the other children
            // and rethrows the failure.
            1 -> coroutineScope {
                @Suppress("UNCHECKED_CAST")
                (provider as Iterable<LoyaltyCatalogSource>)
                    .map { contentProvider -> async { contentProvider.loadCatalog(categoryTab) } }
                    .awaitAll()
                    .flatten()
            }
            0 -> {
                val resourceStringProvider = this.provider as ResourceText
                val headerText = resourceStringProvider.getString(R.string.solnomex_price_footer_header)
                val bodyText = resourceStringProvider.getString(R.string.solnomex_price_footer_body)
                // The help link comes from the current config at call time, so a config change is
                // seen on the next load.
                val linkUrl = (this.dependency as ConfigHolder).getConfig().retailPriceRecommendationHelp
                val properties = BaseProperties(SolnoMexBlockType.PRICE_FOOTER)
                val uiModel = PriceFooterUiModel(headerText, bodyText, linkUrl, properties)
                listOf(TabInsertion(Int.MAX_VALUE, listOf(uiModel), itemListType = ItemListType.UpcomingCampaigns))
            }
            else -> loadFromProfile(categoryTab)
        }
    }

    private suspend fun loadFromProfile(categoryTab: CategoryTab2): List<TabInsertion> {
        // Uses the gender of the tab whose id equals categoryTab.tabId. If tabs is null, no tab
        // matches, or that tab has no gender, it falls back to the name of the stored user gender.
        val genderRaw = categoryTab.content.await()
            .tabs?.asSequence()?.firstOrNull { it.id == categoryTab.tabId }?.gender
            ?: (this.dependency as CustomerProfileStorageImpl).getUserGenderOrDefault().name

        // Any Throwable from the carousel load becomes null, so the catalog still gets its
        // insertion.
        val uiModel = try {
            loadPopularNearYouBlock(genderRaw)
        } catch (e: Throwable) {
            null
        }
        val block = listOfNotNull(uiModel)
        // The insertion is returned even after a failed load, with an empty model list. For
        // example, a cache fetch that throws yields one TabInsertion whose models are empty.
        return listOf(TabInsertion(Int.MAX_VALUE, block))
    }

    /**
     * Can also be called directly with a gender string. In that case nothing catches errors, so
     * failures reach the caller.
     */
    suspend fun loadPopularNearYouBlock(gender: String): ArticlesCarouselUiModel {
        val base = this.provider as MultiTypeHolder
        // The cache key includes gender, so each gender has its own cached carousel.
        val block = base.cacheManager.getOrFetch(
            "POPULAR_NEAR_YOU_CAROUSEL_KEY_$gender",
            { base.loadPopularNearYouCarousel(gender) },
            TimedCachingPolicy()
        )
        val properties = BaseProperties(SolnoMexBlockType.POPULAR_NEAR_YOU)
        return ArticlesCarouselUiModel(block.title, block.articles, properties = properties)
    }
}
