/*
 * Creates article rows for a list held by ViewHolderListAdapter: every holder is an
 * ArticleItemViewHolder over a newly inflated layout, and all of them share one resource provider
 * and one click callback.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.MultiLambda
import app.resources2.ResourceText
import app.ui.recycler.ViewHolderListAdapter

class ArticleAdapter(list: ArrayList<*>, selectable: Boolean, resourceProvider: ResourceText, onItemClick: MultiLambda) : ViewHolderListAdapter(list) {

    private val selectable = selectable
    private val resourceProvider = resourceProvider
    private val onItemClick = onItemClick


    /**
     * Every row gets the same layout, whatever viewType RecyclerView passes in.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(2131558673, parent, false)
        // The adapter's selectable flag is handed on, negated, as the holder's disabled parameter.
        return ArticleItemViewHolder(view, !selectable, resourceProvider, onItemClick)
    }
}
