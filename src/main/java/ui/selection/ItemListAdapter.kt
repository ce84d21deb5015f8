/*
 * Creates item view holders for a typed list adapter. It inflates the same layout for every view
 * type and hands the shared click listener to each holder.
 */
package ui.selection

import android.view.ViewGroup
import listener.ItemClickListener
import app.ui.recycler.TypedViewHolderListAdapter as ViewHolderListAdapter
import recycler.inflate
import viewholder.ItemViewHolder

internal class ItemListAdapter(
    private val clickListener: ItemClickListener,
) : ViewHolderListAdapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = parent.inflate(2131558729)
        return ItemViewHolder(clickListener, view)
    }
}
