package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * Represents a visible item in the tab list.
 */
public data class VisibleTabItem(
    public val globalIndex: Int,
    public val offset: Int,
    public val contentType: SolnoMexBlockType  // Block type for this item
)
