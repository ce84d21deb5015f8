/*
 * Builds the filter lists' row holders for the one kind fixed at construction, and both viewType
 * and createViewHolder pick their branch by that kind. The check-box row takes its click listener
 * in bindListener and drops it in recycle. A tap runs toggleMaterial, which rewrites the
 * fragment's filter view model state and then asks for a new count.
 */
package viewholders

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.filters2.MaterialFilterFragment
import app.multiadapter.BaseViewHolder
import app.multiadapter.BaseViewHolderListener
import filter.ui.model.MaterialUiModelData
import uimodel.IdentifiableUiModel

/**
 * The filter lists' rows, one [kind] each: 5 the material filter's group header (view type 0,
 * the group's name), 6 a material of the group (view type 1: its name on a check box that shows
 * whether it is selected; a tap toggles it in the material filter's selection, as the fragment's
 * reset clears it, and asks for the new article count).
 */
class ViewHolderFactory(private val kind: Int) : app.multiadapter.ViewHolderFactory {

    /**
     * Any kind other than 5 or 6 throws NoWhenBranchMatchedException, here and in
     * createViewHolder.
     */
    override fun viewType(): Int = when (kind) {
        5 -> 0
        6 -> 1
        else -> throw NoWhenBranchMatchedException()
    }

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        // Full width and as tall as the content; each holder's single view gets these params.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return when (kind) {
            5 -> {
                val title = TextView(parentView.context)
                title.layoutParams = params
                // Keeps the current typeface and only adds bold.
                title.setTypeface(title.typeface, Typeface.BOLD)
                object : BaseViewHolder(title) {
                    override fun bind(item: IdentifiableUiModel) {
                        // Any item that is not a MaterialUiModelData throws ClassCastException.
                        title.text = (item as MaterialUiModelData).materialName
                    }
                }
            }
            6 -> {
                val checkBox = CheckBox(parentView.context)
                checkBox.layoutParams = params
                object : BaseViewHolder(checkBox) {
                    override fun bind(item: IdentifiableUiModel) {
                        item as MaterialUiModelData
                        checkBox.text = item.materialName
                        // Set on every bind, so a reused box never keeps the check state of the
                        // row it showed before.
                        checkBox.isChecked = item.isSelected
                    }

                    override fun bindListener(item: IdentifiableUiModel, listener: BaseViewHolderListener) {
                        val material = item as MaterialUiModelData
                        // A listener that is not a MaterialFilterFragment makes the tap throw
                        // ClassCastException.
                        checkBox.setOnClickListener { toggleMaterial(listener as MaterialFilterFragment, material) }
                    }

                    override fun recycle() {
                        // Clears the listener so a reused view cannot toggle the material it last
                        // showed.
                        checkBox.setOnClickListener(null)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun toggleMaterial(fragment: MaterialFilterFragment, material: MaterialUiModelData) {
        with(fragment.filterViewModel) {
            // A null selection counts as empty, so the first tap starts a new map.
            val selection = materialFilter.materialSelection.orEmpty()
            // The selection is keyed by material code. With {M1 to Cotton}, tapping M1 leaves an
            // empty map, and tapping M2 (Wool) gives {M1, M2}.
            val newSelection = if (selection.containsKey(material.materialCode)) {
                selection - material.materialCode
            } else {
                selection + (material.materialCode to material.materialName)
            }
            // Only rows with the tapped code flip isSelected, and a null row list stays null.
            materialFilter = materialFilter.copy(
                materialSelection = newSelection,
                materialModelDataList = materialFilter.materialModelDataList?.map {
                    if (it.materialCode == material.materialCode) it.copy(isSelected = !it.isSelected) else it
                },
            )
            // requestCount is handed filterModel, so filterModel must hold the new material filter
            // before the filter is applied and the count is asked for.
            filterModel.materialFilter = materialFilter
            applyMaterialFilter()
            requestCount(filterModel, 0L)
        }
    }
}
