/*
 * Plain holder that groups a notification poster, a push-feature checker, the watchdog and the
 * owner reference.
 */
package de.fenrorel.lounge.reminder

import de.fenrorel.lounge.tracing.watchdog.Watchdog

internal class ReminderComponents(
    val alarmRepository: app.notification2.NotificationPoster,
    val watchdog: Watchdog,
    internal val owner: com.google.android.gms.measurement.internal.j,
    val reminderRepository: app.notification2.PushFeatureChecker,
)
