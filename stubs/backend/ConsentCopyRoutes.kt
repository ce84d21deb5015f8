// Stand-in for the CDN that hosts the consent banner's copy (part of the backend stand-in, Backend.kt):
// serves the settings and template files stored in memory under a copy id, one pair per language.
package backend

import okhttp3.mockwebserver.MockResponse

object ConsentCopyRoutes : Routes {
    /** The stored files, keyed "copy id/file name", e.g. "abc/settings_de.json". */
    fun files(backend: Backend) = backend.state("consentCopy") { HashMap<String, String>() }

    override fun register(backend: Backend) {
        backend.on("GET", "/cdn/pnl/downloads/android/{id}/{file}") { call ->
            val text = files(backend)[call.param("id") + "/" + call.param("file")]
                ?: return@on json(mapOf("error" to "no such file"), 404)
            MockResponse().setBody(text)
        }
    }
}
