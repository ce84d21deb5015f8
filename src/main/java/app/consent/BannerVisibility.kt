package app.consent

/**
 * Whether the consent banner is to be shown, sent once a sync has finished.
 */
data class BannerVisibility(val visible: Boolean) : ConsentEvent()
