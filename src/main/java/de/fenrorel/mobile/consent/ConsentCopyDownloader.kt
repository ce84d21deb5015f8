package de.fenrorel.mobile.consent

import callspec.CallSpec
import http.HttpClient
import httpcall.HttpCall
import httprequest.HttpRequest

@Suppress("UnsafeCallOnNullableType")
class ConsentCopyDownloader(
    private val okHttpClient: HttpClient,
    private val settingsId: String?,
) : ConsentCopyProvider {

    private fun downloadSettingsJson(langCode: String): String? {
        return HttpCall(
            okHttpClient,
            HttpRequest(
                CallSpec(7).apply {
                    normalizeUrl("${getFetchUrl()}/settings_$langCode.json")
                }
            )
        ).execute()
            .body
            ?.string()
    }

    private fun downloadTemplatesJson(langCode: String): String? {
        return HttpCall(
            okHttpClient,
            HttpRequest(
                CallSpec(7).apply {
                    normalizeUrl("${getFetchUrl()}/template_$langCode.json")
                }
            )
        ).execute()
            .body
            ?.string()
    }

    /**
     * A null settingsId uses the base endpoint. Otherwise the id becomes an extra path segment,
     * e.g. id "abc" and language "en" give CDN_ENDPOINT/abc/settings_en.json.
     */
    private fun getFetchUrl(): String {
        return if (settingsId == null) {
            CDN_ENDPOINT
        } else {
            "$CDN_ENDPOINT/$settingsId"
        }
    }

    /**
     * Only a missing response body maps to an empty string. Callers get "" rather than null.
     */
    override fun settingsJsonString(languageCode: String): String =
        downloadSettingsJson(languageCode) ?: ""

    override fun templatesJsonString(languageCode: String): String =
        downloadTemplatesJson(languageCode) ?: ""

    companion object {
        const val CDN_ENDPOINT = "https://cdn.example/pnl/downloads/android"
    }
}
