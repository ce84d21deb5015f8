/*
 * Downloads consent settings and template JSON for a language code with OkHttp. It builds the base
 * URL from the CDN endpoint, plus the settings id when one is given. Each request runs
 * synchronously with execute, so it blocks the caller. An unsuccessful response becomes an empty
 * string, but an IOException from execute propagates.
 */
package de.fenrorel.mobile.consent

import de.fenrorel.lounge.data.rest.http.localEndpoint
import okhttp3.OkHttpClient
import okhttp3.Request

@Suppress("UnsafeCallOnNullableType")
class ConsentCopyDownloader(
    private val okHttpClient: OkHttpClient,
    private val settingsId: String?,
) : ConsentCopyProvider {

    /**
     * For language "de", this requests "<fetch url>/settings_de.json". The use block closes the
     * response whether or not the body is read.
     */
    private fun downloadSettingsJson(langCode: String): String? {
        return okHttpClient.newCall(
            Request.Builder().url("${getFetchUrl()}/settings_$langCode.json").build()
        ).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    private fun downloadTemplatesJson(langCode: String): String? {
        return okHttpClient.newCall(
            Request.Builder().url("${getFetchUrl()}/template_$langCode.json").build()
        ).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }

    /**
     * A null settingsId falls back to the bare CDN endpoint. Otherwise the id is added as a path
     * segment.
     */
    private fun getFetchUrl(): String {
        return if (settingsId == null) {
            localEndpoint(CDN_ENDPOINT)
        } else {
            localEndpoint("$CDN_ENDPOINT/$settingsId")
        }
    }

    /**
     * A missing response body or an unsuccessful response maps to an empty string. Callers get "" rather than null.
     */
    override fun settingsJsonString(languageCode: String): String =
        downloadSettingsJson(languageCode) ?: ""

    /**
     * Same empty-string fallback as settingsJsonString, applied to the template file.
     */
    override fun templatesJsonString(languageCode: String): String =
        downloadTemplatesJson(languageCode) ?: ""

    companion object {
        const val CDN_ENDPOINT = "https://cdn.example/pnl/downloads/android"
    }
}
