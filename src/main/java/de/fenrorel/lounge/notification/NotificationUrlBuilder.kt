package de.fenrorel.lounge.notification

import android.net.Uri

/** Turns a push message's link into the one its notification opens (app.notification2.DeeplinkUriBuilder). */
interface NotificationUrlBuilder {
    fun buildDeeplinkUri(uriString: String?): Uri.Builder
}
