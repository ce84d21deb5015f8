package de.fenrorel.lounge.solnomex.ui

/**
 * Callbacks for reloading My Lounge and animating the tab strip for one tab.
 */
interface SolnoMexHost {
    fun refreshSolnoMex()
    fun animateSolnoMexTabStrip(tabStripAnimation: SolnoMexFragment.TabStripAnimation, tabIndex: Int)
}
