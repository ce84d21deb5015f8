package de.fenrorel.lounge.solnomex.ui.model

/**
 * The view types of a carousel's items.
 */
enum class CarouselItemType {
    ARTICLE,
    CAMPAIGN,
    TP4U_ARTICLE,
    SEE_ALL
}
