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

    /** The time the mini card counts down to: the campaign's start (null while unknown). */
    val countdown: Long?
        get() = campaign.campaignStartTimeInMillis

    companion object {
        /** The model with its reminder switched on or off. */
        fun withReminderEnabled(model: UpcomingCampaignSolnoMexUiModel, enabled: Boolean): UpcomingCampaignSolnoMexUiModel =
            model.copy(isReminderEnabled = enabled)
    }
}
