/*
 * A RecyclerView adapter that maps each block model to a view type through its blockType, then
 * creates the matching holder for that type. The constructor supplies the item listeners, a shared
 * recycled pool holder, feature toggles and the identifiers of campaigns that have reminders.
 * Upcoming-campaign holders receive the click listener and the reminder list on every bind, before
 * the base class binds the model. The experiment flag is read only when header and upcoming
 * holders are created, so holders created before it is set keep the old value.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter

import android.view.ViewGroup
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.CampaignHeaderViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.MuteBannerViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.OpenCampaignViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.RecoViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.SpaceViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.TopHighLightedBannerViewHolder
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder.UpcomingCampaignViewHolder
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import de.fenrorel.lounge.ui.base.RecycledPoolHolder
import de.fenrorel.lounge.ui.recyclerview.BaseRecyclerViewAdapter
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class CampaignListAdapter(
        private val campaignItemListener: CampaignItemListener,
        private val recoItemClickListener: RecoAdapter.RecoItemClickListener,
        private val recoSwipeListener: RecoAdapter.RecoSwipeListener,
        private val recycledPoolHolder: RecycledPoolHolder,
        private val upcomingReminders: List<String>,
        private val featureToggleService: FeatureToggleService
) : BaseRecyclerViewAdapter<BasicSolnoMexBlockViewModel, BaseViewHolder<in BasicSolnoMexBlockViewModel>>() {

    /**
     * Stays false until setUpcomingTabExperimentVisible is called.
     */
    private var isUpcomingTabExperimentVisible: Boolean = false

    fun setUpcomingTabExperimentVisible(upcomingTabExperimentVisibility: Boolean) {
        this.isUpcomingTabExperimentVisible = upcomingTabExperimentVisibility
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BasicSolnoMexBlockViewModel> {
        // viewType is one of the private constants returned by getItemViewType; any other value
        // throws.
        val viewHolder: BaseViewHolder<*> = when (viewType) {
            RECO_TYPE -> RecoViewHolder.create(parent, recoItemClickListener, recoSwipeListener, recycledPoolHolder)
            OPEN_CAMPAIGN -> OpenCampaignViewHolder.create(parent, featureToggleService)
            UPCOMING_CAMPAIGN -> UpcomingCampaignViewHolder.create(parent, isUpcomingTabExperimentVisible)
            HEADER -> CampaignHeaderViewHolder.create(parent, isUpcomingTabExperimentVisible)
            SPACE -> SpaceViewHolder.create(parent)
            TOP_HIGH_LIGHTED_BANNER -> TopHighLightedBannerViewHolder.create(parent)
            MUTE_BANNER -> MuteBannerViewHolder.create(parent)
            else -> throw IllegalStateException("Invalid view type encountered")
        }
        // The holders bind different model types, so the cast is unchecked. It relies on
        // getItemViewType giving each holder only items of its own block type.
        @Suppress("UNCHECKED_CAST")
        return viewHolder as BaseViewHolder<BasicSolnoMexBlockViewModel>
    }

    /**
     * The `when` has no else branch, so a new SolnoMexBlockType fails to compile until it is
     * mapped here. It also needs a holder in onCreateViewHolder, or that method throws
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = with(getItem(position)) {
        when (blockType) {
            SolnoMexBlockType.RECO -> RECO_TYPE
            SolnoMexBlockType.OPEN_CAMPAIGN -> OPEN_CAMPAIGN
            SolnoMexBlockType.UPCOMING_CAMPAIGN -> UPCOMING_CAMPAIGN
            SolnoMexBlockType.HEADER -> HEADER
            SolnoMexBlockType.SPACE -> SPACE
            SolnoMexBlockType.THB -> TOP_HIGH_LIGHTED_BANNER
            SolnoMexBlockType.MUTE_BANNER -> MUTE_BANNER
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in BasicSolnoMexBlockViewModel>, position: Int) {
        // The view type is recomputed from the item. Items of this type get an
        // UpcomingCampaignViewHolder from onCreateViewHolder, which is why the cast holds.
        if (getItemViewType(position) == UPCOMING_CAMPAIGN) {
            (holder as UpcomingCampaignViewHolder).apply {
                setClickListener(campaignItemListener)
                // The same list object given at construction is passed on every bind.
                setUpcomingReminders(upcomingReminders)
            }
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * Receives the campaign that an upcoming-campaign holder reports through setReminder.
     */
    interface CampaignItemListener {
        fun setReminder(campaignBlockViewModel: CampaignBlockViewModel)
    }

    companion object {
        /**
         * These ids exist only inside this adapter and must stay distinct, since each one selects
         * a holder in onCreateViewHolder.
         */
        private const val RECO_TYPE = 1
        private const val OPEN_CAMPAIGN = 2
        private const val UPCOMING_CAMPAIGN = 3
        private const val HEADER = 4
        private const val SPACE = 5
        private const val TOP_HIGH_LIGHTED_BANNER = 6
        private const val MUTE_BANNER = 7
    }
}
