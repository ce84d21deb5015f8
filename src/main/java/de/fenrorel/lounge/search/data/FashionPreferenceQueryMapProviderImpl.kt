/*
 * Turns the customer's stored fashion preference into search query parameters. Womens and mens
 * each become one entry under the profile preference key, and no preference yields an empty map.
 */
package de.fenrorel.lounge.search.data

import de.fenrorel.lounge.customer.data.CustomerProfileStorage
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.FashionPreference

class FashionPreferenceQueryMapProviderImpl(
    private val customerProfileStorage: CustomerProfileStorage
) : FashionPreferenceQueryMapProvider {

    override fun buildQueryMap(): Map<String, String> {
        return buildMap {
            // Works only when the injected storage is a CustomerProfileStorageImpl, because the
            // cast throws ClassCastException for any other CustomerProfileStorage.
            val preference = when ((customerProfileStorage as CustomerProfileStorageImpl).getFashionPreference()) {
                FashionPreference.WOMENS -> FEMALE_PREF
                FashionPreference.MENS -> MALE_PREF
                FashionPreference.NONE -> null
            }
            // NONE maps to null, so the map stays empty instead of carrying a blank value.
            if (preference != null) {
                put(PROFILE_FASHION_PREF_QUERY_PARAMETER, preference)
            }
        }
    }

    private companion object {
        const val FEMALE_PREF = "FEMALE"
        const val MALE_PREF = "MALE"
        const val PROFILE_FASHION_PREF_QUERY_PARAMETER = "profile_fashion_preference"
        const val SELECTED_FASHION_PREF_QUERY_PARAMETER = "selected_fashion_preference"
    }
}
