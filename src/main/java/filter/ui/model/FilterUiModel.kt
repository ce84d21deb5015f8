package filter.ui.model

import android.os.Parcelable
import de.fenrorel.lounge.filters.data.FilterType

/**
 * One filter of a catalog's filter list (FilterUiModel2.getFilterList). The filters name their
 * flag, title, icon and selection in two forms each; every pair reads the form the filter sets.
 */
interface FilterUiModel : Parcelable {
    val filterType: FilterType
    val currentSelection: String?
    val enabled: Boolean get() = isEnabled
    val isEnabled: Boolean get() = enabled
    val titleResId: Int get() = titleRes
    val titleRes: Int get() = titleResId
    val iconResId: Int get() = iconRes
    val iconRes: Int get() = iconResId

    fun hasSelection(): Boolean = isModified()

    fun isModified(): Boolean = hasSelection()
}
