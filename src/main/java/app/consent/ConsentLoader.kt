package app.consent

import consent.ConsentPreferences
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.UsercentricsReader

/**
 * Loads the consent copy of one language into the copy repository and records the language and
 * version it fetched (UserConsentSingleton skips a language already fetched; the saved consents
 * name the version).
 */
class ConsentLoader(
    private val reader: UsercentricsReader,
    private val storage: ConsentPreferences,
    private val mapper: ConsentMapper,
    private val storeCategories: ConsentFunctions,
    private val storeServices: ConsentActions,
    private val storeLabels: ConsentCallbacks,
    private val repository: ConsentCopyRepository,
) {

    suspend fun load(language: String) {
        val settings = reader.readSettings(language)
        val templates = reader.readTemplates(language)
        val services = mapper.toServices(settings, templates)
        storeServices(repository, services)
        storeCategories(repository, mapper.toCategories(settings, services))
        storeLabels(repository, settings.labels)
        storage.sharedPreferences()
            .edit()
            .putString("last_fetched_language", language)
            .putString("last_fetched_version", settings.version)
            .apply()
    }
}
