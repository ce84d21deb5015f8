/*
 * Checks that a session cleanup starts every task in the set's order, and that a failing task and
 * a task that never ends still let the whole cleanup complete without errors once the computation
 * clock has moved two seconds.
 */
package de.fenrorel.lounge.core

import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionCleanerTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aFailingOrHangingTaskNeitherStopsTheOthersNorTheCleanup() {
        val scheduler = TestScheduler()
        // The handler swaps in the test scheduler for computation, so any timer there moves only
        // with advanceTimeBy, never with real time.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val ran = mutableListOf<String>()
        fun task(name: String, result: Completable): SessionCleanupTask = object : SessionCleanupTask {
            override fun dispose() = result.doOnSubscribe { ran += name }
        }
        // linkedSetOf keeps insertion order, and the order assertion below depends on it.
        val tasks = linkedSetOf(
            task("failing", Completable.error(IllegalStateException("no cache"))),
            task("hanging", Completable.never()),
            task("working", Completable.complete()),
        )

        val cleanup = SessionCleaner(Lazy { tasks }).run().test()

        assertEquals(listOf("failing", "hanging", "working"), ran)
        // The hanging task keeps the cleanup open until the clock moves.
        cleanup.assertNotComplete()
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        cleanup.assertComplete().assertNoErrors()
    }
}
