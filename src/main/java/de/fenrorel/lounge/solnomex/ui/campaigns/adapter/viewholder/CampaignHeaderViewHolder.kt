/*
 * Inflates a campaign header row and binds nothing, so the header shows only what its inflated
 * layout contains; the caller picks the layout through the tab flag.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class CampaignHeaderViewHolder(itemView: View) :
    BaseViewHolder<BasicSolnoMexBlockViewModel>(itemView) {

    override fun bind(item: BasicSolnoMexBlockViewModel) {
    }

    companion object {
        fun create(viewGroup: ViewGroup, isUpcomingTab: Boolean): CampaignHeaderViewHolder {
            // True selects the upcoming-tab header layout, false the other one.
            val layoutId =
                if (isUpcomingTab) R.layout.upcoming_tab_campaign_header_layout
                else R.layout.upcoming_campaign_header_layout

            val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
            return CampaignHeaderViewHolder(view)
        }
    }
}
