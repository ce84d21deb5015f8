/*
 * Notification payload whose JSON keys match these property names; only imageUrl may be null.
 */
package de.fenrorel.lounge.notification

import android.net.Uri
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PigeonNotificationModel(
    val uuid: String,
    val title: String,
    val message: String,
    val imageUrl: String?,
    val link: Uri,
    val channel: NotificationChannel,
    val isSilent: Boolean,
)
