/*
 * Builds fashion-preference query parameters from the preference stored in the profile and from
 * the gender the caller passes. Each source adds its own key only when it yields a value.
 */
package de.fenrorel.lounge.customer.data

class FashionPreferenceQueryMapProviderImpl(
    private val customerProfileStorage: ProfileStorage
) : FashionPreferenceQueryMapProvider {

    /**
     * For example, a stored WOMENS preference with userGender MALE gives
     * profile_fashion_preference=FEMALE and selected_fashion_preference=MALE, while NONE with a
     * null gender gives an empty map.
     */
    override fun buildQueryMap(userGender: UserGender?): Map<String, String> = buildMap<String, String> {

        // The cast requires the storage to be a CustomerProfileStorageImpl; any other
        // ProfileStorage throws ClassCastException here.
        val fashionPreference = when ((customerProfileStorage as CustomerProfileStorageImpl).getFashionPreference()) {
            FashionPreference.WOMENS -> FEMALE_PREF
            FashionPreference.MENS -> MALE_PREF
            FashionPreference.NONE -> null
        }

        if (fashionPreference != null) {
            put(PROFILE_FASHION_PREF_QUERY_PARAMETER, fashionPreference)
        }

        userGender?.let {
            when (userGender) {
                UserGender.MALE -> MALE_PREF
                UserGender.FEMALE -> FEMALE_PREF
            }.apply { put(SELECTED_FASHION_PREF_QUERY_PARAMETER, this) }
        }
    }

    private companion object {
        @Deprecated("")
        const val PROFILE_FASHION_PREF_QUERY_PARAMETER = "profile_fashion_preference"

        @Deprecated("")
        const val SELECTED_FASHION_PREF_QUERY_PARAMETER = "selected_fashion_preference"

        @Deprecated("")
        const val MALE_PREF = "MALE"

        @Deprecated("")
        const val FEMALE_PREF = "FEMALE"
    }
}
