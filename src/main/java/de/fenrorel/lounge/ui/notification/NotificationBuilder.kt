/*
 * Contract for turning a title, text and target link into a notification: build returns it, and
 * display also posts it under a tag and id.
 */
package de.fenrorel.lounge.ui.notification

import android.app.Notification
import android.content.Context
import android.net.Uri

interface NotificationBuilder {
  fun display(
      context: Context,
      tag: String,
      id: Int,
      title: String?,
      text: String?,
      uri: Uri
  )
  fun build(
      context: Context,
      id: Int,
      title: String?,
      text: String?,
      uri: Uri,
      onlyAlertOnce: Boolean
  ): Notification

  companion object
}
