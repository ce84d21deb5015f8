/*
 * Creates the spacer row: a plain View that fills the parent's width with a given height. Any tap
 * on it is reported as a cancellation through onCancelled, and it binds no data.
 */
package de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.sizeselector.SizeClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpSizeTransparentViewHolder(itemView: View, sizeClickListener: SizeClickListener) :
    BaseViewHolder<PdpSimpleViewModel>(itemView) {

    init {
        itemView.setOnClickListener { sizeClickListener.onCancelled() }
    }

    override fun bind(item: PdpSimpleViewModel) {
        /* no data */
    }

    companion object {
        fun create(viewGroup: ViewGroup, height: Int, sizeClickListener: SizeClickListener) =
            PdpSizeTransparentViewHolder(View(viewGroup.context).apply {
                isClickable = true
                // The height is the adapter's transparentSpaceHeight, so the first visible size
                // rows start below this gap.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            }, sizeClickListener)
    }
}
