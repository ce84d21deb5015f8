/*
 * Runs a scheduled campaign reminder. It reads the campaign identifier, name and start time from
 * the job extras, builds a catalog deep link tagged with utm parameters, and shows a notification
 * whose title is a formatted string resource. Before the notification is shown, it reports to the
 * watchdog how far the run time was from the start time, as a bucket. The extras keys must match
 * the ones ReminderScheduler writes.
 */
package de.fenrorel.lounge.solnomex.util

import com.evernote.android.job.Job

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.tracing.Bucketer
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.notification.NotificationBuilder

import java.text.MessageFormat

class ReminderJob(
    private val notificationBuilder: NotificationBuilder,
    private val linkService: LinkService,
    private val watchdog: Watchdog,
    private val bucketer: Bucketer
) : Job() {

    override fun onRunJob(params: Params): Result {
        // If the extra is missing, toString on null gives the text "null". That text then goes
        // into the link and the notification id.
        val campaignIdentifier = getParams().extras["campaignIdentifier"].toString()
        val campaignName = getParams().extras["campaignName"].toString()
        // The default is 0 when the extra is absent, and with 0 checkAndReportTimeDeviation skips
        // reporting.
        val campaignStartTime = getParams().extras.getLong("campaignStartTime", 0L)

        // buildUpon returns a builder, so the utm parameters below can be appended before build()
        // is called in the display call.
        val link = linkService.nativeBuilder(Source.LocalNotification)
            .catalog(campaignIdentifier)
            .buildUpon()
        val message = context.getString(R.string.my_lounge_title_reminder_notification)
        val title = MessageFormat.format(message, campaignName)

        checkAndReportTimeDeviation(campaignStartTime)
        link.appendQueryParameter("utm_source", "CRM")
        link.appendQueryParameter("utm_campaign", campaignIdentifier)
        link.appendQueryParameter("utm_medium", "PN")
        link.appendQueryParameter("utm_content", "Notify Me")

        // The notification id is the identifier's hashCode, so every reminder for the same
        // campaign uses the same id.
        notificationBuilder.display(
            context,
            "campaignReminder",
            campaignIdentifier.hashCode(),
            campaignName,
            title,
            link.build()
        )

        return Result.SUCCESS
    }

    // Reports how far the notification fired from the campaign start time
    private fun checkAndReportTimeDeviation(startTime: Long) {
        // A missing or non-positive start time leaves nothing to measure against, so no event is
        // sent.
        if (startTime <= 0) return

        // The value is positive when the job ran late and negative when it ran early. For example,
        // a start of 1000000 ms and a now of 1030000 ms give 30000.
        val deviation = System.currentTimeMillis() - startTime
        val bucket = bucketer.bucketTime(deviation, 5, -60)
        val tags = mapOf("deviation" to bucket)

        watchdog.sendEvent("Campaign notification deviation", tags)
    }
}
