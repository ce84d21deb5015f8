package app.tracking5

import android.os.Bundle as e_2

/**
 * Screen view event; additionalData is optional and defaults to null.
 */
data class GtmScreenView(
    val screen: String,
    val additionalData: e_2? = null
) : GtmEvent()
