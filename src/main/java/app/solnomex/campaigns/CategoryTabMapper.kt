/*
 * Builds the UI model of one category tab from a CampaignTabResponse, and can later refresh its
 * reminder flags. Open and upcoming campaigns are filtered to the tab, minus ids excluded by any
 * insertion, and mapped through CampaignListMapper; TabInsertion blocks are then spliced in by
 * position for each item list type. Upcoming campaigns get a start-time label (Now, Soon, Today or
 * Later) measured against one clock reading. On phones with enough open campaigns,
 * CampaignVolumesConfig splits the open list into a visible part and a collapsed section with a
 * carousel.
 */
package app.solnomex.campaigns

import app.campaign.BaseProperties
import app.campaign.BlockUiModel
import app.campaign.CategoryTabUiModel
import app.campaign.ExpandCampaignListUiModel
import app.campaign.Later
import app.campaign.Now
import app.campaign.Soon
import app.campaign.Today
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.dateformat.adjustDateFormatSymbols
import app.device.DeviceConfig
import app.featureconfig.FeatureConfigService
import app.helpers.AppComponentHolder
import app.helpers.DataHolder
import loyalty.catalog.domain.TabInsertion
import app.util.isOnSameDay
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import de.fenrorel.lounge.solnomex.data.model.SolnoMexExperiments
import de.fenrorel.lounge.solnomex.featureconfig.CampaignVolumesConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Maps the [CampaignTabResponse] into UI model for a --specific-- tab.
 */
