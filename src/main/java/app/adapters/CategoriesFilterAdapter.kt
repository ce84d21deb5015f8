/*
 * Shows the category rows through a diffing ListAdapter: a new list submitted to it is compared
 * against the old one, and only the rows that changed are rebound. Each bind fills the name, the
 * optional count and the selection tick, and sets a click listener that hands that row's category
 * to the callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.R
import filter.ui.model.CategoriesUiModelData

/**
 * The categories page's rows: the category's name, its article count when known and a tick when
 * selected. A tap on a row hands its category to [onCategoryClicked].
 */
class CategoriesFilterAdapter(
    private val onCategoryClicked: (CategoriesUiModelData) -> Unit,
) : ListAdapter<CategoriesUiModelData, CategoriesFilterAdapter.CategoryViewHolder>(CategoryDiff) {

    /**
     * The three child views are looked up once, when the holder is created, so each bind only
     * assigns to them.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.categories_filter_item_name)
        val count: TextView = view.findViewById(R.id.categories_filter_item_count)
        val selectedImage: View = view.findViewById(R.id.categories_filter_item_selected_image)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.categories_filter_item_layout, parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.name.text = category.categoryName
        // Only null hides the count: a count of 0 shows "0", and null gives an empty text in a
        // hidden view.
        holder.count.text = category.count?.toString().orEmpty()
        holder.count.visibility = if (category.count != null) View.VISIBLE else View.GONE
        holder.selectedImage.visibility = if (category.isSelected) View.VISIBLE else View.GONE
        // The whole row's selected state follows the same flag as the tick, so both agree after
        // every bind.
        holder.itemView.isSelected = category.isSelected
        // The listener is replaced on each bind, so a reused holder reports the category it
        // currently shows, not an earlier one.
        holder.itemView.setOnClickListener { onCategoryClicked(category) }
    }

    private object CategoryDiff : DiffUtil.ItemCallback<CategoriesUiModelData>() {
        /**
         * Rows with the same id count as the same row. When areContentsTheSame then finds them
         * unequal, the row is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: CategoriesUiModelData, newItem: CategoriesUiModelData) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CategoriesUiModelData, newItem: CategoriesUiModelData) =
            oldItem == newItem
    }
}
