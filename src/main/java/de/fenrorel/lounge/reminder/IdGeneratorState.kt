/*
 * Shared id-generation state: the counter starts null, and ReminderAlarmScheduler seeds it on
 * first use from the preferences and from the reminder store.
 */
package de.fenrorel.lounge.reminder

import preferences.PreferencesStorage
import java.util.concurrent.atomic.AtomicInteger

internal class IdGeneratorState(
    val storage: com.google.android.gms.measurement.internal.j,
    val preferences: PreferencesStorage,
) {
    var idSequence: AtomicInteger? = null

    // Restarts the sequence once it has overflowed.
    fun zeroedSequence(): Int {
        idSequence?.set(0)
        return 0
    }
}
