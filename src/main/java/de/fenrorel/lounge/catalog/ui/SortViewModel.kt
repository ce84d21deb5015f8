/*
 * Holds the type, display title and mutable selection flag of one sort option.
 */
package de.fenrorel.lounge.catalog.ui

import de.fenrorel.lounge.catalog.data.model.SortType

class SortViewModel(
    val sortType: SortType,
    val title: String,
    var isSelected: Boolean
)
