/*
 * A factory that lets the job library create ReminderJob instances with the four dependencies
 * passed to this creator.
 */
package de.fenrorel.lounge.solnomex.util

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.tracing.Bucketer
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.ui.notification.NotificationBuilder

class ReminderJobCreator(
    private val notificationBuilder: NotificationBuilder,
    private val linkService: LinkService,
    private val watchdog: Watchdog,
    private val bucketer: Bucketer
) : JobCreator {
    /**
     * The tag is not checked, so every tag this creator receives produces a ReminderJob.
     */
    override fun create(tag: String): Job {
        return ReminderJob(notificationBuilder, linkService, watchdog, bucketer)
    }
}
