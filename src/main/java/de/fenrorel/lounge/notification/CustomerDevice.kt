/*
 * Pairs a device id with a device token; both default to null.
 */
package de.fenrorel.lounge.notification

import androidx.annotation.Keep

@Keep
data class CustomerDevice(
  val deviceId: String? = null,
  val deviceToken: String? = null
)
