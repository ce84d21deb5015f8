/*
 * Product event for one cart change of a CartChangeType, with list, currency and Bundle extras.
 */
package app.tracking5

import android.os.Bundle
import de.fenrorel.lounge.tracking.gtm.CartChangeType

data class GtmCartChangeEvent(
    val screen: String?,
    val changeType: CartChangeType,
    val list: String,
    val currencyCode: String,
    val product: ProductTrackingModel,
    val additionalData: Bundle
) : GtmProductEvent()
