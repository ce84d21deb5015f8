/*
 * Holds the material section of the filter: the offered materials, the chosen codes and the
 * current choice text. Its type, title and icon resources are fixed.
 */
package filter.ui.model

import de.fenrorel.lounge.R
import de.fenrorel.lounge.filters.data.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaterialFilterUiModel(
    val materialModelDataList: List<MaterialUiModelData>? = null,
    val materialSelection: Map<String, String>? = null,
    override val enabled: Boolean = true,
    override val currentSelection: String? = null,
) : FilterUiModel {
    override val isEnabled: Boolean
        get() = enabled
    override val filterType = FilterType.MATERIAL
    override val titleResId = R.string.filter_material_label
    override val iconResId = R.drawable.ic_filters_material

    /**
     * A null selection map and an empty one both count as no selection.
     */
    override fun hasSelection(): Boolean = materialSelection?.isNotEmpty() ?: false

    /**
     * Keeps every offered material but unchecks each one and clears both selection fields. The
     * enabled flag is kept as it was.
     */
    fun copyWithoutSelection() = copy(
        materialModelDataList = materialModelDataList?.map { it.copy(isSelected = false) },
        materialSelection = null,
        currentSelection = null,
    )
}
