/*
 * Keeps the latest set of reminder ids in a state flow that callers replace wholesale and observe.
 */
package de.fenrorel.lounge.reminder.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReminderIdsChannelImpl {
    private val reminderIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Stores initialValue before returning the read-only view, so any set stored earlier is
     * replaced.
     */
    fun observeIds(initialValue: Set<String>): StateFlow<Set<String>> {
        updateIds(initialValue)
        return reminderIds.asStateFlow()
    }

    fun updateIds(ids: Set<String>) {
        reminderIds.update { ids }
    }
}
