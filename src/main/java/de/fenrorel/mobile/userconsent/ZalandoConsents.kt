/*
 * Serializable holder for a list of named consent statuses.
 */
package de.fenrorel.mobile.userconsent

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the all property to the consents key when serialized.
 */
@Keep
@Serializable
class ZalandoConsents(@SerialName("consents") val all: List<ZalandoConsent>)
