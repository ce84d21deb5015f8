/*
 * Loads cross-campaign tab entries through two cache layers and turns the entry for a requested
 * tab into at most one top insertion of category models. loadCatalog reads the outer cache under a
 * fixed key. On a miss it calls getTabbedCrossCampaignEntries, which reads the CacheProvider in
 * config.second under a key carrying the tablet flag and fetches through ApiCallContinuation(5,
 * config). Failures other than cancellation go to the watchdog and become an empty list, so the
 * outer cache stores an empty list, not an exception.
 */
package app.coroutines5

import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import app.device.DeviceConfig
import app.internal.SharedTaskHolder
import app.recentsearch.ApiCallContinuation
import app.product.info.AuthEventHandler
import category.tab.model.TabbedCcfEntryUiModel
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabCategoryElementResponse
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabContentResponse
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabElementResponse
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.util.concurrent.CancellationException
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion

class CrossCampaignTabLoader(
    private val config: SharedTaskHolder,
    private val logger: AuthEventHandler,
    private val cache: CacheProvider,
    private val watchdog: Watchdog,
) : LoyaltyCatalogSource {

    /**
     * The inner key embeds isTablet, so tablet and phone results sit under separate entries.
     * runCatching also catches CancellationException, which is why the check below has to rethrow
     * it.
     */
    private suspend fun getTabbedCrossCampaignEntries(): List<CrossCampaignTabContentResponse>? {
        // config holds the cross-campaign api, the cache and the device config (first, second, third).
        val result = runCatching {
            (config.second as CacheProvider).getOrFetch(
                key = "TABBED_CROSS_CAMPAIGNS_ENTRIES_CACHE_KEYisTablet=${(config.third as DeviceConfig).isTablet}",
                fetcher = {
                    @Suppress("UNCHECKED_CAST")
                    ApiCallContinuation(5, config).run() as List<CrossCampaignTabContentResponse>
                },
                cachingPolicy = TimedCachingPolicy(),
            )
        }
        result.exceptionOrNull()?.let {
            // Cancellation must keep propagating; other failures fall back to an empty list
            if (it is CancellationException) throw it
            watchdog.error("Error loading tabbed ccf entries", it)
        }
        // Returns the fetched value on success, or an empty list after a logged failure.
        return result.getOrDefault(emptyList())
    }

    override suspend fun loadCatalog(tab: CategoryTab2): List<TabInsertion> {
        val tabbedEntries = cache.getOrFetch(
            key = CCF_ENTRIES_CACHE_KEY,
            // The cache holds no null: a null list is kept as an empty one, which inserts nothing either.
            fetcher = { getTabbedCrossCampaignEntries().orEmpty() },
            cachingPolicy = TimedCachingPolicy(),
        )

        // Only the first entry whose tabId equals the requested tab is used, and no match gives an
        // empty model list.
        val models = tabbedEntries
            ?.firstOrNull { it.tabId == tab.tabId }
            ?.let {
                val elements = it.elements
                // This is an index into the full element list, or -1 if there is no category
                // element; e.g. for [category, other, category, other] it is 2, so only the model
                // built from index 2 gets the divider.
                val lastCategoryIndex = elements.indexOfLast { e -> e is CrossCampaignTabCategoryElementResponse }

                elements.mapIndexedNotNull { index, element ->
                    when (element) {
                        is CrossCampaignTabCategoryElementResponse -> {
                            val divider = index == lastCategoryIndex
                            TabbedCcfEntryUiModel(
                                categoryId = element.id,
                                title = element.name,
                                iconUrl = element.iconUrl,
                                divider = divider,
                            )
                        }

                        else -> {
                            // Each unsupported element is logged and dropped, so it leaves no gap
                            // among the models.
                            logger.watchdog.log("Couldn't parse tabbed ccf entry type: ${element.type}")
                            null
                        }
                    }
                }
            }.orEmpty()

        // An empty model list yields no insertion at all rather than an empty one.
        return if (models.isNotEmpty()) {
            val tabInsertion = TabInsertion(
                position = 0,
                models = models,
                itemListType = ItemListType.Top,
            )
            listOf(tabInsertion)
        } else emptyList()
    }

    companion object {
        /**
         * The outer key holds neither the tab id nor the tablet flag, so one cached list serves
         * every tab.
         */
        private const val CCF_ENTRIES_CACHE_KEY = "ccf_entries_response"
    }
}
