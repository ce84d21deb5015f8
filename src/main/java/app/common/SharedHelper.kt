package app.common

import app.reminder2.SessionState
import com.google.android.gms.measurement.internal.j
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * The view-model graph's pair of dependencies, in two forms. The settings screen's sign-out
 * (SettingsViewModel.logoutService; built from the authentication data source and the
 * dispatchers): logout ends the session through the data source. The search catalog's reminder
 * sync (SearchCatalogViewModel.sharedHelper; built from the reminder tracker and the reminder ids
 * channel): syncReminderIds reads the stored reminders' campaign ids again and hands them to the
 * channel, as the category tab's reminder toggle does.
 */
class SharedHelper(
    private val authDataSource: AuthenticationDataSource?,
    val coroutineContextProvider: DispatcherProvider,
) {
    private var reminderTracker: j? = null
    private var reminderIds: ReminderIdsChannelImpl? = null

    // The reminder tracker holds the reminders store in b (its DAO in d) and the dispatchers in d.
    constructor(reminderTracker: j, reminderIds: ReminderIdsChannelImpl) : this(null, reminderTracker.d as DispatcherProvider) {
        this.reminderTracker = reminderTracker
        this.reminderIds = reminderIds
    }

    suspend fun logout() = authDataSource!!.logout()

    suspend fun syncReminderIds() {
        val ids = withContext(coroutineContextProvider.background) {
            ((reminderTracker!!.b as j).d as SessionState).getReminderIds().toSet()
        }
        reminderIds!!.updateIds(ids)
    }
}
