/*
 * Binds an open campaign tile: banner image, optional special text and title, discount details and
 * an end-date area that shows days left, a live countdown or an expired label. bind always reloads
 * the image but skips all other work when the campaign id matches the one bound last, so text and
 * timer are set once per campaign. The end-date state is applied after the discount details, so
 * its choice of discountLayout visibility is the one that stays.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.core.R as CoreR
import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.data.model.Discount
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.CampaignBlockViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import de.fenrorel.lounge.lux.countdown.CountDownView

import java.text.MessageFormat

class OpenCampaignViewHolder private constructor(
    view: View,
    private val featureToggleService: FeatureToggleService,
) : BaseViewHolder<BasicSolnoMexBlockViewModel>(view) {

    /**
     * Id of the last bound campaign; it is null until the first bind, so the first call always
     * fills the views.
     */
    private var campaignId: String? = null
    private val timerExpireTextView = view.findViewById<TextView>(R.id.open_campaign_countdown_end)
    private val countDownView = view.findViewById<CountDownView>(R.id.open_campaign_countdown)
    private val bannerImageView: ImageView = view.findViewById<ImageView>(R.id.open_campaign_banner_image)
    private val bannerSpecialTextView = view.findViewById<TextView>(R.id.open_campaign_banner_special_text)
    private val nameTextView = view.findViewById<TextView>(R.id.open_campaign_name)
    private val discountLayout = view.findViewById<LinearLayout>(R.id.open_campaign_discount_layout)
    private val discountPrefixTextView = view.findViewById<TextView>(R.id.open_campaign_discount_prefix)
    private val discountEndDateTextView = view.findViewById<TextView>(R.id.open_campaign_discount_end_date)
    private val discountValueTextView = view.findViewById<TextView>(R.id.open_campaign_discount_value)
    private val resources: Resources = view.resources
    /**
     * Both sizes are read once in pixels; special timers use the second one for the countdown and
     * the expired label.
     */
    private val normalTextSize = resources.getDimension(CoreR.dimen.timer_text_size)
    private val specialTextSize = resources.getDimension(CoreR.dimen.special_timer_text_size)

    override fun bind(item: BasicSolnoMexBlockViewModel) {
        val campaign = item as CampaignBlockViewModel
        loadCampaignImage(campaign)
        if (campaignId == campaign.id) {
            return
        }
        campaignId = campaign.id
        // The countdown from the previously bound campaign is stopped before its views are reused
        // for a new one.
        countDownView.stop()
        bannerSpecialTextView.text = campaign.additionalText
        bannerSpecialTextView.visibility =
            if (bannerSpecialTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        nameTextView.text = campaign.title
        nameTextView.visibility = if (nameTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        setDiscountDetails(campaign)

        setCampaignEndDate(campaign)
    }

    private fun setDiscountDetails(campaign: CampaignBlockViewModel) {
        val discount: Discount? = campaign.discount
        // A null discount hides the whole discount row and leaves the prefix empty and the value
        // null.
        discountLayout.visibility = if (discount != null) View.VISIBLE else View.GONE
        discountPrefixTextView.text = formatDiscountPrefix(discount?.prefix)
        discountValueTextView.text = discount?.value
    }

    /**
     * The prefix is inserted into the discount_prefix string resource; without a prefix the result
     * is an empty string.
     */
    private fun formatDiscountPrefix(prefix: String?): String =
        prefix?.let { String.format(resources.getString(CoreR.string.discount_prefix), it) } ?: ""

    private fun setCampaignEndDate(campaign: CampaignBlockViewModel) {
        val isSpecialTimer = campaign.specialTimer
        // Milliseconds until the end: an end 90,000 ms ahead gives 90,000, and an end already
        // passed gives zero or less.
        val diffTillEndDate = campaign.campaignEndDateTime - System.currentTimeMillis()
        val daysLeft = campaign.daysLeft

        when {
            // Whole days left are checked first: daysLeft 3 shows the days-left text whatever
            // diffTillEndDate is.
            daysLeft > 0 -> {
                setEndDateState(EndDateStates.NORMAL, isSpecialTimer)
                discountEndDateTextView.text = formatDaysLeft(daysLeft)
            }

            // With no days left, a difference of zero or fewer milliseconds means the end has
            // passed, so the expired label shows and no timer starts.
            diffTillEndDate < 1 -> setEndDateState(EndDateStates.EXPIRE, isSpecialTimer)

            else -> {
                setEndDateState(EndDateStates.TIMER, isSpecialTimer)
                // The listener is set before start so that the tile switches to EXPIRE when the
                // countdown reaches the end time.
                countDownView.setOnFinishListener {
                    setEndDateState(EndDateStates.EXPIRE, isSpecialTimer)
                }
                countDownView.setEndTime(campaign.campaignEndDateTime)
                countDownView.start()
            }
        }
    }

    /**
     * daysLeft 0 uses the end-today string; any other count picks the plural form for that count
     * and fills in the number through MessageFormat.
     */
    private fun formatDaysLeft(daysLeft: Int): String =
        if (daysLeft == 0) {
            resources.getString(CoreR.string.my_lounge_title_end_today)
        } else {
            val daysLeftText = MessageFormat.format(
                resources.getQuantityString(CoreR.plurals.my_lounge_title_days_left, daysLeft),
                daysLeft.toString()
            )
            daysLeftText
        }

    /**
     * Each state shows exactly one of the days-left text, the countdown and the expired label and
     * hides the other two; with a special timer, TIMER and EXPIRE also hide the discount row.
     */
    private fun setEndDateState(states: EndDateStates, isSpecialTimer: Boolean) {
        when (states) {
            EndDateStates.NORMAL -> {
                discountLayout.visibility = View.VISIBLE
                discountEndDateTextView.visibility = View.VISIBLE
                countDownView.visibility = View.GONE
                timerExpireTextView.visibility = View.GONE
            }

            EndDateStates.TIMER -> {
                discountLayout.visibility = if (isSpecialTimer) View.GONE else View.VISIBLE
                countDownView.setTextSize(getExpireTextSizePx(isSpecialTimer))
                countDownView.visibility = View.VISIBLE
                discountEndDateTextView.visibility = View.GONE
                timerExpireTextView.visibility = View.GONE
            }

            EndDateStates.EXPIRE -> {
                discountLayout.visibility = if (isSpecialTimer) View.GONE else View.VISIBLE
                // getDimension returns pixels, so the unit is set to PX to keep TextView from
                // treating the value as sp.
                timerExpireTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getExpireTextSizePx(isSpecialTimer))
                timerExpireTextView.visibility = View.VISIBLE
                discountEndDateTextView.visibility = View.GONE
                countDownView.visibility = View.GONE
            }
        }
    }

    private fun getExpireTextSizePx(isSpecialTimer: Boolean): Float =
        if (isSpecialTimer) specialTextSize else normalTextSize

    private fun loadCampaignImage(campaign: CampaignBlockViewModel) {
        val request: ImageRequest = ImageRequest.create(campaign.imageUrl!!, bannerImageView)

        if (campaign.columnSpan == 0 && campaign.rowSpan == 0) {
            request.fit()
        }
        // Same image already shown: reuse its drawable as placeholder, otherwise fade the new one in
        if (bannerImageView.tag == campaign.imageUrl) {
            request.placeHolderDrawable(bannerImageView.drawable)
        } else {
            // Recording the URL lets the next bind of the same image skip the fade and keep the
            // current drawable.
            bannerImageView.tag = campaign.imageUrl
            request.fade()
        }
        request.fetch()
    }

    enum class EndDateStates {
        NORMAL, TIMER, EXPIRE
    }

    companion object {
        fun create(viewGroup: ViewGroup, featureToggleService: FeatureToggleService): OpenCampaignViewHolder {
            return OpenCampaignViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.open_campaign_item_layout, viewGroup, false),
                featureToggleService,
            )
        }
    }
}
