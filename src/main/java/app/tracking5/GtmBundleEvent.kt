/*
 * Tracking event with a name, an optional screen and optional Bundle data.
 */
package app.tracking5

import android.os.Bundle

data class GtmBundleEvent(
    val eventName: String,
    val screen: String?,
    val additionalData: Bundle?
) : GtmEvent()
