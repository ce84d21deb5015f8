/*
 * Converts a block type and, for some types, a size in server grid units into row and column spans
 * for a grid spanCount cells wide. Each grid unit becomes four cells, and the column count follows
 * the orientation, so the full width is 3 * 4 = 12 cells in portrait and 4 * 4 = 16 in landscape.
 * Open campaign, mini card, mute and info banner types scale the size passed in. Other types use
 * fixed row counts and the full width or half of it.
 */
package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

class GridSpanHelper(private val deviceConfig: DeviceConfigProvider) {

    /**
     * These overloads serve callers without a server size; they delegate with -1 as the size.
     */
    fun getRowSpan(blockType: SolnoMexBlockType): Int = getRowSpan(-1, blockType)
    fun getColumnSpan(blockType: SolnoMexBlockType): Int = getColumnSpan(-1, blockType)
    val spanCount: Int get() = getColumnCount() * getGridMultiplicationFactor()

    /**
     * For the scaled types the row span is the given size times four, so h = 1 gives 4 rows;
     * header-like types take 2 rows and SPACE takes 1.
     */
    fun getRowSpan(rowSpan: Int, blockType: SolnoMexBlockType): Int = when (blockType) {
        SolnoMexBlockType.THB -> getRowSpanThb()
        SolnoMexBlockType.OPEN_CAMPAIGN, SolnoMexBlockType.PLUS_OPEN_CAMPAIGN, SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2, SolnoMexBlockType.MINI_CAMPAIGN_CARD -> getRowSpanOpenCampaign(rowSpan)
        SolnoMexBlockType.UPCOMING_CAMPAIGN, SolnoMexBlockType.UPCOMING_PLUS_CAMPAIGN, SolnoMexBlockType.EARLY_ACCESS_UPCOMING_PLUS_CAMPAIGN_M2 -> 3
        SolnoMexBlockType.RECO, SolnoMexBlockType.NEW_DEALS, SolnoMexBlockType.TOP_PICKS, SolnoMexBlockType.POPULAR_NEAR_YOU, SolnoMexBlockType.EXPAND_CAMPAIGN_LIST, SolnoMexBlockType.GLOBAL_RETAIL_EVENT,
            SolnoMexBlockType.BEST_DEAL_CAROUSEL, SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL -> getRowSpanReco()
        SolnoMexBlockType.HEADER, SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER, SolnoMexBlockType.GLOBAL_RETAIL_EVENT_HEADER, SolnoMexBlockType.PLUS_HEADER_M2,
            SolnoMexBlockType.PLUS_SUB_HEADER, SolnoMexBlockType.TABBED_CCF_ENTRY, SolnoMexBlockType.PRICE_FOOTER -> 2
        SolnoMexBlockType.SPACE -> 1
        SolnoMexBlockType.MUTE_BANNER, SolnoMexBlockType.INFO_BANNER -> getRowSpanOpenCampaign(rowSpan)
    }

    fun getColumnSpan(columnSpan: Int, blockType: SolnoMexBlockType): Int = when (blockType) {
        SolnoMexBlockType.THB -> getColumnSpanDefault()
        SolnoMexBlockType.OPEN_CAMPAIGN, SolnoMexBlockType.PLUS_OPEN_CAMPAIGN, SolnoMexBlockType.EARLY_ACCESS_OPEN_PLUS_CAMPAIGN_M2, SolnoMexBlockType.MINI_CAMPAIGN_CARD -> getColumnSpanOpenCampaign(columnSpan)
        // Half the full width: 6 cells in portrait and 8 in landscape, so two upcoming cards fit
        // side by side.
        SolnoMexBlockType.UPCOMING_CAMPAIGN, SolnoMexBlockType.UPCOMING_PLUS_CAMPAIGN, SolnoMexBlockType.EARLY_ACCESS_UPCOMING_PLUS_CAMPAIGN_M2 -> getColumnSpanDefault() / 2
        SolnoMexBlockType.RECO, SolnoMexBlockType.NEW_DEALS, SolnoMexBlockType.TOP_PICKS, SolnoMexBlockType.POPULAR_NEAR_YOU, SolnoMexBlockType.EXPAND_CAMPAIGN_LIST, SolnoMexBlockType.GLOBAL_RETAIL_EVENT,
            SolnoMexBlockType.BEST_DEAL_CAROUSEL, SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL -> getColumnSpanDefault()
        SolnoMexBlockType.HEADER, SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER, SolnoMexBlockType.GLOBAL_RETAIL_EVENT_HEADER, SolnoMexBlockType.PLUS_HEADER_M2,
            SolnoMexBlockType.PLUS_SUB_HEADER, SolnoMexBlockType.TABBED_CCF_ENTRY, SolnoMexBlockType.PRICE_FOOTER -> getColumnSpanDefault()
        SolnoMexBlockType.SPACE -> getColumnSpanDefault()
        SolnoMexBlockType.MUTE_BANNER, SolnoMexBlockType.INFO_BANNER -> getColumnSpanOpenCampaign(columnSpan)
    }

    private fun getGridMultiplicationFactor(): Int = 4

    private fun getColumnCount(): Int = if (deviceConfig.isLandscape) 4 else 3

    /**
     * Full width, equal to spanCount.
     */
    private fun getColumnSpanDefault(): Int = getColumnCount() * getGridMultiplicationFactor()

    private fun getColumnSpanOpenCampaign(columnSpan: Int): Int =
        columnSpan * getGridMultiplicationFactor()

    private fun getRowSpanOpenCampaign(rowSpan: Int): Int = rowSpan * getGridMultiplicationFactor()

    /**
     * THB height follows the orientation: 2 * 4 = 8 rows in landscape and 3 * 4 = 12 in portrait.
     */
    private fun getRowSpanThb(): Int = if (deviceConfig.isLandscape) {
        2 * getGridMultiplicationFactor()
    } else {
        3 * getGridMultiplicationFactor()
    }

    /**
     * A fixed six rows, scaled by neither the factor nor the orientation.
     */
    private fun getRowSpanReco(): Int = 6

    companion object
}
