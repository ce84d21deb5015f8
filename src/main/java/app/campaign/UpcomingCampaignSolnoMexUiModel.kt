package app.campaign

import android.os.Parcelable
import uimodel.IdentifiableUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpcomingCampaignSolnoMexUiModel(
    val campaign: CampaignBlockUiModel,
    val startType: ParcelableModel,
    val isReminderEnabled: Boolean = false,
    override val properties: BaseProperties = campaign.properties,
) : BlockUiModel(properties), Parcelable, IdentifiableUiModel {

    /**
     * The id comes only from campaignId, so models for the same campaign share an id whatever
     * startType or reminder state they have.
     */
    override val id: Long
        get() = campaign.campaignId.hashCode().toLong()

    /** The mini card's countdown row: the campaign's start (null while unknown) and whether its reminder is set. */
    val countdown: Countdown
        get() = Countdown(campaign.campaignStartTimeInMillis, isReminderEnabled)

    data class Countdown(val startTime: Long?, val isReminderSet: Boolean)

    companion object {
        /** The model with its reminder switched on or off. */
        fun withReminderEnabled(model: UpcomingCampaignSolnoMexUiModel, enabled: Boolean): UpcomingCampaignSolnoMexUiModel =
            model.copy(isReminderEnabled = enabled)
    }
}
