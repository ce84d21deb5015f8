/*
 * Holds the my-sizes section of the filter: the sizes for each key, the switch state and its
 * flags, with a fixed type and title.
 */
package filter.ui.model

import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFilterUiModel(
    val sizeSelection: Map<String, Set<String>>? = null,
    val switchedOn: Boolean = false,
    val hasAllCategories: Boolean = false,
    override val enabled: Boolean = true,
    override val currentSelection: String? = null,
) : FilterUiModel {
    override val isEnabled: Boolean
        get() = enabled
    override val filterType = FilterType.MY_SIZES
    override val titleResId = R.string.filter_my_sizes
    override val iconResId = -1

    /**
     * Counts as selected only while both switched on and enabled, and the size map is not checked.
     * For example, switchedOn true with enabled false gives false.
     */
    override fun hasSelection() = switchedOn && enabled
}
