/*
 * Schedules a one-off ExpiredArticlesNotificationWorker through WorkManager and checks whether
 * such work is pending, found by the same tag the request carries.
 */
package app.cart.addtocart

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.fenrorel.lounge.cart.data.ExpiredArticlesNotificationWorker
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.first

class AppServices {
	@JvmField
	var context: Context? = null


	// The graph hands a second value (DependencyFactory: ConfigKey(10)) that nothing here reads.
	constructor(context: Context, dependencies: Any?) {
		this.context = context
	}



	/**
	 * Takes only the first emission of the tag's WorkInfo flow, a snapshot; true if any such work
	 * is running or enqueued.
	 */
	suspend fun hasActiveExpiredWork(): Boolean =
		WorkManager.getInstance(context!!)
			.getWorkInfosByTagFlow("ExpiredArticlesNotification")
			.first()
			.any {
				it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
			}


	suspend fun scheduleExpiredIfNeeded() {
		if (hasActiveExpiredWork()) {
			scheduleExpiredNotification()
		}
	}

	fun scheduleExpiredNotification() {
		val now = LocalDateTime.now()
		// When the next hour falls at night, the notification waits until 6:00.
		val nextNotificationDelay =
			when (now.hour + 1L) {
				in 6L..22L -> 1.hours.inWholeMilliseconds
				in 0L..5L -> {
					// Hours 5 to 21 wait one hour; at 4:30 the next hour is 5, so the wait runs to
					// 6:00 today, 90 minutes.
					val morningToday = now.toLocalDate().atTime(6, 0)
					Duration.between(now, morningToday).toMillis()
				}
				else -> {
					// At 22:15 the next hour is 23, so the wait runs to 6:00 tomorrow, 7 h 45 min;
					// 23:xx gives 24 and lands here too.
					val morningTomorrow = now.toLocalDate().plusDays(1L).atTime(6, 0)
					Duration.between(now, morningTomorrow).toMillis()
				}
			}
		val workRequest =
			OneTimeWorkRequestBuilder<ExpiredArticlesNotificationWorker>()
				.apply {
					addTag("ExpiredArticlesNotification")
					setInitialDelay(nextNotificationDelay, TimeUnit.MILLISECONDS)
				}.build()

		// REPLACE under a fixed unique name cancels a pending request of that name, so a new call
		// restarts the delay instead of adding a second notification.
		WorkManager
			.getInstance(context!!)
			.enqueueUniqueWork(
				"ExpiredArticlesNotificationWorker",
				ExistingWorkPolicy.REPLACE,
				workRequest,
			)
	}

}
