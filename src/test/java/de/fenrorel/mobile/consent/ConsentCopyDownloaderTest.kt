/*
 * Checks that the consent-copy downloader fetches settings and template JSON for each language
 * from the backend's file routes, reading only the files filed under the settings id it is built
 * with.
 */
package de.fenrorel.mobile.consent

import backend.Backend
import backend.ConsentCopyRoutes
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class ConsentCopyDownloaderTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend().start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun copyIsDownloadedPerLanguageUnderItsSettingsId() {
        // The files are served from this map. The OTHER_ID entry has the same file name as the
        // German settings, so it would only be returned if the settings-id prefix were ignored.
        val files = ConsentCopyRoutes.files(backend)
        files["CONSENT_COPY_SETTINGS_ID/settings_de.json"] = """{"language":"de"}"""
        files["CONSENT_COPY_SETTINGS_ID/template_de.json"] = """[{"templateId":"t1"}]"""
        files["CONSENT_COPY_SETTINGS_ID/settings_fr.json"] = """{"language":"fr"}"""
        files["OTHER_ID/settings_de.json"] = """{"language":"other"}"""
        val downloader = ConsentCopyDownloader(OkHttpClient(), "CONSENT_COPY_SETTINGS_ID")

        assertEquals("""{"language":"de"}""", downloader.settingsJsonString("de"))
        assertEquals("""[{"templateId":"t1"}]""", downloader.templatesJsonString("de"))
        // A second language under the same id comes back on its own, so lookups are keyed by
        // language as well as by id.
        assertEquals("""{"language":"fr"}""", downloader.settingsJsonString("fr"))
    }
}
