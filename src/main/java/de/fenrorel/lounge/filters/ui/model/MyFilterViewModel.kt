/*
 * Holds the sizes filter: a size selection per group plus an on/off switch and an all-categories
 * flag. It is written to a Parcel through generated PaperParcel code.
 */
package de.fenrorel.lounge.filters.ui.model

import android.os.Parcel

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.filters.data.FilterType

import kotlin.jvm.JvmField

import paperparcel.PaperParcel

@PaperParcel
class MyFilterViewModel : BaseFilterTypeViewModel(FilterType.MY_SIZES, R.string.filters_title_my_filter) {
    var switchedOn: Boolean = false
    var hasAllCategories: Boolean = false
    @JvmField var sizeSelection: MutableMap<String, MutableSet<String>>? = null
    override var currentSelection: String? = null

    /**
     * Counts as selected only when the switch is on and at least one group is present.
     */
    override fun hasSelections(): Boolean {
        return (sizeSelection?.isNotEmpty() ?: false) && switchedOn
    }

    /**
     * Only turns the switch off. sizeSelection is kept, yet hasSelections returns false afterwards
     * because switchedOn is false.
     */
    override fun reset() {
        switchedOn = false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelMyFilterViewModel.writeToParcel(this, parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = PaperParcelMyFilterViewModel.CREATOR
    }
}
