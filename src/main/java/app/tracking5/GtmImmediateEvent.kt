/*
 * Named event whose screen and Bundle extras default to null.
 */
package app.tracking5

import android.os.Bundle

data class GtmImmediateEvent(
    val eventName: String,
    val screen: String? = null,
    val additionalData: Bundle? = null
) : GtmEvent()
