/*
 * Shows delivery info under a tappable title that expands or collapses it. bind writes the text,
 * seeds the collapsed flag from expandShippingByDefault on the first call only, and then applies
 * collapse or expand. A tap reports the state to PdpClickListener and flips the flag without
 * touching the views, so the new state shows at the next bind.
 */
package de.fenrorel.lounge.pdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.ui.PdpClickListener
import de.fenrorel.lounge.pdp.ui.model.PdpViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class PdpShipmentViewHolder private constructor(
    view: View,
    private val pdpClickListener: PdpClickListener
) : BaseViewHolder<PdpViewModel>(view) {

    companion object {

        fun create(
            viewGroup: ViewGroup,
            pdpClickListener: PdpClickListener
        ): PdpShipmentViewHolder {
            val itemView =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.pdp_shipment_item, viewGroup, false)
            return PdpShipmentViewHolder(
                itemView,
                pdpClickListener
            )
        }

    }

    private val info by lazy { itemView.findViewById<TextView>(R.id.pdp_shipment_info_text) }
    private val shipmentInfoView by lazy { itemView.findViewById<View>(R.id.pdp_shipment_info_container) }
    private val expandCollapseView by lazy { itemView.findViewById<ImageView>(R.id.pdp_shipment_expand_collapse_view) }

    private var isCollapsed = true
    /**
     * Keeps later binds from resetting a state the user toggled. For example,
     * expandShippingByDefault true gives isCollapsed false, but only on the first bind.
     */
    private var initialized = false
    private var shipmentViewModel: PdpViewModel? = null

    init {
        itemView.findViewById<View>(R.id.pdp_shipment_title_container)
            .setOnClickListener { onClick() }
    }

    override fun bind(item: PdpViewModel) {
        shipmentViewModel = item
        info.text = item.deliveryInfo

        if (!initialized) {
            isCollapsed = !item.expandShippingByDefault
            initialized = true
        }

        if (isCollapsed) {
            collapse()
        } else {
            expand()
        }
    }

    private fun onClick() {
        // Receives the state before the flip, so true means the section was collapsed when tapped.
        pdpClickListener.onShipmentClicked(isCollapsed)
        isCollapsed = !isCollapsed
    }

    private fun collapse() {
        shipmentInfoView.visibility = View.GONE
        // 180 and 360 degrees are the arrow's two orientations; 360 looks the same as no rotation.
        expandCollapseView.rotation = 180f
    }

    private fun expand() {
        shipmentInfoView.visibility = View.VISIBLE
        expandCollapseView.rotation = 360f
    }

}
