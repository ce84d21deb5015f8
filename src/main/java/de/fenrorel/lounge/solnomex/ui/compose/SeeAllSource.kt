package de.fenrorel.lounge.solnomex.ui.compose

/**
 * Same constants as RecoSeeAllSource, but a separate type, so the values don't convert.
 */
enum class SeeAllSource {
    BUTTON,
    CAROUSEL_CARD
}
