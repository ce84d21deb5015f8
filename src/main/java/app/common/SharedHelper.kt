package app.common

import app.campaign.BaseProperties
import app.campaign.BasePropertiesMedia
import app.image.ImageUrlResolver
import app.reminder2.SessionState
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.pdp.data.OnboardingDataSource
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The view-model graph's dependencies, in three forms. The settings screen's sign-out
 * (SettingsViewModel.logoutService; built from the authentication data source and the
 * dispatchers): logout ends the session through the data source. The search catalog's reminder
 * sync (SearchCatalogViewModel.sharedHelper; built from the reminder tracker and the reminder ids
 * channel): syncReminderIds reads the stored reminders' campaign ids again and hands them to the
 * channel, as the category tab's reminder toggle does. The campaign lists' block media
 * (CampaignListMapper.headerFactory; built from the image URL resolver): createBlockMedia.
 */
class SharedHelper(
    private val authDataSource: AuthenticationDataSource?,
    val coroutineContextProvider: DispatcherProvider,
) {
    private var reminderTracker: j? = null
    private var reminderIds: ReminderIdsChannelImpl? = null

    // The reminder tracker holds the reminders store in b (its DAO in d) and the dispatchers in d.
    constructor(reminderTracker: j, reminderIds: ReminderIdsChannelImpl) : this(null, reminderTracker.d as DispatcherProvider) {
        this.reminderTracker = reminderTracker
        this.reminderIds = reminderIds
    }

    private var onboardingDataSource: OnboardingDataSource? = null

    // The add-to-cart holder's reference-item onboarding source (Hilt_AddToCartFragment).
    constructor(onboardingDataSource: OnboardingDataSource, dispatchers: DispatcherProvider) : this(null, dispatchers) {
        this.onboardingDataSource = onboardingDataSource
    }

    private var imageUrlResolver: ImageUrlResolver? = null

    // The campaign lists' block media (CampaignListMapper's headerFactory): built from the image URL resolver.
    constructor(imageUrlResolver: ImageUrlResolver) : this(null, DispatcherProvider()) {
        this.imageUrlResolver = imageUrlResolver
    }

    suspend fun logout() = authDataSource!!.logout()

    suspend fun getOnboardingContext(onboardingContextId: String) = onboardingDataSource!!.getOnboardingContext(onboardingContextId)

    /**
     * A campaign block's images for the screen: an upcoming block shows the campaign's upcoming image, any other
     * block its mobile image (the media set's, else the image data's); the header is the wide banner.
     */
    fun createBlockMedia(blockType: SolnoMexBlockType, campaign: CampaignResponse): BaseProperties {
        val upcoming = blockType == SolnoMexBlockType.UPCOMING_CAMPAIGN || blockType == SolnoMexBlockType.UPCOMING_PLUS_CAMPAIGN ||
            blockType == SolnoMexBlockType.EARLY_ACCESS_UPCOMING_PLUS_CAMPAIGN_M2
        val media = if (upcoming) campaign.mediaSet?.upcoming else campaign.mediaSet?.mobile
        val url = media?.url ?: if (upcoming) campaign.images?.upcoming else campaign.images?.mobile
        val headerUrl = campaign.images?.banner?.horizontal
        return BaseProperties(
            blockType,
            BasePropertiesMedia(url?.let { imageUrlResolver!!.resolveForScreen(it) }, media?.altText),
            BasePropertiesMedia(headerUrl?.let { imageUrlResolver!!.resolveForScreen(it) }, null),
        )
    }

    suspend fun syncReminderIds() {
        val ids = withContext(coroutineContextProvider.background) {
            ((reminderTracker!!.b as j).d as SessionState).getReminderIds().toSet()
        }
        reminderIds!!.updateIds(ids)
    }
}
