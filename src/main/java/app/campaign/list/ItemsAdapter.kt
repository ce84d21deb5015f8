/*
 * Feeds filter rows to a RecyclerView. Items of type MyFilterUiModel get a switch row and all
 * others get a plain filter row. isCompact picks the compact layout for plain rows and is passed
 * to both holders, which report to the same listener.
 */
package app.campaign.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters2.CatalogFilterFragment
import app.ui.recycler.ViewHolderListAdapter
import app.viewholder.FilterItemViewHolder
import app.viewholder.FilterSwitchViewHolder
import filter.ui.model.FilterUiModel
import filter.ui.model.MyFilterUiModel

internal class ItemsAdapter(
    val listener: CatalogFilterFragment,
    val isCompact: Boolean,
) : ViewHolderListAdapter() {

    init {
        setHasStableIds(true)
    }

    /**
     * The id is the filterType ordinal, so every item must be a FilterUiModel or the cast throws.
     * Two items with the same filterType get the same id.
     */
    override fun getItemId(position: Int): Long =
        (items[position] as FilterUiModel).filterType.ordinal.toLong()

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MyFilterUiModel -> 1
            else -> 0
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> FilterSwitchViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_filter_switch,
                    parent,
                    false
                ),
                listener,
                isCompact
            )

            else -> FilterItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (isCompact) R.layout.list_item_filter_compact else R.layout.list_item_filter,
                    parent,
                    false
                ),
                listener,
                isCompact
            )
        }
}
