/*
 * Runs the startup consent sync: it fetches stored consents on the IO dispatcher while
 * fetchLanguage runs in a separate coroutine, migrates renamed services, decides whether the
 * banner shows and hands the results to ConsentSyncJob. Fetch failures are only logged and do not
 * stop the rest. The rest makes sure the stored consent request has a premise, posts the banner
 * visibility, and attaches an activity the tracker already holds.
 */
package app.consent

import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.mobile.consent.api.ConsentNotFoundException
import de.fenrorel.mobile.userconsent.data.ConsentTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun UserConsent.consentSyncTask(scope: CoroutineScope, transfers: List<ConsentTransfer>) {
    application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    val copyJob = scope.launch { fetchLanguage() }

    try {
        val fetchedConsents = withContext(Dispatchers.IO) {
            fetch()
        }
        // Waits for fetchLanguage before migration and the banner check run.
        copyJob.join()
        val migrated = migrateConsents(transfers, fetchedConsents)

        val consentRequest = preferenceStore.getConsentRequest()
        val needsId = consentRequest == null ||
            consentRequest.id == "00000000-0000-0000-0000-000000000000" ||
            consentRequest.id.contains("zcid")

        // The banner is shown for a missing or placeholder ID, missing consents, or when the flag asks for it.
        val showBanner = needsId ||
            UserConsent.hasAllConsents(this, knownServices, fetchedConsents.list) ||
            featureFlags.isConsentExpired
        preferenceStore.setShowBanner(showBanner)
        coroutineScope {
            ConsentSyncJob(servicesStore, fetchedConsents, migrated).run()
        }
        onStateChanged(ConsentChangedEvent(true))
    } catch (e: ConsentNotFoundException) {
        logger.logError("Consent not found", e)
        // If services were saved locally they are marked not uploaded so they are sent later.
        val storedServices = preferenceStore.savedServices()
        if (!storedServices.isNullOrEmpty()) {
            servicesStore.isUploaded = false
        }
    } catch (e: Exception) {
        logger.logError("Failure fetching consent", e)
    } catch (e: UnauthorizedError) {
        // The session client's auth retry fails the fetch with this Error after a refused token refresh.
        logger.logError("Failure fetching consent", e)
    }
    // Joined again so fetchLanguage has finished on the failure paths too; on success the job is
    // already done and this returns at once.
    copyJob.join()

    val existingPremise = ensureConsentId().premise
    // Only a stored request with no premise lands here, because ensureConsentId creates new IDs
    // with the lounge premise already set.
    if (existingPremise == null) {
        val newId = ensureConsentId().id
        preferenceStore
            .sharedPreferences()
            .edit()
            .putString("consent_id", newId)
            .apply()
        preferenceStore
            .sharedPreferences()
            .edit()
            .putString("consent_premise", "lounge")
            .apply()
        logger.logMessage("Migrating consent to " + preferenceStore.getConsentRequest())
        val migratedServices = preferenceStore.savedServices()
        if (!migratedServices.isNullOrEmpty()) {
            servicesStore.isUploaded = false
        }
    }

    // A missing key counts as visible.
    val bannerVisible = preferenceStore
        .sharedPreferences()
        .getBoolean("show_consent_banner", true)
    onStateChanged(BannerVisibility(bannerVisible))

    activityLifecycleCallbacks.let { tracker ->
        tracker.activity?.get()?.let { activity ->
            tracker.userConsent.attachActivity(activity)
        }
    }
}
