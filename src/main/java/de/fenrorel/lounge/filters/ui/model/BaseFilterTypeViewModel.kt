/*
 * Parcelable base for each filter type's model, holding its type, title resource and enabled flag
 * plus selection query and reset hooks.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcelable

import de.fenrorel.lounge.filters.data.FilterType

abstract class BaseFilterTypeViewModel(
        var filterType: FilterType,
        var filterNameRes: Int,
        var enabled: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    abstract val currentSelection: String?

    abstract fun hasSelections(): Boolean
    abstract fun reset()
}
