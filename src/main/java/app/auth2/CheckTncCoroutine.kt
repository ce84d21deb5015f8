/*
 * Stops a loading sign-on until the customer has confirmed the terms. It awaits the customer
 * profile, and if confirmation is missing it throws an exception carrying the first store
 * preference, parsed.
 */
package app.auth2

import app.common2.SharedHelper
import app.sso3.LoadingState
import app.sso3.SsoResult as SsoState
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.FashionPreferenceParser
import de.fenrorel.lounge.sso.RequiresTnCAcceptanceException
import kotlinx.coroutines.rx3.await

suspend fun checkTnc(state: SsoState, sharedHelper: SharedHelper) {
    if (state is LoadingState) {
        val customerProfile = with(sharedHelper.primary as CustomerProfileProvider) { observeCustomerResponse().await() }
        // A null flag counts as unconfirmed, because only an explicit true lets the login through.
        if (customerProfile.isTncConfirmed != true) {
            val fashionPreferences = customerProfile.fashionPreferences
            val fashionPreferenceResponse = fashionPreferences?.fashionStorePreferences?.firstOrNull()
            val fashionPreference = fashionPreferenceResponse?.let { FashionPreferenceParser.parse(it, true) }
            throw RequiresTnCAcceptanceException(fashionPreference)
        }
    }
}
