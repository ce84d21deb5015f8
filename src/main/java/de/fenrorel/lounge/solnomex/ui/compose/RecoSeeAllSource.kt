package de.fenrorel.lounge.solnomex.ui.compose

/**
 * Entries are in declaration order.
 */
enum class RecoSeeAllSource {
    BUTTON,
    CAROUSEL_CARD
}
