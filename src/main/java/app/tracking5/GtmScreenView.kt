/*
 * Screen view event: a required screen key plus optional Bundle extras.
 */
package app.tracking5

import android.os.Bundle

data class GtmScreenView(
    val screen: String,
    val additionalData: Bundle? = null
) : GtmEvent()
