/*
 * Holds three optional per-country flags; null means the value was absent.
 */
package de.fenrorel.lounge.entity.data.config

import androidx.annotation.Keep

@Keep
data class SalesChannels(
    val swedenEnabled: Boolean? = null,
    val finlandEnabled: Boolean? = null,
    val denmarkEnabled: Boolean? = null
)
