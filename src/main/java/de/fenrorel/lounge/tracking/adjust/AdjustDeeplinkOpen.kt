package de.fenrorel.lounge.tracking.adjust

import android.net.Uri

/**
 * Deeplink open event.
 *
 */
data class AdjustDeeplinkOpen(
    val uri: Uri
) : AdjustTrackingEvent()
