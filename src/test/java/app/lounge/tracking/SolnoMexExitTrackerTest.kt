/*
 * Checks that pausing the home shell activity pushes exactly one app-exit entry into the Tag
 * Manager data layer, and none while it only runs. The test signs in, starts the activity with
 * frames held to the looper clock, lets the main looper run, and drains the single scheduler
 * before each count so that entries still on their way are included. Entries are compared as pairs
 * of their event and screenName values.
 */
package app.lounge.tracking

import android.os.Looper
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import com.google.android.gms.tagmanager.TagManager
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SolnoMexExitTrackerTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Leaving the home shell sends its app-exit event to the GTM data layer, through the listener that the app registers. */
    @Test
    fun pausingTheHomeShellSendsItsExitEvent() {
        appGraph().run { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // Frames then come only as the main looper's clock is moved on, as the idleFor below does.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SolnoMexActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val exit = "campaignOverview_appExit|Campaign Overview|Customer Action|Event - SolnoMex - App Exit" to "app.screen.solnoMex"
        // Read afresh on each call, so each count sees the data layer as it is then; an entry
        // without those keys gives a pair of nulls and never matches.
        val events = { TagManager.getInstance(RuntimeEnvironment.getApplication()).dataLayer.events.map { it["event"] to it["screenName"] } }
        // Drained before the first count, so an exit entry queued during start-up would already
        // show here and break the zero.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        assertEquals(0, events().count { it == exit })

        // Pausing is the only step between the two counts, so the one new entry comes from it.
        controller.pause()
        // The tracking bus delivers on the single scheduler; a task queued after the event runs after it.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        assertEquals(1, events().count { it == exit })
        // Ends the activity's lifecycle before teardown stops the backend.
        controller.stop().destroy()
    }
}
