/*
 * Lets a host reload the overview and animate its tab strip for a tab.
 */
package de.fenrorel.lounge.solnomex.ui

import de.fenrorel.lounge.solnomex.ui.model.TabStripAnimation

interface SolnoMexHost {
    fun refreshSolnoMex()
    fun animateSolnoMexTabStrip(tabStripAnimation: TabStripAnimation, tabIndex: Int)
}
