package app.tracking3

/**
 * The campaign list's "see all" button was clicked (CampaignVolumesEventReceiver tracks it when
 * the shortened list is dismissed; SeeAllButtonTracker reports the click).
 */
object CampaignVolumesTracking : AppModule
