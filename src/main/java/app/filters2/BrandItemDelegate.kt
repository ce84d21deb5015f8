package app.filters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import filter.ui.model.BrandUiModelData
import uimodel.IdentifiableUiModel

/**
 * The brand filter list's row: the brand's name on a check box that shows whether it is selected;
 * a tap toggles the brand in the view model's selection.
 */
class BrandItemDelegate(private val viewModel: BrandFilterViewModel) : ViewHolderFactory {

    override fun viewType(): Int = 0

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        val checkBox = CheckBox(parentView.context)
        checkBox.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : BaseViewHolder(checkBox) {
            override fun bind(item: IdentifiableUiModel) {
                item as BrandUiModelData
                checkBox.text = item.brandName
                checkBox.isChecked = item.isSelected
                checkBox.setOnClickListener { viewModel.onBrandClicked(item) }
            }
        }
    }
}
