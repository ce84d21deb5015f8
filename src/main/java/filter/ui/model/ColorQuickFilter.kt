/*
 * Wraps a read-only list of color data of any element type as a quick filter.
 */
package filter.ui.model

import kotlinx.collections.immutable.ImmutableList

data class ColorQuickFilter(
    val colorDataList: ImmutableList<*>
) : QuickFilter
