/*
 * Lists the filter types, choosing each row's layout from the item's runtime class.
 * MyFilterViewModel gets the my-filter holder, and anything else gets the default holder. Both
 * holders receive the same listener, so item clicks and the my-filter toggle reach one
 * FilterOverviewListener.
 */
package de.fenrorel.lounge.filters.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.filters.adapter.viewholder.FilterOverviewItemViewHolder
import de.fenrorel.lounge.filters.adapter.viewholder.MyFilterOverviewItemViewHolder
import de.fenrorel.lounge.filters.ui.model.BaseFilterTypeViewModel
import de.fenrorel.lounge.filters.ui.model.MyFilterViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class FilterOverviewAdapter(private val listener: FilterOverviewListener) :
    BaseRecyclerViewAdapter<BaseFilterTypeViewModel, BaseViewHolder<in BaseFilterTypeViewModel>>() {

    companion object {

        private const val TYPE_DEFAULT_ITEM = 0

        private const val TYPE_MY_FILTER_ITEM = 1

    }

    /**
     * Any other subtype falls into TYPE_DEFAULT_ITEM unless a branch is added both here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MyFilterViewModel -> TYPE_MY_FILTER_ITEM
            else -> TYPE_DEFAULT_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseFilterTypeViewModel> {
        return when (viewType) {
            TYPE_MY_FILTER_ITEM -> MyFilterOverviewItemViewHolder.create(parent, listener)
            else -> FilterOverviewItemViewHolder.create(parent, listener)
        }
    }

}
