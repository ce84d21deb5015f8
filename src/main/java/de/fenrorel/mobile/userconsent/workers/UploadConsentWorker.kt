/*
 * Background WorkManager job that uploads stored consents through the consent SDK's services
 * store. The implicit flag comes from the job's input data and falls back to false when it is
 * absent or not a Boolean. Any exception from the upload ends the job as a failure.
 */
package de.fenrorel.mobile.userconsent.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.consent.ConsentManager
import app.consent.UserConsentSingleton as UserConsentSdk

public class UploadConsentWorker(
    context: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Resolved when the worker is constructed, so an uninitialized SDK throws before doWork runs.
     */
    private val consentManager: ConsentManager =
        let {
            UserConsentSdk.instance?.servicesStore ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance",
            )
        }

    override suspend fun doWork(): Result {
        return try {
            val implicit = workerParams.inputData.keyValueMap["implicit"] as? Boolean ?: false
            consentManager.uploadConsents(implicit)
            Result.success()
        } catch (ex: Exception) {
            Result.failure()
        }
    }

    companion object
}
