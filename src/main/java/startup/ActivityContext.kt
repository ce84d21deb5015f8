package startup

import alerts.ReminderRepository
import app.helpers.AppRepository
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import resources.ResourceProvider

/**
 * What the activities' view model needs for a link kept for after the splash
 * (reminder.subscribeToReminderFromDeeplink): the campaign lookup, the reminder subscription, the
 * messages and the error log.
 */
class ActivityContext(
    val repository: AppRepository,
    val reminderUseCase: ReminderRepository,
    val resources: ResourceProvider,
    val watchdog: Watchdog,
)
