/*
 * Recommendation view callbacks, adding a state for when nothing should show.
 */
package de.fenrorel.lounge.pdp.ui

interface PdpRecoView : SuggestedFilterView {

    fun onNoRecoToShow()
}
