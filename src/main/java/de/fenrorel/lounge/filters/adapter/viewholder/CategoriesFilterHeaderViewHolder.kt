/*
 * Renders the header row of the category filter list, styling the name and a marker image from the
 * item's isSelected flag. The companion create inflates the header layout without attaching it to
 * the parent, as RecyclerView expects, and wraps the view in a holder.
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

class CategoriesFilterHeaderViewHolder(view: View) : BaseViewHolder<CategoriesViewModelData>(view) {

    private val categoryNameTextView: TextView = view.findViewById(R.id.categories_header_name)
    private val selectedImageView: ImageView = view.findViewById(R.id.categories_header_image)

    override fun bind(item: CategoriesViewModelData) {
        // ResourcesCompat.getFont throws if the font cannot be loaded. The error is logged and
        // binding carries on, so the view keeps its previous typeface.
        try {
            categoryNameTextView.typeface = if (item.isSelected) {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto_bold)
            } else {
                ResourcesCompat.getFont(context, de.fenrorel.lounge.core.R.font.roboto_medium)
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
        categoryNameTextView.isSelected = item.isSelected
        categoryNameTextView.text = item.categoryName
        // The marker uses GONE rather than INVISIBLE, so an unselected header reserves no space
        // for it.
        selectedImageView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(viewGroup: ViewGroup): CategoriesFilterHeaderViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.categories_header_item_layout, viewGroup, false)
            return CategoriesFilterHeaderViewHolder(view)
        }
    }
}
