/*
 * Maps each Facebook config entry's app domain id to its Facebook app id. It returns the live id
 * only while the live API endpoint is the active one.
 */
package de.fenrorel.lounge.config

import android.support.v4.util.SparseArrayCompat
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.data.rest.http.LiveApiEndpointProvider

class SocialConfig(private val apiEndpointSelector: ApiEndpointSelector) {
    private val facebookSocialConfigMap: SparseArrayCompat<String> = SparseArrayCompat()

    init {
        FacebookConfig.values()
            .forEach {
                // If two entries share a domain id, the later one overwrites the earlier.
                facebookSocialConfigMap.put(it.appDomainId, it.appId)
            }
    }

    fun getFacebookAppIdFor(appDomainId: Int): String {

        // An unknown domain id throws here, even when the staging id would have been returned.
        val appId = facebookSocialConfigMap[appDomainId]
            ?: throw IllegalArgumentException("$appDomainId is not a valid domain id for Facebook social login!")

        // The check runs on every call, so switching endpoints takes effect without rebuilding the
        // map.
        return if (apiEndpointSelector.currentProvider is LiveApiEndpointProvider) {
            appId
        } else {
            // any non-live endpoint uses the staging app
            FacebookConfig.STAGING.appId
        }
    }

}
