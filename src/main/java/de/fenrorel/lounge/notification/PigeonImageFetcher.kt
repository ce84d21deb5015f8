package de.fenrorel.lounge.notification

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Fetches a push notification's picture through Glide, blocking the caller's (background) thread;
 * null when it can't be loaded, so the notification is posted without it.
 */
internal object PigeonImageFetcher {

    fun fetchImage(context: Context, imageUrl: String): Bitmap? = try {
        Glide.with(context).asBitmap().load(imageUrl).submit().get()
    } catch (e: Exception) {
        null
    }
}
