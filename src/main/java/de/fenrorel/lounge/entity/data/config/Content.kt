package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep
import s8.g

/**
 * The property name customerCareEmail differs from the key customercare_email named in its
 * annotation.
 */
@Keep
data class Content(
        @g(name = "customercare_email") val customerCareEmail: String? = null
)
