/*
 * Merges consents from the API into the manager's service list, records the server timestamp and
 * that the banner was shown, then saves the list. Statuses are merged per service by name, the
 * list is rebuilt in place, and services found only in userPrefs are appended. Preferences are
 * written before saveServices runs.
 */
package app.consent

import de.fenrorel.mobile.consent.api.Consents
import de.fenrorel.mobile.userconsent.data.Service

class ConsentSyncJob(
    val manager: ConsentManager,
    val consentResponse: Consents,
    val userPrefs: ArrayList<Service>?,
) {
    fun run() {
        manager.logger.logMessage("Received consents from API. " +
                "Local services: ${manager.getServices().size}, API services: ${consentResponse.list.size}")

        val apiServices = consentResponse.list
        // Only services already in the local list are kept; API entries with no local match are
        // dropped. Example: local false and API true gives true; no API entry and a userPref of
        // true gives true.
        val servicesToPut = manager.getServices().map { service ->
            val apiService = apiServices.firstOrNull { it.name == service.name }
            val userPref = userPrefs?.firstOrNull { it.name == service.name }

            // Status priority: API consent, then the given services, then the local status
            val newStatus = apiService?.status ?: userPref?.status ?: service.status

            service.copy(status = newStatus)
        }
        manager.getServices().clear()
        manager.getServices().addAll(servicesToPut)
        if (userPrefs != null) {
            // This check runs after the rebuild, so only userPrefs entries whose names are not yet
            // in the list are appended.
            val notInApi = userPrefs.filterNot { userPref ->
                manager.getServices().any { it.name == userPref.name }
            }
            manager.getServices().addAll(notInApi)
        }

        with(manager.preferences) {
            sharedPreferences()
                .edit()
                .putLong("consents_updated_at",
                    consentResponse.updatedAt?.time ?: -1L)
                .apply()
            sharedPreferences()
                .edit()
                .putBoolean("consent_banner_shown", true)
                .apply()
        }
        manager.saveServices()
    }
}
