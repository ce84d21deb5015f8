/*
 * Shows one "my filter" row of the filter overview. An enabled item gets a switch whose state
 * mirrors whether it has selections, and a disabled item gets a plus view instead. The current
 * selection text appears only when the item is enabled and the switch is on. Row clicks send the
 * last bound item to the listener, and user toggles of the switch are reported through
 * onMyFilterToggled. The isBinding flag is shared between bind and the checked-change listener so
 * that bind's own switch update stays silent.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.FilterOverviewListener
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class MyFilterOverviewItemViewHolder(
        view: View, listener: FilterOverviewListener) : BaseViewHolder<BaseFilterTypeViewModel>(view) {

    private val currentSelectionTextView = itemView.findViewById(R.id.filter_overview_item_name) as TextView
    private val myFilterSwitch = itemView.findViewById(R.id.my_filter_switch) as Switch
    private val myFilterPlus = itemView.findViewById<View>(R.id.my_filter_plus)

    /**
     * Null until the first bind, so a click before that is dropped by the ?.let in the click
     * listener.
     */
    private var item: BaseFilterTypeViewModel? = null
    private var isBinding = false


    init {
        view.setOnClickListener { item?.let { listener.onOverviewItemClicked(it) } }

        // Changes made by bind setting isChecked are not reported, only user toggles.
        myFilterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isBinding) listener.onMyFilterToggled(isChecked)
        }
    }

    override fun bind(item: BaseFilterTypeViewModel) {
        this.item = item

        if (item.enabled) {
            myFilterPlus.visibility = View.GONE
            myFilterSwitch.visibility = View.VISIBLE
            // The flag must be raised before the assignment and lowered after it, because setting
            // isChecked fires the checked-change listener synchronously. Lowering it earlier would
            // report recycled rows as user toggles.
            isBinding = true
            myFilterSwitch.isChecked = item.hasSelections()
            isBinding = false
        } else {
            myFilterPlus.visibility = View.VISIBLE
            myFilterSwitch.visibility = View.GONE
        }

        // This reads the switch value just set, which equals hasSelections() when enabled. For
        // example, an enabled item with no selections leaves the switch off and hides the text.
        if (item.enabled && myFilterSwitch.isChecked) {
            currentSelectionTextView.visibility = View.VISIBLE
            currentSelectionTextView.text = item.currentSelection
        } else {
            currentSelectionTextView.visibility = View.GONE
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: FilterOverviewListener): MyFilterOverviewItemViewHolder {
            // attachToRoot is false because the RecyclerView attaches the returned view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.my_filter_overview_item_layout, parent, false)

            return MyFilterOverviewItemViewHolder(view, listener)
        }
    }

}
