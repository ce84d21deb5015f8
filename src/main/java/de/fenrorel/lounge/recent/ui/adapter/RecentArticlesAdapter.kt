/*
 * Creates one kind of view holder for every row, built from the grid type, click listener and
 * price formatter given to the constructor. Item storage and binding come from
 * BaseRecyclerViewAdapter.
 */
package de.fenrorel.lounge.recent.ui.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.data.converter.util.PriceTextFormatter
import de.fenrorel.lounge.recent.ui.RecentArticleItemClickListener
import de.fenrorel.lounge.recent.ui.RecentArticlesGridType
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class RecentArticlesAdapter(
    private val clickListener: RecentArticleItemClickListener,
    private val gridType: RecentArticlesGridType,
    private val priceTextFormatter: PriceTextFormatter,
) : BaseRecyclerViewAdapter<RecentArticleViewModel, RecentArticlesViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentArticlesViewHolder {
        return RecentArticlesViewHolder.create(parent, gridType, clickListener, priceTextFormatter)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type because the grid type is fixed per adapter,
        // e.g. DYNAMIC always gives its ordinal.
        return gridType.ordinal
    }
}
