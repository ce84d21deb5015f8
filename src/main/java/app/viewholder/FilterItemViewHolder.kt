/*
 * Binds one filter row in one of two layouts, chosen at construction by chevron. One layout is a
 * LuxChevronListItem that takes title, icon and selection text; the other uses separate title,
 * icon and selection views. The click listener reads item at click time, so clicks before the
 * first bind do nothing and later clicks report the most recently bound row. Disabled rows are
 * dimmed to 40% alpha in both layouts.
 */
package app.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import filter.ui.model.FilterUiModel
import app.filters2.FilterItemListener
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.listitem.LuxChevronListItem

class FilterItemViewHolder(
    view: View,
    listener: FilterItemListener,
    val chevron: Boolean,
) : BaseViewHolder(view) {

    var item: FilterUiModel? = null

    init {
        view.setOnClickListener { item?.let { listener.onFilterClicked(it) } }
        // Styled once here, since chevron never changes for a holder.
        if (chevron) {
            (view.findViewById<TextView>(R.id.filter_label))
                .setTextAppearance(R.style.TextStyle_Lounge_Body_L_Medium)
        }
    }

    /**
     * Any other item type throws ClassCastException at the cast.
     */
    override fun bind(item: Any) {
        // ItemsAdapter hands this holder only filter rows.
        item as FilterUiModel
        this.item = item

        if (chevron) {
            with(itemView.findViewById<LuxChevronListItem>(R.id.my_sortByIndicator)) {
                isEnabled = item.isEnabled
                alpha = if (item.isEnabled) 1.0F else 0.4F

                text = context.getString(item.titleResId)
                iconId = item.iconResId
                description = item.currentSelection
            }
        } else {
            val title = itemView.findViewById<TextView>(R.id.my_sortByTitle)
            val icon = itemView.findViewById<ImageView>(R.id.my_sortByIcon)
            val selection = itemView.findViewById<TextView>(R.id.my_sortBySelection)
            itemView.isEnabled = item.isEnabled
            itemView.alpha = if (item.isEnabled) 1.0F else 0.4F

            title.setText(item.titleResId)
            title.isAllCaps = false

            icon.setImageResource(item.iconResId)
            icon.visibility = View.VISIBLE

            // The selection text shows only when it is non-blank and the row is enabled. For
            // example, a disabled row with "Red" hides it, and GONE also removes its space.
            if (!item.currentSelection.isNullOrBlank() && itemView.isEnabled) {
                selection.visibility = View.VISIBLE
                selection.text = item.currentSelection
            } else {
                selection.visibility = View.GONE
            }
        }
    }

    companion object {
        const val defaultType: Int = 0
    }
}
