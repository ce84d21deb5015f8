/*
 * Builds app links with the zlounge scheme and the given source; toUri sets the home authority.
 */
package de.fenrorel.lounge.links

import android.net.Uri

class DeeplinkUriBuilder(val source: Source) {

    fun uriBuilder(): Uri.Builder {
        return Uri.Builder()
            .scheme("zlounge")
            .addSource(source)
    }

    fun toUri(): Uri = uriBuilder().authority("home").build()
}
