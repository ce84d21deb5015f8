package de.fenrorel.lounge.solnomex.ui.converter

import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

class GridSpanHelper(private val deviceConfig: DeviceConfigProvider) {

    /**
     * The -1 only suits types with fixed spans. OPEN_CAMPAIGN and MUTE_BANNER would scale it to
     * -4.
     */
    fun getRowSpan(blockType: SolnoMexBlockType): Int = getRowSpan(-1, blockType)
    fun getColumnSpan(blockType: SolnoMexBlockType): Int = getColumnSpan(-1, blockType)
    /**
     * Each layout column is split into 4 cells: 16 in landscape, 12 in portrait.
     */
    val spanCount: Int get() = getColumnCount() * getGridMultiplicationFactor()

    fun getRowSpan(rowSpan: Int, blockType: SolnoMexBlockType): Int = when (blockType) {
        SolnoMexBlockType.THB -> getRowSpanThb()
        SolnoMexBlockType.OPEN_CAMPAIGN -> getRowSpanOpenCampaign(rowSpan)
        SolnoMexBlockType.UPCOMING_CAMPAIGN -> 3
        SolnoMexBlockType.RECO -> getRowSpanReco()
        SolnoMexBlockType.HEADER -> 2
        SolnoMexBlockType.SPACE -> 1
        SolnoMexBlockType.MUTE_BANNER -> getRowSpanOpenCampaign(rowSpan)
    }

    fun getColumnSpan(columnSpan: Int, blockType: SolnoMexBlockType): Int = when (blockType) {
        SolnoMexBlockType.THB -> getColumnSpanDefault()
        SolnoMexBlockType.OPEN_CAMPAIGN -> getColumnSpanOpenCampaign(columnSpan)
        // Half the width: 6 of 12 cells in portrait, 8 of 16 in landscape.
        SolnoMexBlockType.UPCOMING_CAMPAIGN -> getColumnSpanDefault() / 2
        SolnoMexBlockType.RECO -> getColumnSpanDefault()
        SolnoMexBlockType.HEADER -> getColumnSpanDefault()
        SolnoMexBlockType.SPACE -> getColumnSpanDefault()
        SolnoMexBlockType.MUTE_BANNER -> getColumnSpanOpenCampaign(columnSpan)
    }

    private fun getGridMultiplicationFactor(): Int = 4

    private fun getColumnCount(): Int = if (deviceConfig.isLandscape) 4 else 3

    private fun getColumnSpanDefault(): Int = getColumnCount() * getGridMultiplicationFactor()

    /**
     * Server sizes are in layout columns. Example: width 2 gives 8 cells.
     */
    private fun getColumnSpanOpenCampaign(columnSpan: Int): Int =
        columnSpan * getGridMultiplicationFactor()

    private fun getRowSpanOpenCampaign(rowSpan: Int): Int = rowSpan * getGridMultiplicationFactor()

    /**
     * 8 rows in landscape, 12 in portrait.
     */
    private fun getRowSpanThb(): Int = if (deviceConfig.isLandscape) {
        2 * getGridMultiplicationFactor()
    } else {
        3 * getGridMultiplicationFactor()
    }

    private fun getRowSpanReco(): Int = 6

    companion object
}