class CategoryTabMapper(

    private val remoteConfig: DeviceConfig,
    private val campaignMapper: CampaignListMapper,
    private val countryHolder: AppComponentHolder,
    private val featureConfigService: FeatureConfigService,
    private val watchdog: Watchdog,
) {

    /**
     * Returns a copy with each insertion's models added at its position, sorted by position and
     * then by itemListType; the receiver is left unchanged. Positions index the growing list, so
     * earlier insertions shift later ones: [A, B, C] with X at 1 and Y at 2 becomes [A, X, B, C]
     * and then [A, X, Y, B, C]. A position past the end appends. Only the upper bound is clamped,
     * so positions must be non-negative.
     */
    private fun List<BlockUiModel>.insertCategoryItems(
        insertions: List<TabInsertion>,
    ): ArrayList<BlockUiModel> {
        val items = ArrayList(this)
        insertions
            .sortedWith(compareBy<TabInsertion>({ it.position }, { it.itemListType }))
            .forEach { insertedBlock ->
                val insertionIndex = insertedBlock.position.coerceAtMost(items.size)
                items.addAll(insertionIndex, insertedBlock.models)
            }
        return items
    }

    /**
     * Returns null when the response has no tab with tabId or has no tabs at all. Reminder flags
     * come from remindersIds at build time, and applyReminders can update them later.
     */
    fun mapCategoryTab(
        tabId: String,
        element: CampaignTabResponse,
        solnoMexExperiments: SolnoMexExperiments,
        categoryTabInsertions: List<TabInsertion>,
        remindersIds: List<String>,
    ): CategoryTabUiModel? {
        // If several tabs share the id, the first one wins.
        val tab = element.tabs?.firstOrNull { it.id == tabId }
        return if (tab != null) {
            // A nameless tab is only logged; the model then falls back to the id as its name.
            if (tab.name == null) {
                val propertiesMap = mapOf("categoryTab.id" to (tab.id ?: ""))
                watchdog.warning("Invalid category tab. No name found", propertiesMap)
            }
            // Exclusions from every insertion, whatever its list type, are pooled and applied to
            // both open and upcoming campaigns.
            val campaignIdsToExclude = categoryTabInsertions
                .map { it.campaignIdsToExclude.orEmpty() }
                .flatMapTo(mutableListOf()) { it }
            // A campaign without tabIds never belongs to any tab.
            val campaigns = (element.openCampaigns ?: emptyList())
                .filter { campaign ->
                    campaign.tabIds.orEmpty().contains(tab.id) &&
                            !campaignIdsToExclude.contains(campaign.campaignId)
                }

            // Each list type's insertions go into their own section; the Sticky and Top sections
            // consist of insertions only.
            val groupedInsertions: Map<ItemListType, List<TabInsertion>> =
                categoryTabInsertions.groupBy { it.itemListType }
            val stickyInsertions = groupedInsertions[ItemListType.Sticky] ?: emptyList()
            val topInsertions = groupedInsertions[ItemListType.Top] ?: emptyList()
            val openCampaignInsertions = groupedInsertions[ItemListType.OpenCampaigns] ?: emptyList()
            val upcomingCampaignInsertions = groupedInsertions[ItemListType.UpcomingCampaigns] ?: emptyList()

            // Mapped open campaigns keep response order before the open-campaign insertions are
            // spliced in; later steps tell campaigns and inserted items apart by block type.
            val openCampaignsModel = campaignMapper.mapCampaigns(
                campaigns = campaigns,
                blockType = SolnoMexBlockType.OPEN_CAMPAIGN,
                isOmnibus = solnoMexExperiments.isOmnibusRRPCompliant(),
                tier = null,
            ).insertCategoryItems(openCampaignInsertions)

            val upcomingCampaignResponses = (element.upcomingCampaigns ?: emptyList())
                .filter { it.tabIds.orEmpty().contains(tab.id) && !campaignIdsToExclude.contains(it.campaignId) }
            val isOmnibus = solnoMexExperiments.isOmnibusRRPCompliant()
            val countryItem = countryHolder.preferences.readSelectedCountry()
            // Without a selected country, the device's default locale formats the Later labels.
            val countryLocale = countryItem?.displayLocale ?: Locale.getDefault()
            // Read once, so every upcoming campaign is classified against the same instant.
            val currentTime = System.currentTimeMillis()
            // Upcoming insertions are spliced in after the filtering below, so their positions
            // count only the campaigns that kept a label.
            val upcomingCampaigns = campaignMapper.mapCampaigns(
                campaigns = upcomingCampaignResponses,
                blockType = SolnoMexBlockType.UPCOMING_CAMPAIGN,
                isOmnibus = isOmnibus,
                tier = null,
            ).mapNotNull {
                val campaignStartTime = it.campaignStartTimeInMillis
                val displayTime = if (campaignStartTime != null) {
                    when {
                        // The checks run in order. A start at or before now is Now. A start less
                        // than 12 whole hours ahead is Soon, because the hour count is truncated:
                        // 11 h 59 min gives 11 and is Soon, while exactly 12 h is not. So Today
                        // and Later only see starts at least 12 hours away.
                        campaignStartTime <= currentTime -> Now
                        (campaignStartTime - currentTime).toDuration(DurationUnit.MILLISECONDS)
                            .toLong(DurationUnit.HOURS) < 12L -> Soon(
                            campaignStartTime,
                        )

                        // Reached only for starts at least 12 hours ahead that isOnSameDay still
                        // places on the current day, for example a 21:00 start at 08:00. The label
                        // uses the holder's lazily created formatter.
                        isOnSameDay(campaignStartTime, currentTime) -> Today(
                            countryHolder.volkIsoFormatter.value.format(
                                campaignStartTime,
                            ),
                        )

                        else -> {
                            // Full weekday, day and month, using symbols passed through
                            // adjustDateFormatSymbols; new formatters are built for each campaign.
                            val longDate = SimpleDateFormat("EEEE, dd. MMMM", countryLocale).apply {
                                dateFormatSymbols = DateFormatSymbols(countryLocale).also { symbols ->
                                    adjustDateFormatSymbols(symbols)
                                }
                            }.format(Date(campaignStartTime))
                            // DateFormat.format accepts the Long as epoch millis. This formatter
                            // keeps the locale's default symbols rather than the adjusted ones,
                            // and its output is joined to longDate for the third Later argument.
                            val hour = SimpleDateFormat("h a", countryLocale).format(campaignStartTime)
                            // Later carries a short-weekday date, the time from the holder's
                            // formatter and the combined long text.
                            Later(
                                SimpleDateFormat("EE, dd. MMMM", countryLocale).apply {
                                    dateFormatSymbols = DateFormatSymbols(countryLocale).also { symbols ->
                                        adjustDateFormatSymbols(symbols)
                                    }
                                }.format(Date(campaignStartTime)),
                                countryHolder.volkIsoFormatter.value.format(campaignStartTime),
                                "$longDate, $hour",
                            )
                        }
                    }
                } else {
                    null
                }

                if (displayTime != null) {
                    val isReminderSet = remindersIds.contains(it.campaignId)
                    // A fresh BaseProperties replaces the one from mapCampaigns, which turns
                    // campaigns with a loyalty benefit into UPCOMING_PLUS_CAMPAIGN.
                    val blockType = if (it.plusBenefit != null) {
                        SolnoMexBlockType.UPCOMING_PLUS_CAMPAIGN
                    } else {
                        SolnoMexBlockType.UPCOMING_CAMPAIGN
                    }
                    UpcomingCampaignSolnoMexUiModel(
                        it,
                        displayTime,
                        isReminderSet,
                        BaseProperties(blockType),
                    )
                } else {
                    null
                }
            }.insertCategoryItems(upcomingCampaignInsertions)

            // Collapsing applies only on non-tablets. The count uses the filtered responses, so
            // campaigns that mapCampaigns drops for a missing id still count toward
            // minimumCampaignsRequired.
            val expandableCampaigns = when {
                !remoteConfig.isTablet -> {
                    val openCampaignCount = campaigns.size
                    val minimumCampaignsRequired = featureConfigService.loadFeatureConfig(CampaignVolumesConfig).minimumCampaignsRequired
                    openCampaignCount >= minimumCampaignsRequired
                }

                else -> false
            }

            val visibleCampaignsCount = featureConfigService.loadFeatureConfig(CampaignVolumesConfig).visibleCampaignsCount

            // Items up to the first open campaign beyond the visible limit
            val allOpenCampaigns = mutableListOf<BlockUiModel>()
            var openCampaignItems = 0
            // Copies items up to the first open campaign past the visible limit, keeping any
            // inserted items in between. With a limit of 2 and [X, A, B, Y, C, D], where only A to
            // D are open campaigns, the loop stops at C and keeps [X, A, B, Y]. A limit of 0 stops
            // at the first open campaign.
            for (item in openCampaignsModel) {
                if (item.properties.blockType == SolnoMexBlockType.OPEN_CAMPAIGN) {
                    if (++openCampaignItems > visibleCampaignsCount) {
                        break
                    }
                }
                allOpenCampaigns.add(item)
            }
            // Counts inserted items too, so in the example it is 4 although only 2 campaigns are
            // visible; it becomes openCampaignsThreshold.
            val visibleOpenCampaigns = allOpenCampaigns.size
            var collapsedCampaigns = 0

            val openCampaignsList: List<BlockUiModel> =
                if (expandableCampaigns) {
                    // When campaigns has no more entries than visibleCampaignsCount, the slice
                    // range is empty and so is the carousel.
                    val carouselStartIndex = featureConfigService.loadFeatureConfig(CampaignVolumesConfig).visibleCampaignsCount
                    val extraConfig = featureConfigService.loadFeatureConfig(CampaignVolumesConfig)

                    val carouselCount = extraConfig.carouselCampaignsCount

                    val carouselEndIndex = extraConfig.visibleCampaignsCount + carouselCount
                    // Takes the responses right after the visible ones, indexed in campaigns,
                    // which holds no inserted items. The carousel is shorter when campaigns has fewer
                    // than visibleCampaignsCount + carouselCampaignsCount entries.
                    val carouselCampaigns = campaignMapper.mapCampaigns(
                        campaigns.slice(carouselStartIndex until carouselEndIndex.coerceAtMost(campaigns.size)),
                        SolnoMexBlockType.MINI_CAMPAIGN_CARD,
                        solnoMexExperiments.isOmnibusRRPCompliant(),
                        null,
                    )

                    // Holds the visible items, then one ExpandCampaignListUiModel, then only the
                    // inserted items that followed the cutoff; the collapsed campaigns themselves
                    // remain only in openCampaignsSection.
                    buildList<BlockUiModel> {
                        addAll(allOpenCampaigns)
                        // This sublist shadows the outer expandableCampaigns flag inside
                        // buildList.
                        val expandableCampaigns =
                            openCampaignsModel.subList(visibleOpenCampaigns, openCampaignsModel.size)
                        expandableCampaigns.forEach {
                            if (it.properties.blockType == SolnoMexBlockType.OPEN_CAMPAIGN) {
                                // In the example, C and D make collapsedCampaigns 2.
                                collapsedCampaigns++
                            }
                        }
                        add(
                            ExpandCampaignListUiModel(
                                carouselCampaigns.toPersistentList(),
                                collapsedCampaigns,
                            ),
                        )
                        addAll(
                            expandableCampaigns.filterNot {
                                it.properties.blockType == SolnoMexBlockType.OPEN_CAMPAIGN
                            },
                        )
                    }
                } else {
                    // openCampaignsThreshold is still set from the cutoff computed above.
                    emptyList()
                }

            val tabName = tab.name ?: tab.id

            // openCampaignsSection keeps every open item, collapsed ones included, and
            // isCampaignVolumesEnabled reports whether the list was split.
            tab.id?.let { id ->
                CategoryTabUiModel(
                    id = id,
                    name = tabName,
                    stickyElementsSection = emptyList<BlockUiModel>().insertCategoryItems(stickyInsertions).toImmutableList(),
                    topElementsSection = emptyList<BlockUiModel>().insertCategoryItems(topInsertions).toImmutableList(),
                    openCampaignsSection = openCampaignsModel.toImmutableList(),
                    collapsedCampaignsSection = openCampaignsList.toImmutableList(),
                    upcomingCampaignsSection = upcomingCampaigns.toImmutableList(),
                    gender = tab.gender,
                    openCampaignsThreshold = visibleOpenCampaigns,
                    isCampaignVolumesEnabled = expandableCampaigns,
                )
            }
        } else {
            null
        }
    }

    /**
     * Returns a copy of the tab whose upcoming campaigns show a reminder exactly when their campaign
     * id is among [reminderIds]; other items stay as they are.
     */
    fun applyReminders(tab: CategoryTabUiModel, reminderIds: Set<String>): CategoryTabUiModel =
        tab.copy(
            upcomingCampaignsSection = tab.upcomingCampaignsSection.map { item ->
                if (item is UpcomingCampaignSolnoMexUiModel) {
                    // Only the given set decides the flag here; the remindersIds list used at
                    // build time plays no part.
                    item.copy(isReminderEnabled = reminderIds.contains(item.campaign.campaignId))
                } else {
                    item
                }
            }.toImmutableList(),
        )
}

/** The holder's country store (primary: the DataHolder over the preferences and the app domain). */
private val AppComponentHolder.preferences: DataHolder
    get() = primary as DataHolder

/** The holder's lazy time-of-day formatter (secondary) for the upcoming campaigns' start times. */
@Suppress("UNCHECKED_CAST")
private val AppComponentHolder.volkIsoFormatter: Lazy<DateFormat>
    get() = secondary as Lazy<DateFormat>
