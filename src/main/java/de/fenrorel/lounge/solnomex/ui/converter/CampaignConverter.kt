/*
 * Turns a Campaigns response into campaign block view models for one block type. getGrid picks the
 * column layout for the device: four columns on landscape tablets, three on portrait tablets, and
 * one on phones. Each column is then matched to its event through column.ref. On tablets, a column
 * with no event becomes a mute banner unless the block type is UPCOMING_CAMPAIGN; otherwise
 * getCampaignBlock builds the block, and columns it returns null for are dropped. A missing grid
 * or event map yields an empty list after an error log and a watchdog event.
 */
package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.data.DateUtil
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.solnomex.data.model.CampaignImages
import de.fenrorel.lounge.solnomex.data.model.Campaigns
import de.fenrorel.lounge.solnomex.data.model.Column
import de.fenrorel.lounge.solnomex.data.model.Event
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.util.ErrorLogger

open class CampaignConverter(
    private val appRuntimeConfig: AppRuntimeConfig,
    private val deviceConfigProvider: DeviceConfigProvider,
    private val localeProvider: LocaleProvider,
    androidResourceProvider: AndroidResourceProvider,
    private val watchdog: Watchdog,
    private val blockType: SolnoMexBlockType,
    private val gridSpanHelper: GridSpanHelper
) : Converter<Campaigns, List<CampaignBlockViewModel>>() {

    /**
     * Read once at construction; on phones it is the preferred key into an event's image map,
     * before the column-size key is tried.
     */
    private val density: String = androidResourceProvider.getString(R.string.density)

    override fun convert(campaigns: Campaigns?): List<CampaignBlockViewModel> {
        val grid = getGrid(campaigns)

        val events = campaigns?.events

        return if (grid != null && events != null) {
            grid.mapNotNull { column ->
                val event = events[column.ref]
                // On tablets a missing event keeps its grid cell as a mute banner; on phones, or
                // for upcoming campaigns, getCampaignBlock returns null and the column is skipped.
                if (event == null && blockType != SolnoMexBlockType.UPCOMING_CAMPAIGN &&
                    deviceConfigProvider.isTablet
                ) {
                    getMuteBlock(column)
                } else {
                    getCampaignBlock(event, column)
                }
            }
        } else {
            // Either the chosen grid or the event map is absent; the failure is reported under a
            // name that depends on whether this converter feeds the upcoming list or a category
            // tab.
            when (blockType) {
                SolnoMexBlockType.UPCOMING_CAMPAIGN -> {
                    ErrorLogger.logError(
                        NullPointerException("No upcoming campaigns found")
                    )
                    watchdog.sendEvent("solnomexUpcomingEmpty")
                }
                else -> {
                    ErrorLogger.logError(
                        NullPointerException("No campaigns found for CategoryTab")
                    )
                    watchdog.sendEvent("solnomexTabEmpty")
                }
            }

            emptyList()
        }
    }

    /**
     * Returns null, and so drops the column, when the event is null, has no images, or has no
     * image for the chosen key. Dates are filled only when a locale is available, and spans only
     * on tablets where the column has both sizes.
     */
    private fun getCampaignBlock(event: Event?, column: Column): CampaignBlockViewModel? {
        event ?: return null

        val images = event.images
        val campaignIdentifier = event.campaignIdentifier
        val locale = localeProvider.getLocale()

        if (images == null) {
            ErrorLogger.logError(NullPointerException("No event images found: $campaignIdentifier"))
            return null
        }

        return CampaignBlockViewModel(blockType).apply {
            id = event.campaignIdentifier
            title = event.name
            // getImagePath throws NullPointerException when the key is missing from the image map;
            // apply is inline, so the return null in the catch leaves getCampaignBlock itself, not
            // just the lambda.
            imageUrl = try {
                getImagePath(images, column, campaignIdentifier)
            } catch (e: NullPointerException) {
                ErrorLogger.logError(e)
                return null
            }
            // Off tablets, or without a 2x1 high-resolution image, the header reuses the block
            // image.
            headerImageUrl = getTabletHeaderImagePath(images, campaignIdentifier) ?: imageUrl
            additionalText = event.bannerSpecialText
            appendBrandName = event.options?.appendBrandName ?: false
            specialTimer = event.options?.specialTimer ?: false
            discount = event.discount

            if (locale != null) {
                event.dateStart?.let {
                    discountEndDate = DateUtil.getFormattedDate(it, locale)
                    campaignStartTimeInMilliseconds = DateUtil.getCampaignStartTime(it, locale)
                }
                event.dateEnd?.let {
                    daysLeft = DateUtil.getDaysLeft(it, locale)
                    campaignEndDateTime = DateUtil.getEndTimeInMillis(it, locale)
                }
            }

            // Column sizes are in grid units; for example, w = 2 on an open campaign gives a
            // column span of 2 * 4 = 8 cells.
            if (deviceConfigProvider.isTablet && column.h != null && column.w != null) {
                rowSpan = gridSpanHelper.getRowSpan(column.h!!.toInt(), blockType)
                columnSpan = gridSpanHelper.getColumnSpan(column.w!!.toInt(), blockType)
            }
        }
    }

    /**
     * Builds a placeholder tile from the column's own 1x1 image, sized with the MUTE_BANNER rules;
     * without width and height the spans are not set and the gap is only logged.
     */
    private fun getMuteBlock(column: Column): CampaignBlockViewModel =
        CampaignBlockViewModel(SolnoMexBlockType.MUTE_BANNER).apply {
            val normal = column.images?.get("1x1")?.normal
            if (normal != null) imageUrl = appRuntimeConfig.solnoMexImagePath + normal
            if (column.h != null && column.w != null) {
                columnSpan = gridSpanHelper.getColumnSpan(column.w!!.toInt(), SolnoMexBlockType.MUTE_BANNER)
                rowSpan = gridSpanHelper.getRowSpan(column.h!!.toInt(), SolnoMexBlockType.MUTE_BANNER)
            } else {
                ErrorLogger.logError(
                    NullPointerException(
                        "Mute view with image path: $normal doesn't have grid information."
                    )
                )
            }
        }

    /**
     * On tablets the key is the column size, so w = 2 and h = 1 give "2x1". On phones the density
     * key is used if present, else the size key, and that fallback is logged only for open
     * campaigns.
     */
    private fun getImagePath(images: Map<String, CampaignImages>, column: Column, campaignIdentifier: String?): String {
        val key = if (deviceConfigProvider.isTablet) {
            column.w + "x" + column.h
        } else {
            if (images.containsKey(density)) {
                density
            } else {
                if (blockType == SolnoMexBlockType.OPEN_CAMPAIGN) {
                    ErrorLogger.logError(
                        NullPointerException("No $density images found for: $campaignIdentifier")
                    )
                }

                column.w + "x" + column.h
            }
        }

        with(appRuntimeConfig) {
            return eventImagePath + images[key]!!.normal
        }
    }

    /**
     * Yields null when not on a tablet, when there is no 2x1 entry, or when that entry lacks a
     * highres path.
     */
    private fun getTabletHeaderImagePath(images: Map<String, CampaignImages>, campaignIdentifier: String?): String? {
        if (deviceConfigProvider.isTablet) {
            val imagePath = images["2x1" /* 2:1 */]?.let {
                if (it.highres != null) appRuntimeConfig.eventImagePath + it.highres else null
            }

            return imagePath
        }

        return null
    }

    /**
     * Only tablet grids are reordered, row by row; for example, columns at (x, y) of (1, 0), (0,
     * 1), (0, 0) come out as (0, 0), (1, 0), (0, 1). The phone grid keeps the server's order.
     */
    private fun getGrid(campaigns: Campaigns?): List<Column>? {
        val grid = when {
            deviceConfigProvider.isTablet && deviceConfigProvider.isLandscape -> {
                // Tablet 4 Grid Layout.
                val grid = campaigns?.grid?.four
                rearrangeGrid(grid)
            }
            deviceConfigProvider.isTablet -> {
                // Tablet 3 Grid Layout.
                val grid = campaigns?.grid?.three
                rearrangeGrid(grid)
            }
            else -> campaigns?.grid?.one
        }

        return grid
    }

    /**
     * Rearrange the grid
     * Group the columns by their y, sort the groups by y and each group by x.
     * Then flatten the map in to a list keeping the insertion order.
     */
    private fun rearrangeGrid(list: List<Column>?): List<Column>? =
        list?.groupByTo(mutableMapOf()) { it.y }
            ?.toSortedMap()
            ?.mapValues { (_, list) -> list.sortedBy { column -> column.x } }
            ?.flatMapTo(mutableListOf()) { (_, list) -> list }
}
