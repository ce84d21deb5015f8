package de.fenrorel.lounge.customer.data

import y8.p_2

/**
 * Neither property is nullable, so its adapter rejects JSON lacking either one.
 */
@p_2(generateAdapter = true)
data class FashionPreferenceKeyValues(
    val key: String,
    val value: List<String>
)
