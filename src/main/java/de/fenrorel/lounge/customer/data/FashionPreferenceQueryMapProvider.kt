package de.fenrorel.lounge.customer.data

interface FashionPreferenceQueryMapProvider {

    /**
     * Without a gender only the profile's fashion preference is sent.
     */
    fun buildQueryMap(userGender: UserGender? = null): Map<String, String>
}
