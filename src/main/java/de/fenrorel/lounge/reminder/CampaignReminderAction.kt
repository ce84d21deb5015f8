package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import de.fenrorel.lounge.reminder.data.room.CampaignReminder
import io.reactivex.rxjava3.functions.Action

/**
 * The reminder save's write (SaveReminderCoroutine builds kind 0): stores the reminder in the
 * reminders store that the repository holds in d.
 */
internal class CampaignReminderAction(
    private val repository: com.google.android.gms.measurement.internal.j,
    private val reminder: CampaignReminder,
    private val kind: Int,
) : Action {
    override fun run() {
        (repository.d as SessionState).insertReminder(reminder)
    }
}
