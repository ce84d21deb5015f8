/*
 * Maps each block in the campaign list to one of four row layouts. getItemViewType turns the
 * item's blockType into a private int code, and RecyclerView passes that code to
 * onCreateViewHolder, so the two when blocks must stay in step.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter

import android.view.ViewGroup

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.MuteBannerViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.OpenCampaignViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.SpaceViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.TopHighLightedBannerViewHolder
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class OpenCampaignListAdapter(
    private val featureToggleService: FeatureToggleService
) : BaseRecyclerViewAdapter<BasicSolnoMexBlockViewModel, BaseViewHolder<in BasicSolnoMexBlockViewModel>>() {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; they only need to differ
     * from each other.
     */
    companion object {
        private const val HIGHLIGHTED_CAMPAIGN = 1
        private const val OPEN_CAMPAIGN = 2
        private const val SPACE = 3
        private const val MUTE_BANNER = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BasicSolnoMexBlockViewModel> {
        return when (viewType) {
            // Each holder is cast to the shared model type so one adapter can hold all four kinds,
            // relying on getItemViewType having matched the holder to the item.
            HIGHLIGHTED_CAMPAIGN -> TopHighLightedBannerViewHolder.create(parent) as BaseViewHolder<BasicSolnoMexBlockViewModel>
            // Only open campaign rows receive the feature toggle service.
            OPEN_CAMPAIGN -> OpenCampaignViewHolder.create(parent, featureToggleService) as BaseViewHolder<BasicSolnoMexBlockViewModel>
            SPACE -> SpaceViewHolder.create(parent) as BaseViewHolder<BasicSolnoMexBlockViewModel>
            MUTE_BANNER -> MuteBannerViewHolder.create(parent) as BaseViewHolder<BasicSolnoMexBlockViewModel>
            else -> throw IllegalStateException("Invalid view type encountered")
        }
    }

    /**
     * Example: a SPACE block yields 3, so a SpaceViewHolder is built; any unlisted block type
     * throws here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).blockType) {
        SolnoMexBlockType.THB -> HIGHLIGHTED_CAMPAIGN
        SolnoMexBlockType.OPEN_CAMPAIGN -> OPEN_CAMPAIGN
        SolnoMexBlockType.SPACE -> SPACE
        SolnoMexBlockType.MUTE_BANNER -> MUTE_BANNER
        else -> throw IllegalStateException("Invalid block type encountered")
    }
}
