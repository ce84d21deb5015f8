package de.fenrorel.lounge.solnomex.ui

/**
 * Declaration order sets the ordinals and the entry order; reordering the constants changes both.
 */
enum class TabElementsSection {
    TOP,
    OPEN_CAMPAIGNS,
    UPCOMING_CAMPAIGNS
}
