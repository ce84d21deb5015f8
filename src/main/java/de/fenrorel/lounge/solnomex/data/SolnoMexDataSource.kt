/*
 * Loads one category tab's campaign data and turns it into a CategoryTab for display.
 * getCategoryTab starts four loads at once on the IO dispatcher: the personalized campaign
 * response, the reminder ids, the content insertions (which are handed the first two pending
 * results) and the experiment flags. It then passes their results to buildCategoryTab. The
 * campaign response is read through the cache under a key that includes the screen width in dp.
 * Each response fetched over the network is also written, in the background, to
 * campaignsDataSource per tab and as an "upcoming" list. buildCategoryTab cuts open campaigns into
 * a limited full-card section plus, when minimizing applies, a block of mini cards, and weaves the
 * insertions in by their type.
 */
package de.fenrorel.lounge.solnomex.data

import caching.Cache
import caching.CacheRequest
import de.fenrorel.lounge.links.CategoryTab
import categorytab.CategoryTabItem
import com.google.firebase.messaging.r
import content.CategoryTabContent
import content.CategoryTabInsertionsRequest
import content.ContentProvider
import converter.CategoryTabConverter
import converter.RoomCampaignConverter
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.data.model.SolnoMexExperiments
import de.fenrorel.lounge.solnomex.featureconfig.CampaignVolumesConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion
import de.fenrorel.lounge.reminder.ReminderDataStore
import de.fenrorel.lounge.tracing.SignOnProfile
import de.fenrorel.lounge.config.DeviceConfigProvider
import experiments.MyLoungeExperimentsProvider
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import plus.PlusExclusiveConfig
import threading.AppDispatchers
import util.mapToImmutableList

/**
 * Holds no mutable state of its own: every property is a read-only dependency, and the state lives
 * in the cache, the reminder store and campaignsDataSource.
 */
