/*
 * Value type wrapping one payment authorization URL, with data-class equality.
 */
package de.fenrorel.payment.deviceswitch.model

data class PaymentAuthorizationUrl(
    val url: String,
)
