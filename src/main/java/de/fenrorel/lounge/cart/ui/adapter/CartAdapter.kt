/*
 * Shows a mixed cart list in a RecyclerView. Items of type CartCampaignModel act as campaign rows,
 * and every other item is a cart item. getItemViewType picks one of three view types from each
 * item's class and position, and onCreateViewHolder inflates the matching layout and holder for
 * that type. Only cart item holders receive the listener.
 */
package de.fenrorel.lounge.cart.ui.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.cart.R
import de.fenrorel.lounge.cart.ui.CartCampaignModel
import de.fenrorel.lounge.cart.ui.viewholder.CartCampaignViewHolder
import de.fenrorel.lounge.cart.ui.viewholder.CartItemViewHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class CartAdapter(
    private val listener: CartItemViewHolder.CartItemListener
) : BaseRecyclerViewAdapter<Any, BaseViewHolder<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> = when (viewType) {
        T_CAMPAIGN -> {
            val view = inflate(R.layout.cart_campaign_list_item, parent)
            CartCampaignViewHolder(view)
        }
        T_CAMPAIGN_FIRST -> {
            val view = inflate(R.layout.cart_campaign_list_item_first, parent)
            CartCampaignViewHolder(view)
        }
        T_ITEM -> {
            val view = inflate(R.layout.cart_item_list_item, parent)
            CartItemViewHolder(view, listener)
        }
        else -> throw IllegalArgumentException("Invalid ViewType for list item at CartAdapter")
    }

    override fun getItemViewType(position: Int): Int = when {
        // A campaign at position 0 gets its own first-row layout. For example, campaigns at
        // positions 0 and 5 give types 17 and 16.
        getItem(position) is CartCampaignModel -> if (position == 0) T_CAMPAIGN_FIRST else T_CAMPAIGN
        else -> T_ITEM
    }

    companion object {
        private const val T_CAMPAIGN = 16
        private const val T_CAMPAIGN_FIRST = 17
        private const val T_ITEM = 18
    }
}
