package de.fenrorel.lounge.filters.ui.model

/** Defines the source of the brand selection. */
enum class BrandSelectionSource {
    /**
     * These are the only two possible sources.
     */
    EXPOSED_BRAND, FILTER_SCREEN
}
