/*
 * Creates the price footer row from its layout. Bind uses no item data, so everything the row
 * shows comes from the inflated layout.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpPriceFooterViewHolder private constructor(view: View) : BaseViewHolder<PdpViewModel>(view) {

    /**
     * The item is ignored, so rebinding leaves the view unchanged.
     */
    override fun bind(item: PdpViewModel) {
    }

    companion object {
        fun create(viewGroup: ViewGroup): PdpPriceFooterViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.pdp_price_footer_item, viewGroup, false)
            return PdpPriceFooterViewHolder(view)
        }
    }
}
