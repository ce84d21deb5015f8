/*
 * Shows a cart campaign's name in a list row by copying the model's name into a title view.
 */
package de.fenrorel.lounge.cart.ui.viewholder

import android.view.View
import android.widget.TextView

import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.ui.CartCampaignModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class CartCampaignViewHolder(itemView: View) : BaseViewHolder<CartCampaignModel>(itemView) {

    /**
     * Looked up once per holder, so each rebind only sets text.
     */
    private val campaignTitleTextView: TextView = itemView.findViewById(R.id.cart_campaign_title)

    override fun bind(item: CartCampaignModel) {
        campaignTitleTextView.text = item.name
    }
}
