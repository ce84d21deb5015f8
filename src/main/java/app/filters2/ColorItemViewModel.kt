package app.filters2

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.findFragment
import app.adapters.PluggableBindingAdapter
import filter.ui.model.ColorUiModel

/**
 * The colour filter list's row: the colour's swatch and its name on a check box that shows whether
 * it is selected; a tap toggles the colour in the page's view model.
 */
class ColorItemViewModel(parent: ViewGroup) : PluggableBindingAdapter.ItemViewModel<ColorUiModel> {
    private val swatch = ImageView(parent.context)
    private val checkBox = CheckBox(parent.context)
    override val view = LinearLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(swatch)
        addView(checkBox)
    }

    override fun bind(item: ColorUiModel) {
        swatch.setImageResource(item.drawableId)
        checkBox.text = item.colorName
        checkBox.isChecked = item.isSelected
        checkBox.setOnClickListener { view.findFragment<ColorFilterFragment>().viewModel.toggleColor(item) }
    }
}
