package app.consent.tracking

import com.facebook.FacebookSdk
import com.google.firebase.messaging.s_2

/**
 * The Facebook consent (ConsentActionHandler case 3), applied once the SDK has its credentials:
 * automatic app-event logging and advertiser-id collection follow the consent flag. Kind 0 is the
 * only kind; sdk is the Facebook set-up holder the handler read them from.
 */
class ConsentUpdateAction(private val enabled: Boolean, private val kind: Int, private val sdk: s_2) : () -> Unit {
    override fun invoke() {
        FacebookSdk.setAutoLogAppEventsEnabled(enabled)
        FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
    }
}
