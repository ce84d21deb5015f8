/*
 * Implements LoyaltyCallback by forwarding each onComplete call to the wrapped
 * loyaltyUserAccountTracker, which is itself a LoyaltyCallback.
 */
package app.loyalty

import app.checkout.AnalyticsTracker
import app.consent2.EventDispatcher
import app.loyalty4.LoyaltyCallback

class LoyaltyTrackingDelegate(
    val trackingBus: EventDispatcher,
    val accountTracker: AnalyticsTracker?,
    val loyaltyUserAccountTracker: LoyaltyCallback
) : LoyaltyCallback {

    override fun onComplete() {
        loyaltyUserAccountTracker.onComplete()
    }
}
