/*
 * Lists settings rows of two kinds, headers and clickable items, with one click listener passed to
 * every item holder.
 */
package de.fenrorel.lounge.settings.ui.adapter

import android.view.ViewGroup

import de.fenrorel.lounge.settings.ui.PrinoTraClickListener
import de.fenrorel.lounge.settings.ui.model.PrinoTraItemViewModel
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType
import de.fenrorel.lounge.settings.ui.viewholder.PrinoTraHeaderViewHolder
import de.fenrorel.lounge.settings.ui.viewholder.PrinoTraItemViewHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PrinoTraAdapter(private val prinoTraClickListener: PrinoTraClickListener) :
    BaseRecyclerViewAdapter<PrinoTraItemViewModel, BaseViewHolder<in PrinoTraItemViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PrinoTraItemViewModel> {
        return when (viewType) {
            // View types are enum ordinals, matching getItemViewType; any type other than HEADER
            // falls back to the clickable item holder.
            PrinoTraViewType.HEADER.ordinal -> PrinoTraHeaderViewHolder.create(parent)
            else -> PrinoTraItemViewHolder.create(parent, prinoTraClickListener)
        }
    }

    /**
     * A header row at any position yields HEADER.ordinal, which onCreateViewHolder maps to the
     * header holder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal
}
