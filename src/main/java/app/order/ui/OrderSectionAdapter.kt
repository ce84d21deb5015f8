/*
 * One adapter class serves two list levels. Built with only the formatter, it creates group
 * holders; built with an article list, it creates single-article holders. The choice is fixed at
 * construction in the viewType field.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.status.OrderStatusFormatter
import app.ui.recycler.ViewHolderListAdapter
import kotlinx.collections.immutable.ImmutableList

class OrderSectionAdapter : ViewHolderListAdapter {

    // 0: article sections, 1: single articles
    private val viewType: Int

    private val orderInfoProvider: OrderStatusFormatter


    constructor(provider: OrderStatusFormatter) : super() {
        this.viewType = 0
        this.orderInfoProvider = provider
    }

    constructor(articles: ImmutableList<*>, provider: OrderStatusFormatter) : super(articles as List<Any>) {
        this.viewType = 1
        this.orderInfoProvider = provider
    }


    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val orderInfoProvider = this.orderInfoProvider
        // The holder kind follows the field, not the viewType parameter. Any value other than 0
        // takes the single-article layout, and both holders get the same formatter.
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(2131558677, parent, false)
                return OrderArticlesViewHolder(view, orderInfoProvider)
            }

            else -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(2131558678, parent, false)
                return OrderArticleViewHolder(view, orderInfoProvider)
            }
        }
    }
}
