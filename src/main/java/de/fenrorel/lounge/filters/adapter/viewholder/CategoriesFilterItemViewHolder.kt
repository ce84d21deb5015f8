/*
 * Renders one selectable category row with an optional count. bind picks the font, text, selected
 * state and check mark from the item. It shows the count only when the item has one and the holder
 * was created with showFilterCount set. The companion create inflates the row layout without
 * attaching it and passes that flag through.
 */
package de.fenrorel.lounge.filters.adapter.viewholder

import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.filters.ui.model.CategoriesViewModelData
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.util.ErrorLogger

class CategoriesFilterItemViewHolder(
        view: View,
        private val showFilterCount: Boolean) : BaseViewHolder<CategoriesViewModelData>(view) {

    private val categoryNameTextView: TextView = itemView.findViewById(R.id.categories_filter_item_name)
    private val categoryCountTextView: TextView = itemView.findViewById(R.id.categories_filter_item_count)
    private val selectedImageView: ImageView = itemView.findViewById(R.id.categories_filter_item_selected_image)

    override fun bind(item: CategoriesViewModelData) {
        // The name and the count share one typeface: medium when selected and regular otherwise.
        // If a font fails to load, the error is logged and both views keep their current typeface.
        try {
            val typeface = if (item.isSelected) {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto_medium)
            } else {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto)
            }
            categoryNameTextView.typeface = typeface
            categoryCountTextView.typeface = typeface
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        categoryNameTextView.isSelected = item.isSelected
        categoryNameTextView.text = item.categoryName
        selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE

        // The count is reset first because holders are recycled, so a row that showed a count does
        // not keep it when the new item has none or counts are off.
        categoryCountTextView.visibility = View.GONE
        item.count?.let {
            if (showFilterCount) {
                categoryCountTextView.isSelected = item.isSelected
                // A count of 12 is shown as "(12)".
                categoryCountTextView.text = String.format("(%s)", it)
                categoryCountTextView.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup, showFilterCount: Boolean): CategoriesFilterItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.categories_filter_item_layout, viewGroup, false)
            return CategoriesFilterItemViewHolder(view, showFilterCount)
        }
    }
}
