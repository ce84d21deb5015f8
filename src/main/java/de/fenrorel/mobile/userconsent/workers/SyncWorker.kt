/*
 * Runs a consent sync as a WorkManager job for the application id passed in its input data. It
 * needs the consent SDK singleton and announces the start on the SDK's syncState. If the stored
 * last-used consent id differs from the current one, it resets the SDK. Otherwise it downloads the
 * consents for the current id, saves them through the SDK repository and posts a changed event.
 * Missing input or a missing singleton fails the job, while any exception inside the sync asks
 * WorkManager to retry.
 */
package de.fenrorel.mobile.userconsent.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.consent.ConsentApiClient as ConsentFetcher
import app.consent.ConsentChangedEvent as ConsentStateChanged
import app.consent.ConsentEvent.SyncStarted as SdkState
import app.consent.UserConsent as ConsentSdk
import app.consent.UserConsentSingleton as ConsentSdkHolder
import consent.ConsentPreferences as ConsentPrefs
import java.util.Objects
import kotlinx.serialization.json.Json

class SyncWorker(
    context: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // Without an applicationId the job fails instead of retrying, since a retry would get the
        // same input data.
        val applicationId =
            workerParams.inputData.getString("applicationId")
                ?: return Result.failure()
        val sdk: ConsentSdk = ConsentSdkHolder.instance ?: return Result.failure()
        val syncer = sdk.repository
        // This lookup sits before the try block, so an exception here leaves doWork instead of
        // becoming Result.retry().
        Objects.requireNonNull<ConsentSdk>(
            ConsentSdkHolder.instance,
            "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
        )
            .syncState
            .post(SdkState)

        return try {
            val client = ConsentSdkHolder.okHttpClient
            val consentFetcher = ConsentFetcher(client, applicationId)
            val consentPrefs = ConsentPrefs(applicationContext, Json.Default)

            val sdkId =
                Objects.requireNonNull<ConsentSdk>(
                    ConsentSdkHolder.instance,
                    "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
                ).currentConsentId()
            // Null when nothing is stored under the key, which sends the worker to the fetch
            // branch.
            val lastUsedSdkId = consentPrefs.preferences().getString(SDK_PREF_KEY, null)

            // A different consent id than the last used one resets the SDK instead of syncing.
            if (lastUsedSdkId != null && lastUsedSdkId != sdkId) {
                Objects.requireNonNull<ConsentSdk>(
                    ConsentSdkHolder.instance,
                    "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
                ).reset(applicationContext)
                // The reset path succeeds without fetching. With stored "a" and current "b" the
                // SDK is reset, while stored null or "b" goes on to fetch.
                Result.success()
            } else {
                // If fetchConsents throws, control goes to the catch, so nothing is saved and no
                // changed event is posted.
                val consents = consentFetcher.fetchConsents(sdkId)
                syncer.saveConsents(consents.all)
                Objects.requireNonNull<ConsentSdk>(
                    ConsentSdkHolder.instance,
                    "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
                )
                    .syncState
                    .post(ConsentStateChanged(true))
                Result.success()
            }
        } catch (e: Exception) {
            // Every Exception lands here, including a NullPointerException from requireNonNull,
            // and each is treated as worth retrying.
            Result.retry()
        }
    }

    companion object {
        /**
         * Preferences key for the stored consent id that is compared with the SDK's current id.
         */
        private const val SDK_PREF_KEY = "last_used_consent_id"
    }
}
