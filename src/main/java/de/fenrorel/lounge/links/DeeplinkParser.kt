package de.fenrorel.lounge.links

import android.net.Uri
import app.di3.AppForegroundChecker
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.data.rest.http.BACKEND_SETTING
import uriparsing.toUriOrNull
import java.net.URLDecoder

class DeeplinkParser(val resolver: AppForegroundChecker) {

    /** The shop hosts that a web link inside an app link may point to; with the backend setting, also the host it names. */
    val hosts: List<String>
        get() = Country.entries.map { it.domainName } + listOfNotNull(System.getProperty(BACKEND_SETTING)?.let { Uri.parse(it).host })

    companion object {
        val defaultType = Type.Native

        /**
         * Extracts the link to a valid Uri from the encoded link in the query
         * parameter "link"
         */
        @Suppress("SwallowedException") // swallow is used via runCatching
        fun parseLink(uri: Uri): Uri? {
            // Any failure, such as a missing link parameter or a malformed escape, yields null.
            return runCatching {
                // Decodes again on top of getQueryParameter's own decoding.
                val withoutDomain = URLDecoder.decode(
                    uri.getQueryParameter("link"),
                    Charsets.UTF_8.name()
                )
                withoutDomain.toUriOrNull()
            }.getOrNull()
        }
    }
}
