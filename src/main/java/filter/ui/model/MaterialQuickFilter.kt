package filter.ui.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Quick-filter variant that carries the materials as an ImmutableList.
 */
data class MaterialQuickFilter(
    val materialDataList: ImmutableList<*>,
) : QuickFilter
