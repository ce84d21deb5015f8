/*
 * Shows the static size picker header row. bind ignores its item because the row carries no data.
 */
package de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpSizeHeaderViewHolder(itemView: View) : BaseViewHolder<PdpSimpleViewModel>(itemView) {
    override fun bind(item: PdpSimpleViewModel) {
        /* no data */
    }

    companion object {
        /**
         * Inflates without attaching to the parent, so the RecyclerView can add the row itself.
         */
        fun create(viewGroup: ViewGroup) = PdpSizeHeaderViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.pdp_size_picker_header, viewGroup, false)
        )
    }
}
