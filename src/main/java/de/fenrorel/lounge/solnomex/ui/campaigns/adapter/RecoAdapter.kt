/*
 * Shows recommended catalog articles, each row inflated from reco_item_layout, and hands row
 * clicks to the listener passed in the constructor.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter

import android.view.ViewGroup

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.RecoItemViewHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter

class RecoAdapter(
    private val recoItemClickListener: RecoItemClickListener
) : BaseRecyclerViewAdapter<CatalogArticleViewModel, RecoItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoItemViewHolder {
        return RecoItemViewHolder(inflate(R.layout.reco_item_layout, parent))
    }

    /**
     * The listener is set on every bind before the base bind runs, so a recycled holder also
     * carries it.
     */
    override fun onBindViewHolder(holder: RecoItemViewHolder, position: Int) {
        holder.setClickListener(recoItemClickListener)
        super.onBindViewHolder(holder, position)
    }

    /**
     * Receives the article model of the clicked row.
     */
    interface RecoItemClickListener {
        fun onRecoClicked(viewModel: CatalogArticleViewModel)
    }

    interface RecoSwipeListener {
        fun onRecoSwiped()
    }
}
