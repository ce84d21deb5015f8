/*
 * Feeds filter entries to a RecyclerView: each row inflates the tree-branch item layout and is
 * bound through FilterViewHolder, which forwards taps to the fragment's view model.
 */
package order.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.order.impl.feature.R
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

internal class FilterAdapter(private val listener: OrderFilterFragment) :
    BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_tree_branch, parent, false),
            listener
        )
    }

    /**
     * The cast assumes every item given to the adapter is an OrderFilterUiModel; any other type
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder).bind(items[position] as OrderFilterUiModel)
    }
}
