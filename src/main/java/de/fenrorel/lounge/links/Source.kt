package de.fenrorel.lounge.links

import android.net.Uri

/**
 * Where a link was opened from. It travels in the link's "zlmSource" query parameter; the
 * declaration order is the one that DeepLinkTracker's branches follow.
 */
enum class Source {
    Internal,
    External,
    PushNotification,
    Widget,
    LocalNotification;

    fun addToUri(builder: Uri.Builder): Uri.Builder = builder.appendQueryParameter(QUERY_PARAMETER, name)

    companion object {
        const val QUERY_PARAMETER = "zlmSource"

        @JvmStatic
        fun fromUri(uri: Uri): Source =
            uri.getQueryParameter(QUERY_PARAMETER)
                ?.let { name -> entries.find { it.name.equals(name, true) } }
                ?: External
    }
}
