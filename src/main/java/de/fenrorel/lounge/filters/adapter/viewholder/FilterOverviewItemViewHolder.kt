/*
 * Shows one entry of the filter overview: the filter's name and, when present and enabled, its
 * current selection. A click reports the bound item to the FilterOverviewListener. The companion
 * create inflates the row layout without attaching it and wires in the listener.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.adapter.FilterOverviewListener
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class FilterOverviewItemViewHolder(
    view: View,
    listener: FilterOverviewListener
) : BaseViewHolder<BaseFilterTypeViewModel>(view) {

    /**
     * Holds the last bound item for the click listener, so a click before the first bind does
     * nothing.
     */
    private var item: BaseFilterTypeViewModel? = null
    private val filterNameTextView: TextView = itemView.findViewById(R.id.filter_overview_item_name)
    private val currentSelectionTextView: TextView =
        itemView.findViewById(R.id.filter_overview_item_current_selection)

    init {
        // The listener is registered once and reports whichever item is bound at click time, so a
        // recycled holder needs no new listener.
        view.setOnClickListener { item?.let { listener.onOverviewItemClicked(it) } }
    }

    override fun bind(item: BaseFilterTypeViewModel) {
        this.item = item
        itemView.isEnabled = item.enabled
        filterNameTextView.setText(item.filterNameRes)
        val currentSelection = item.currentSelection
        // The selection line is hidden for null, empty or whitespace-only text, and for disabled
        // entries even when they have a selection.
        if (currentSelection == null || currentSelection.isBlank() || !itemView.isEnabled) {
            currentSelectionTextView.visibility = View.GONE
        } else {
            currentSelectionTextView.visibility = View.VISIBLE
            currentSelectionTextView.text = currentSelection
        }
    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            listener: FilterOverviewListener
        ): FilterOverviewItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.filter_overview_item_layout, viewGroup, false)
            return FilterOverviewItemViewHolder(view, listener)
        }
    }
}
