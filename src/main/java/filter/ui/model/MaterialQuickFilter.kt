package filter.ui.model

import list.ItemList

/**
 * Quick-filter variant that carries the materials as an ItemList.
 */
data class MaterialQuickFilter(
    val materialDataList: ItemList,
) : QuickFilterUiModel
