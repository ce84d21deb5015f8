/*
 * Shows one sort option and marks the selected one through the title's selected state and a
 * visible indicator image.
 */
package de.fenrorel.lounge.catalog.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.ui.SortViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class SortViewHolder(itemView: View) : BaseViewHolder<SortViewModel>(itemView) {

    private val titleTextView = itemView.findViewById<TextView>(R.id.sort_item_title)
    private val selectedImageView = itemView.findViewById<ImageView>(R.id.sort_item_selected_image)

    override fun bind(item: SortViewModel) {
        titleTextView.text = item.title
        titleTextView.isSelected = item.isSelected
        // Both views follow the same flag, which SortAdapter sets just before binding. GONE frees
        // the indicator's space on unselected rows.
        selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * The row is inflated without attaching, since RecyclerView adds it itself.
         */
        fun create(viewGroup: ViewGroup) =
            SortViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.sort_item_layout, viewGroup, false))
    }
}
