/*
 * Binds a filter row with an on/off switch. Clicking anywhere on the row toggles the switch, and
 * the switch's change listener passes the new state with the bound item to onFilterChecked. bind
 * detaches that listener while it copies the model's switchedOn into the switch, so rebinding a
 * recycled holder reports no change, and then re-attaches it. Compact holders use a collapsed row
 * height and a smaller title style.
 */
package app.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import filter.ui.model.FilterUiModel
import filter.ui.model.MyFilterUiModel
import app.filters2.FilterItemListener
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.R

class FilterSwitchViewHolder(
    view: View,
    val listener: FilterItemListener,
    val compact: Boolean,
) : BaseViewHolder(view) {

    /**
     * Views are looked up once here and reused across binds.
     */
    val titleView: TextView = itemView.findViewById(R.id.my_sortByTitle)
    val subtitleView: TextView = itemView.findViewById(R.id.my_sortBySelection)
    val switchView: SwitchCompat = itemView.findViewById(R.id.my_sortBySwitch)
    val divider: View = itemView.findViewById(R.id.my_sortByDivider)
    val container: FrameLayout = itemView.findViewById(R.id.my_sortByContainer)
    var item: FilterUiModel? = null

    init {
        view.setOnClickListener { switchView.toggle() }

        // The listener is detached while the initial state is set
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = false
        switchView.setOnCheckedChangeListener { _, isChecked ->
            item?.let { listener.onFilterChecked(it, isChecked) }
        }
    }

    override fun bind(item: Any) {
        // ItemsAdapter hands this holder only filter rows.
        item as FilterUiModel
        this.item = item

        titleView.isAllCaps = false

        // compact is fixed per holder, so nothing needs to reset these for non-compact rows.
        if (compact) {
            container.layoutParams.height = itemView.resources.getDimensionPixelSize(R.dimen.filter_item_collapsed_height)
            titleView.setTextAppearance(R.style.TextStyle_Lounge_Text_S_Medium)
        }

        // Enabled rows must be MyFilterUiModel, or the cast throws ClassCastException. Disabled
        // rows hide the switch and show a divider, and their switch keeps whatever state it last
        // had.
        if (item.isEnabled) {
            divider.visibility = View.GONE
            switchView.visibility = View.VISIBLE
            val switchItem = item as MyFilterUiModel
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = switchItem.switchedOn
            switchView.setOnCheckedChangeListener { _, isChecked ->
                this.item?.let { listener.onFilterChecked(it, isChecked) }
            }
        } else {
            divider.visibility = View.VISIBLE
            switchView.visibility = View.GONE
        }

        // isEnabled is checked first because a disabled row's hidden switch may still be checked
        // from an earlier bind. The subtitle shows the current selection only for an enabled,
        // switched-on row.
        if (item.isEnabled && switchView.isChecked) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = item.currentSelection
        } else {
            subtitleView.visibility = View.GONE
        }
    }

    companion object {
        const val defaultType: Int = 0
    }
}
