/*
 * Binds an upcoming campaign with its banner, its date text and a remind-me button. The adapter
 * must call setClickListener and setUpcomingReminders before each bind, because unbind clears the
 * listener, the reminder list and the bound view model. bind enables the button only when the
 * campaign id is not among the known reminders, and a click then asks the listener to set a
 * reminder. The banner tag holds the last loaded URL, so the same image reloads without a fade.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.ui.campaigns.adapter.CampaignListAdapter
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import zloungex.ifNotBlank

class UpcomingCampaignViewHolder(itemView: View) :
    BaseViewHolder<BasicSolnoMexBlockViewModel>(itemView) {

    private val bannerImageView: ImageView = itemView.findViewById(R.id.upcoming_campaign_banner_image)
    private val dateTimeTextView: TextView = itemView.findViewById(R.id.upcoming_campaign_date_time)
    private val reminderButton: Button = itemView.findViewById(R.id.upcoming_campaign_reminder_button)
    /**
     * This is a private copy of the campaign ids that already have a reminder, and
     * setUpcomingReminders replaces it as a whole.
     */
    private val upcomingReminders = mutableListOf<String>()
    private var campaignBlockViewModel: CampaignBlockViewModel? = null
    private var campaignItemListener: CampaignListAdapter.CampaignItemListener? = null

    fun setClickListener(listener: CampaignListAdapter.CampaignItemListener) {
        campaignItemListener = listener
    }

    fun setUpcomingReminders(reminders: List<String>) {
        upcomingReminders.clear()
        upcomingReminders.addAll(reminders)
    }

    override fun bind(item: BasicSolnoMexBlockViewModel) {
        val viewModel = item as CampaignBlockViewModel
        campaignBlockViewModel = viewModel
        // For example, with reminders ["a","b"], id "b" disables the button and id "c" enables it.
        reminderButton.isEnabled = !isReminderEnabled()
        dateTimeTextView.text = viewModel.discountEndDate
        reminderButton.setOnClickListener { onClickRemindMe() }

        viewModel.imageUrl?.ifNotBlank {
            createImageRequest(this)
        }
    }

    override fun unbind() {
        reminderButton.setOnClickListener(null)
        campaignBlockViewModel = null
        campaignItemListener = null
        upcomingReminders.clear()
        super.unbind()
    }

    private fun isReminderEnabled(): Boolean =
        campaignBlockViewModel?.id in upcomingReminders

    private fun onClickRemindMe() {
        ifNotNull(campaignItemListener, campaignBlockViewModel) { listener, viewModel ->
            if (isReminderEnabled().not()) {
                listener.setReminder(viewModel)
            }
        }
    }

    private fun createImageRequest(url: String) {
        val imageRequest = ImageRequest.create(url, bannerImageView).fit()
        // Same image already shown: keep its drawable as placeholder and skip the fade
        if (bannerImageView.tag != null) {
            // Rebinding with the same URL reuses the drawable already shown as the placeholder and
            // returns without a fade, while a new URL replaces the tag and fades in.
            if (bannerImageView.tag == url) {
                imageRequest.placeHolderDrawable(bannerImageView.drawable)
                imageRequest.fetch()
                return
            }
        }
        bannerImageView.tag = url
        imageRequest.fade()
        imageRequest.fetch()
    }

    companion object {
        fun create(viewGroup: ViewGroup, isFromUpcomingTab: Boolean): UpcomingCampaignViewHolder {
            val layoutId = if (isFromUpcomingTab) {
                R.layout.upcoming_tab_campaign_item_layout
            } else {
                R.layout.upcoming_campaign_item_layout
            }
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(layoutId, viewGroup, false)
            return UpcomingCampaignViewHolder(view)
        }
    }
}
