/*
 * Checks that observeIds starts the returned state from the set it is given, replacing ids stored
 * earlier, and that a later updateIds reaches a collector that is already waiting.
 */
package de.fenrorel.lounge.reminder.data

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderIdsChannelImplTest {

    @Test
    fun observingResetsTheIdsAndUpdatesReachTheObserver() = runBlocking {
        val channel = ReminderIdsChannelImpl()
        channel.updateIds(setOf("old"))

        val ids = channel.observeIds(setOf("a"))
        assertEquals(setOf("a"), ids.value)

        // drop(1) skips the value present when collection starts, so the awaited value can only
        // come from a later update.
        val next = async { ids.drop(1).first() }
        // Lets the async collector start before the update; otherwise the update could be taken as
        // the skipped first value.
        yield()
        channel.updateIds(setOf("a", "b"))
        assertEquals(setOf("a", "b"), next.await())
    }
}
