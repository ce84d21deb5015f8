/*
 * Pairs each notification channel id with a short tracking code.
 */
package de.fenrorel.lounge.ui.notification

enum class NotificationChannel(val id: String, val trackingCode: String) {
  Alerts("alerts", "LC"),
  Marketing("marketing", "NO"),
  Orders("orders", "OU")
}
