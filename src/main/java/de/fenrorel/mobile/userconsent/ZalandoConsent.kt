/*
 * Serializable pair of a consent name and its Boolean status.
 */
package de.fenrorel.mobile.userconsent

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ZalandoConsent(val name: String, val status: Boolean)
