/*
 * Shows one filter's display name in a row and sends that filter to the fragment's view model on
 * tap; recycle clears the click listener.
 */
package order.filter.ui

import android.view.View
import android.widget.TextView
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.order.impl.feature.R
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel

internal class FilterViewHolder(
    itemView: View,
    private val listener: OrderFilterFragment
) : BaseViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.branch_title)

    override fun bind(item: Any) {
        item as OrderFilterUiModel
        titleView.text = item.displayName
        // The listener is replaced on every bind, so a reused row reports the item it currently
        // shows.
        itemView.setOnClickListener { listener.viewModel.onFilterSelected(item) }
    }

    override fun recycle() {
        itemView.setOnClickListener(null)
    }
}
