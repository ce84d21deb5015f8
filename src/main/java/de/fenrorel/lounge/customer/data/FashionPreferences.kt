/*
 * Wraps keyed preference entries and exposes the LOUNGE and FASHION_STORE lists, which are looked
 * up by key on every access.
 */
package de.fenrorel.lounge.customer.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionPreferences(
    val preferences: List<FashionPreferenceKeyValues>
) {
    companion object {
        private const val LOUNGE = "LOUNGE"
        private const val FASHION_STORE = "FASHION_STORE"
    }

    /**
     * The first entry with key LOUNGE wins and later duplicates are ignored; when no entry
     * matches, the result is an empty list.
     */
    val loungePreferences: List<String>
        get() = preferences.firstOrNull { it.key == LOUNGE }?.value.orEmpty()

    val fashionStorePreferences: List<String>
        get() = preferences.firstOrNull { it.key == FASHION_STORE }?.value.orEmpty()
}
