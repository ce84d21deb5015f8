/*
 * Wraps ConsentUpdate entries so they serialize together under a single consents field.
 */
package de.fenrorel.mobile.userconsent

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ConsentUpdates(val consents: List<ConsentUpdate>)
