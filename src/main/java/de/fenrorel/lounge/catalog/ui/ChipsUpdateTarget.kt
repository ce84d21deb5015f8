/*
 * Selects which chip group to update: none, brands or categories.
 */
package de.fenrorel.lounge.catalog.ui

enum class ChipsUpdateTarget {
    NONE, BRANDS, CATEGORIES
}
