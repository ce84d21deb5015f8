/*
 * Shows a fixed list of open source entries, given at construction, in a recycler view; every
 * position uses the same holder, so viewType is ignored.
 */
package de.fenrorel.lounge.settings.ui.adapter

import android.view.ViewGroup

import de.fenrorel.lounge.settings.ui.model.OpenSourceViewModel
import de.fenrorel.lounge.settings.ui.viewholder.OpenSourceItemViewHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class OpenSourceAdapter(items: List<OpenSourceViewModel>) :
    BaseRecyclerViewAdapter<OpenSourceViewModel, BaseViewHolder<in OpenSourceViewModel>>(items) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<OpenSourceViewModel> {
        return OpenSourceItemViewHolder.create(parent)
    }
}
