/*
 * Turns a campaign reminder into a one-off job tagged "campaignReminder". The identifier, name and
 * start time are packed as extras that ReminderJob reads back. The delay is the start time minus
 * the current time, and a remote toggle chooses between a one-minute window and an exact run.
 * schedule returns the job id that cancel later takes.
 */
package de.fenrorel.lounge.solnomex.util

import android.text.format.DateUtils
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.data.room.reminder.CampaignReminder

class ReminderScheduler(
    private val jobManager: JobManager?,
    private val featureToggleService: FeatureToggleService
) {
    fun schedule(campaignReminder: CampaignReminder): Int {
        // A start 120000 ms ahead gives a delay of 120000, while a start already in the past gives
        // a negative delay, which is passed on unchanged.
        val delay = campaignReminder.startTime - System.currentTimeMillis()
        val extras = PersistableBundleCompat()
        extras.putString("campaignIdentifier", campaignReminder.identifier)
        extras.putString("campaignName", campaignReminder.name)
        extras.putLong("campaignStartTime", campaignReminder.startTime)

        val jobRequest = JobRequest.Builder("campaignReminder").run {
            setExtras(extras)

            // Either allow a one-minute window after the start time or fire exactly at it
            if (featureToggleService.getToggleValue(RemoteToggle.UseExecutionWindowForAlarms)) {
                // With a delay of 120000, the job may run anywhere from 120000 to 180000 ms from
                // now.
                setExecutionWindow(delay, delay + DateUtils.MINUTE_IN_MILLIS)
            } else {
                setExact(delay)
            }
        }.build()

        return jobRequest.schedule()
    }

    fun cancel(jobId: Int) {
        // If the JobManager is null, cancel does nothing; schedule does not use this field at all.
        jobManager?.cancel(jobId)
    }
}
