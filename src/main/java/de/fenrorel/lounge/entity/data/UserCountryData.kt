package de.fenrorel.lounge.entity.data

import androidx.annotation.Keep
import s8.g

/**
 * The property name nordicCountry differs from the key nordic_origin named in its annotation.
 */
@Keep
data class UserCountryData(
        @g(name = "nordic_origin") val nordicCountry: String? = null
)
