/*
 * Holds the in-memory list of services with their consent status and answers per-category consent
 * questions against the category definitions in ConsentCopyRepository. It also persists and
 * uploads that state. The list is created lazily on the first getServices() call and is changed in
 * place by the enable and disable methods, ConsentSyncJob and the view model. saveServices writes
 * the list to shared preferences. uploadConsents builds its request from
 * preferences.savedServices() rather than from the in-memory list. Uploads are queued through
 * WorkManager with a network constraint, either directly or by setting isUploaded to false.
 */
package app.consent

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.collections.Dispatcher
import app.config.ConnectivityManagerProvider
import app.log.MultiplexedCallback
import consent.ConsentPreferences
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.api.ConsentUpdate
import de.fenrorel.mobile.consent.api.ConsentUpdates
import de.fenrorel.mobile.userconsent.data.Service
import de.fenrorel.mobile.userconsent.workers.UploadConsentWorker
import kotlinx.serialization.builtins.ListSerializer
import java.util.Date

class ConsentManager(
    internal val api: ConsentApiClient,
    val preferences: ConsentPreferences,
    val context: ConnectivityManagerProvider,
    val logger: MultiplexedCallback,
    val consentCopyRepository: ConsentCopyRepository,
) {

    /**
     * Built once on first access; the result is cast to MutableList so callers can replace, clear
     * and add entries in place.
     */
    private val services = lazy { Dispatcher(10, this).invoke() as MutableList<Service> }

    fun enableCategory(categoryId: String) {
        // Matching entries are replaced by index with a copy whose status is true, without adding
        // or removing any, so the list length stays the same; nothing is saved or uploaded here.
        getServices().forEachIndexed { index, service ->
            if (service.categorySlug == categoryId) {
                getServices()[index] = service.copy(status = true)
            }
        }
    }

    fun disableCategory(categoryId: String) {
        // Mirrors enableCategory but sets status to false.
        getServices().forEachIndexed { index, service ->
            if (service.categorySlug == categoryId) {
                getServices()[index] = service.copy(status = false)
            }
        }
    }

    fun getServices() = services.value

    /**
     * Whether the stored services' states were sent; setting it to false schedules their upload as
     * an explicit update, and a successful upload sets it again.
     */
    var isUploaded: Boolean = true
        set(value) {
            field = value
            // Only a change to false schedules an upload, and it does so on every such assignment,
            // even when the flag was already false.
            if (!value) scheduleUpload(false)
        }

    @Suppress("IfThenToElvis")
    fun isCategoryConsented(categoryId: String): Boolean {
        // expected is the number of services in the category's definition; a category missing from
        // the repository, or one with null services, counts as not consented. Example: a
        // definition with 3 services and 3 local entries, all with status true, gives true; 2 of 3
        // true gives false.
        val expected = if (consentCopyRepository.categories.find { it.id == categoryId }?.services != null) {
            consentCopyRepository.categories.find { it.id == categoryId }?.services!!.size
        } else {
            return false
        }

        with(getServices().filter { it.categorySlug == categoryId }) {
            // Only counts are compared, not names, so the local entries with this slug are matched
            // to the definition by number alone.
            return filter { it.status }.size == expected
        }
    }

    fun isCategoryDenied(categoryId: String): Boolean {
        // A category with no local entries also counts as denied, because none() on an empty list
        // is true.
        return getServices().filter { it.categorySlug == categoryId }.none { it.status }
    }

    /** The sync worker's save: the fetched consents taken over as the consent sync does (ConsentSyncJob). */
    fun saveConsents(consents: List<de.fenrorel.mobile.consent.api.Consent>) =
        ConsentSyncJob(this, de.fenrorel.mobile.consent.api.Consents(consents), null).run()

    fun saveServices() {
        // Writes the whole list as JSON and then copies last_fetched_version to
        // last_consent_version; both edits use apply(), so the writes happen asynchronously.
        val listAsString = preferences.json.encodeToString(
            ListSerializer(Service.serializer()),
            getServices())

        preferences.sharedPreferences()
            .edit()
            .putString("consents_from_api", listAsString)
            .apply()

        // If last_fetched_version is missing, null is stored as last_consent_version.
        val lastVersion = preferences.sharedPreferences().getString("last_fetched_version", null)
        preferences.sharedPreferences()
            .edit()
            .putString("last_consent_version", lastVersion)
            .apply()
    }

    /**
     * Uploads the stored services' consent states, marked as implicit or explicit updates.
     */
    suspend fun uploadConsents(implicit: Boolean) {
        val consentsList = with(preferences) {
            // Returns without uploading when savedServices() gives null; each update takes its
            // language from last_fetched_language, which must be present or !! throws.
            savedServices()?.map { service ->
                val languageTag = sharedPreferences()
                    .getString("last_fetched_language", null)!!
                ConsentUpdate(languageTag, service.name, service.status,
                    if (implicit) "implicit" else "explicit")
            }

        } ?: return

        // An empty list sends no request.
        if (consentsList.isEmpty()) return

        var updatedAt: Date? = null
        try {
            val consentsUpdate = with(preferences) {
                val consentsUpdatedAt = sharedPreferences()
                    .getLong("consents_updated_at", -1L)

                // -1 marks an unset timestamp, which ConsentSyncJob also writes when the API sends
                // none; the current time is then sent and, after a successful upload, stored.
                val dateFromSrc = if (consentsUpdatedAt == -1L) {
                    Date()
                } else {
                    Date(consentsUpdatedAt)
                }
                updatedAt = dateFromSrc
                ConsentUpdates(consentsList, dateFromSrc)
            }
            // getConsentRequest() must return non-null, or !! throws inside the try and is logged
            // and rethrown like a network failure.
            val consentRequest = with(preferences) { getConsentRequest()!! }
            api.postConsents(consentRequest.id, consentsUpdate)
        } catch (e: Exception) {
            logger.logError(
                message = "Failed to upload consents",
                throwable = e)

            throw e
        }

        /* Successful upload, store the timestamp that was sent */
        try {
            // Reached only after postConsents returns. It stores the timestamp that was sent and
            // sets isUploaded to true, which does not schedule another upload.
            preferences.sharedPreferences()
                .edit()
                .putLong("consents_updated_at", updatedAt?.time ?: -1L)
                .apply()
            isUploaded = true
        } catch (e: Exception) {
            logger.logError(
                message = "Failed to upload consents",
                throwable = e)

            throw e
        }
    }

    fun scheduleUpload(implicit: Boolean) {
        // The flag reaches the worker as input data under the key implicit.
        val inputData = hashMapOf("implicit" to implicit)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val uploadRequest = OneTimeWorkRequest.Builder(UploadConsentWorker::class.java).apply {
            setInputData(Data.Builder().putAll(inputData).build())
            setConstraints(constraints)

        }.build()

        // Each call queues a new one-time request; nothing here replaces an upload that is already
        // queued.
        WorkManager.getInstance(context.context).enqueue(uploadRequest)
    }
}
