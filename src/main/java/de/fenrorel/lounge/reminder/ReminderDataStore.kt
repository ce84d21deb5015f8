package de.fenrorel.lounge.reminder

import app.reminder2.SessionState
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The campaigns that have a reminder set, as the plus pages read them. */
class ReminderDataStore(
    private val reminderStore: SessionState,
    private val reminderIdsChannel: ReminderIdsChannelImpl,
) {

    /** The stored reminders' campaign ids first, then each change that the reminder screens publish. */
    fun observeEarlyAccessCampaignsReminders(): Flow<List<String>> =
        flow { emitAll(reminderIdsChannel.observeIds(reminderStore.getReminderIds().toSet())) }.map { it.toList() }
}