class SolnoMexDataSource(
    private val api: SolnoMexApi,
    private val reminderDataStore: ReminderDataStore,
    private val categoryTabConverter: CategoryTabConverter,
    private val cache: Cache,
    private val deviceConfigProvider: DeviceConfigProvider,
    private val campaignsDataSource: CampaignsDataSource,
    private val roomCampaignConverter: RoomCampaignConverter,
    private val watchdog: SignOnProfile,
    private val solnoMexExperimentsProvider: MyLoungeExperimentsProvider,
    private val contentProvider: ContentProvider,
    private val dispatchers: AppDispatchers,
    private val plusExclusiveConfig: PlusExclusiveConfig,
) {

    /**
     * The async children run inside withContext, so if any one of them fails the others are
     * cancelled and the failure reaches the catch below.
     */
    suspend fun getCategoryTab(id: String, isPlusAccessAllowed: Boolean): CategoryTab = withContext(dispatchers.io) {
        try {
            val campaignTabResponseDeferred = async {
                getPersonalizedCampaigns(
                    false,
                    isPlusAccessAllowed
                )
            }
            // first() takes the current reminder list from the flow and stops collecting, so this
            // child finishes.
            val remindersDeffered = async { reminderDataStore.reminderIds.first() }
            // The request receives the Deferred objects rather than their values, so building
            // insertions can start before the campaigns and reminders have arrived.
            val categoryTabInsertionsDeffered = async {
                contentProvider.getCategoryTabInsertions(
                    CategoryTabInsertionsRequest(id, campaignTabResponseDeferred, remindersDeffered)
                )
            }
            val solnoMexExperimentsDeferred = async { solnoMexExperimentsProvider.getPoweredByExperiment() }
            val campaignTabResponse = campaignTabResponseDeferred.await()
            buildCategoryTab(
                id,
                campaignTabResponse,
                categoryTabInsertionsDeffered.await(),
                solnoMexExperimentsDeferred.await(),
                remindersDeffered.await(),
            )
        } catch (ex: Throwable) {
            // Cancellation is rethrown before logging, so a cancelled load is not reported as an
            // error.
            if (ex is CancellationException) throw ex
            // Any other failure is logged with the tab id and then rethrown, so callers still see
            // it.
            watchdog.logError("Error loading new solnomex", ex, mapOf("categoryTab.id" to id))
            throw ex
        }
    }

    suspend fun getPersonalizedCampaigns(forceFresh: Boolean, isPlusAccessAllowed: Boolean): CampaignTabResponse = coroutineScope {
        // The lambda runs only when the cache decides to fetch, so persistCampaigns is called for
        // network responses and not for cache hits.
        fetchCampaigns(getCacheKey(), forceFresh) {
            val newDataUserDefered = async {
                val newDataUser = api.getCampaigns(
                    isPlusAccessAllowed = isPlusAccessAllowed,
                    isPlusEnabled = plusExclusiveConfig.isEnabled()
                ).await()
                // persistCampaigns only launches a job, so the response is returned without
                // waiting for the write.
                persistCampaigns(newDataUser)
                newDataUser
            }
            newDataUserDefered.await()
        }
    }

    // Bypasses the cached value when a fresh response is forced.
    private suspend fun fetchCampaigns(
        key: String,
        forceFresh: Boolean,
        request: suspend () -> CampaignTabResponse,
    ): CampaignTabResponse =
        if (forceFresh) {
            cache.fetchFresh(key, request, CacheRequest())
        } else {
            cache.fetchCached(key, request, CacheRequest())
        }

    /**
     * A width of 1080 px at density 3.0 gives 360.0 and the key "new_solnomex_360.0"; a different
     * width, for example after rotation, uses a separate cache entry.
     */
    private fun getCacheKey() = CACHE_KEY + getDeviceWidthInDp()

    private fun getDeviceWidthInDp(): Float {
        val displayMetrics = deviceConfigProvider.context.resources.displayMetrics
        // Int divided by Float yields a Float, so fractional dp values are kept in the key.
        return displayMetrics.widthPixels / displayMetrics.density
    }

    private fun persistCampaigns(campaignTabResponse: CampaignTabResponse) {
        // Launched in GlobalScope, the write is not tied to the caller's scope and goes on after
        // the caller is cancelled.
        GlobalScope.launch(dispatchers.io) {
            val poweredByEnabled = solnoMexExperimentsProvider.poweredByToggle.isEnabled()
            val tabs = campaignTabResponse.tabs.orEmpty()
            tabs.forEach { tab ->
                val campaigns = campaignTabResponse.openCampaigns.orEmpty().filter {
                    // A campaign whose tabIds name several tabs is converted and passed once for
                    // each of those tabs.
                    it.tabIds?.any { it == tab.id } == true
                }
                val roomCampaigns = campaigns.mapNotNull {
                    roomCampaignConverter.convert(it, poweredByEnabled)
                }
                val tabId = tab.id
                // Tabs with a null id, or whose campaigns all convert to null, are not passed to
                // replaceCampaigns at all.
                if (tabId != null && roomCampaigns.isNotEmpty()) {
                    campaignsDataSource.replaceCampaigns(tabId, tab.thb?.id, roomCampaigns)
                }
            }

            val upcomingCampaigns = campaignTabResponse.upcomingCampaigns.orEmpty()
            val roomCampaigns = upcomingCampaigns.mapNotNull {
                roomCampaignConverter.convert(it, poweredByEnabled)
            }
            // Unlike the per-tab lists, the upcoming list is passed even when it is empty.
            campaignsDataSource.replaceCampaigns("upcoming", null, roomCampaigns)
        }
    }

    private fun buildCategoryTab(
        categoryTabId: String,
        campaignTabResponse: CampaignTabResponse,
        categoryTabInsertions: List<CategoryTabContent>,
        solnoMexExperiments: SolnoMexExperiments,
        reminderIds: List<String>,
    ): CategoryTab {

        // If no tab has this id, categoryTab ends up null and the requireNotNull at the end throws
        // IllegalArgumentException, which getCategoryTab logs and rethrows.
        val tab = campaignTabResponse.tabs.orEmpty().find { it.id == categoryTabId }
        val categoryTab = if (tab != null) {
            // A missing name only logs a warning; the title later falls back to the tab id.
            if (tab.name == null) {
                categoryTabConverter.watchdog.logWarning(
                    "Invalid category tab. No name found",
                    mapOf("categoryTab.id" to tab.id.orEmpty())
                )
            }
            // Campaigns named by any insertion are removed from both the open and upcoming lists,
            // so they are not shown twice.
            val campaignsInsertedInTab = categoryTabInsertions.flatMap { it.campaignIds.orEmpty() }
            val campaignsFromTab = campaignTabResponse.openCampaigns.orEmpty().filter { campaign ->
                (campaign.tabIds.orEmpty().contains(tab.id) && !campaignsInsertedInTab.contains(campaign.campaignId))
            }

            // Insertions whose type is not one of the four read below are dropped.
            val insertions = categoryTabInsertions.groupBy { it.type }

            val header = insertions[CategoryTabInsertion.ItemListType.Sticky].orEmpty()
            val overCardInsertions = insertions[CategoryTabInsertion.ItemListType.Top].orEmpty()
            val betweenCardInsertions = insertions[CategoryTabInsertion.ItemListType.OpenCampaigns].orEmpty()
            val betweenUpcomingInsertions = insertions[CategoryTabInsertion.ItemListType.UpcomingCampaigns].orEmpty()

            val openCampaignBlocks = CategoryTabConverter.addInsertions(
                r.h(
                    categoryTabConverter.blockFactory,
                    campaignsFromTab,
                    SolnoMexBlockType.OPEN_CAMPAIGN,
                    solnoMexExperiments.isEnabled,
                ),
                betweenCardInsertions,
            )

            val upcomingCampaignBlocks = CategoryTabConverter.addInsertions(
                categoryTabConverter.upcomingBlockFactory.createBlocks(
                    campaignTabResponse.upcomingCampaigns.orEmpty().filter { !campaignsInsertedInTab.contains(it.campaignId) },
                    reminderIds,
                    solnoMexExperiments.isEnabled,
                ),
                betweenUpcomingInsertions,
            )

            val isPlusAccessAllowed = categoryTabConverter.participationStateRepository.isPlusAccessAllowed()

            // Minimizing applies only without plus access and when the tab has at least
            // minimizeThreshold open campaigns; with a threshold of 10, 12 campaigns minimize and
            // 9 do not.
            val isShopIcIsAllowedMinimized = !isPlusAccessAllowed &&
                (campaignsFromTab.size >= categoryTabConverter.featureService.getConfig(CampaignVolumesConfig).minimizeThreshold)

            // Items up to (not including) the first open campaign beyond the configured limit.
            val openCampaignItems = openCampaignBlocks.run {
                val tmpOpenCampaignItems = mutableListOf<CategoryTabItem>()
                var counter = 0
                val openCampaignCount = categoryTabConverter.featureService.getConfig(CampaignVolumesConfig).openCampaignsLimit
                for (item in this) {
                    // Only OPEN_CAMPAIGN items advance the counter, and insertions pass freely;
                    // with a limit of 2, [C1, I1, C2, C3, I2] stops at C3 and yields [C1, I1, C2].
                    if (item.block.type == SolnoMexBlockType.OPEN_CAMPAIGN && ++counter > openCampaignCount) break
                    tmpOpenCampaignItems.add(item)
                }
                tmpOpenCampaignItems
            }

            val openCampaignItemsCount = openCampaignItems.size
            // The value is set only when the powered-by flag is visible and the tab id is "2" or
            // "3"; every other case gives null.
            val poweredByExperiment = if (solnoMexExperiments.isPoweredByVisible) when (categoryTabId) {
                "2" -> "70097656"
                "3" -> "24128398"
                else -> null
            } else null

            // Shows the campaigns beyond the limit as a block of mini cards.
            val openCampaignMiniItems = if (isShopIcIsAllowedMinimized) {
                val start = categoryTabConverter.featureService.getConfig(CampaignVolumesConfig).openCampaignsLimit
                val campaignVolumesConfig = categoryTabConverter.featureService.getConfig(CampaignVolumesConfig)
                // The slice takes indices from openCampaignsLimit up to limit plus
                // miniCampaignsCount; with a limit of 5 and 4 minis, that is indices 5 to 8 of
                // campaignsFromTab.
                val tmpOpenCampaignBlocks = campaignsFromTab.slice(
                    start until campaignVolumesConfig.openCampaignsLimit + campaignVolumesConfig.miniCampaignsCount
                )

                val tmpOpenCampaignBlocksViewObjects = r.h(
                    categoryTabConverter.blockFactory,
                    tmpOpenCampaignBlocks,
                    SolnoMexBlockType.MINI_CAMPAIGN_CARD,
                    solnoMexExperiments.isEnabled,
                )

                buildList {
                    addAll(openCampaignItems)

                    // The footer is whatever the cut dropped; in the example above it is [C3, I2],
                    // which gives an open-campaign count of 1 for the mini block, and I2 is
                    // appended after it.
                    val openCampaignFooterBlocks = openCampaignBlocks.drop(openCampaignItems.size)
                    val openCampaignCount = openCampaignFooterBlocks.count { it.block.type == SolnoMexBlockType.OPEN_CAMPAIGN }
                    add(CategoryTabItem.Block(tmpOpenCampaignBlocksViewObjects.mapToImmutableList(), openCampaignCount))

                    addAll(openCampaignFooterBlocks.filter { it.block.type != SolnoMexBlockType.OPEN_CAMPAIGN })
                }
            } else emptyList()

            // The tab id stands in as the title when the name is missing.
            val title = tab.name ?: tab.id
            // A tab whose id is null also yields null here and fails the requireNotNull below.
            tab.id?.let {
                // campaignItems still holds every open block, while
                // openCampaignsNotInMiniViewCount carries the length of the cut prefix built
                // above; the positional null fills the parameter that follows gender.
                CategoryTab(
                    id = it,
                    name = title,
                    items = CategoryTabConverter.addInsertions(emptyList(), header),
                    headerViewObject = CategoryTabConverter.addInsertions(emptyList(), overCardInsertions),
                    campaignItems = openCampaignBlocks,
                    campaignMiniItems = openCampaignMiniItems,
                    upcomingItems = upcomingCampaignBlocks,
                    gender = tab.gender,
                    null,
                    openCampaignsNotInMiniViewCount = openCampaignItemsCount,
                    isPlusCampaignMinimized = isShopIcIsAllowedMinimized,
                    poweredByExperiment = poweredByExperiment
                )
            }
        } else null
        return requireNotNull(categoryTab)
    }

    companion object {
        /**
         * The prefix is completed with the screen width in dp by getCacheKey.
         */
        private const val CACHE_KEY = "new_solnomex_"
    }
}
