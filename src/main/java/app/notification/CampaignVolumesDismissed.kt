package app.notification

/** The shortened campaign list was dismissed (CampaignVolumesEventReceiver tracks it and resets the tab). */
object CampaignVolumesDismissed : NotificationAction
