package filter.ui.model

import kotlinx.collections.immutable.ImmutableList as ItemList

/**
 * Quick-filter variant that carries the materials as an ItemList.
 */
data class MaterialQuickFilter(
    val materialDataList: ItemList<*>,
) : QuickFilter
