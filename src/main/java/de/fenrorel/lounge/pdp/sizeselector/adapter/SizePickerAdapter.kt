/*
 * Feeds the size picker list, where positions 0 and 1 are fixed rows (a clickable transparent
 * spacer, then a header) and every later position maps to the backing size list shifted by two.
 * getItemViewType, getItem and getItemCount all rely on this same offset of two.
 * onCreateViewHolder then builds a spacer, header or size holder from the view type.
 */
package de.fenrorel.lounge.pdp.sizeselector.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.pdp.sizeselector.SizeClickListener
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.PdpSizeHeaderViewHolder
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.PdpSizeTransparentViewHolder
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.PdpSizeViewHolder
import de.fenrorel.lounge.pdp.ui.model.PdpSimpleViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class SizePickerAdapter(
    private val transparentSpaceHeight: Int,
    private val sizeClickListener: SizeClickListener,
    private val resourceProvider: AndroidResourceProvider
) : BaseRecyclerViewAdapter<PdpSimpleViewModel, BaseViewHolder<in PdpSimpleViewModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PdpSimpleViewModel> =
        when (viewType) {
            SIZE_FIRST_TRANSPARENT -> PdpSizeTransparentViewHolder.create(
                parent,
                transparentSpaceHeight,
                sizeClickListener
            )
            SIZE_HEADER -> PdpSizeHeaderViewHolder.create(parent)
            else -> PdpSizeViewHolder.create(parent, sizeClickListener, resourceProvider)
        }

    /**
     * The fixed rows get an empty model because their holders ignore it. Position 2 maps to
     * backing index 0, and position 5 maps to index 3.
     */
    override fun getItem(position: Int): PdpSimpleViewModel = when (position) {
        SIZE_FIRST_TRANSPARENT, SIZE_HEADER -> PdpSimpleViewModel()
        else -> super.getItem(position - 2)
    }

    // the transparent space and the header come before the sizes
    override fun getItemCount(): Int = super.getItemCount() + 2

    /**
     * For the two fixed rows the view type equals the position, so the constants serve as both
     * positions and types.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        SIZE_FIRST_TRANSPARENT -> SIZE_FIRST_TRANSPARENT
        SIZE_HEADER -> SIZE_HEADER
        else -> SIZE_ITEM
    }

    companion object {
        private const val SIZE_FIRST_TRANSPARENT = 0
        private const val SIZE_HEADER = 1
        /**
         * This only needs to differ from 0 and 1, which are taken by the fixed rows.
         */
        private const val SIZE_ITEM = 3
    }
}
