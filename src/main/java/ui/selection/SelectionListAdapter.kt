/*
 * Selection list adapter that starts with an empty list and builds each holder from one inflated
 * layout, whatever the view type. The root is cast to LuxSelectionListItem, so a layout with any
 * other root view throws ClassCastException.
 */
package ui.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.binding.RecyclerBinding
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem
import app.ui.recycler.TypedViewHolderListAdapter as ViewHolderListAdapter
import articlecard.ui.SelectionItemViewHolder

internal class SelectionListAdapter(
    private val onItemClick: (SelectionItem) -> Any?,
) : ViewHolderListAdapter<SelectionItemViewHolder>(emptyList()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionItemViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(2131558755, parent, false)
            ?: throw NullPointerException("rootView")
        return SelectionItemViewHolder(
            binding = RecyclerBinding(rootView as LuxSelectionListItem, 2),
            onItemClicked = onItemClick,
        )
    }
}
