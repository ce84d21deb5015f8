package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import com.google.android.gms.tagmanager.TagManager
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class DeepLinkTrackerTest {
    private val backend = Backend().start()
    private val screens = mutableListOf<ActivityController<SolnoMexActivity>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** The screen names and campaigns of the events that reach the GTM data layer once the home shell is started with a link. */
    private fun open(link: String): List<Pair<Any?, Any?>> {
        screens += Robolectric.buildActivity(SolnoMexActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // The tracking bus delivers on the single scheduler; a task queued after the event runs after it.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        return pushed()
    }

    // Read under the data layer's lock: the tracking bus pushes from its own thread.
    private fun pushed() = TagManager.getInstance(RuntimeEnvironment.getApplication()).dataLayer.let { layer ->
        synchronized(layer) { layer.events.map { it["screenName"] to it["productCampaign"] } }
    }

    /**
     * The home shell's link handler tracks a link by its source. A campaign opened from the home-screen widget
     * (its link as the widget's list builds it) sends the widget's click with the campaign; a cart reservation notice's
     * link (a local notification) sends its click once the cart's countdown has told the notice's stage.
     */
    @Test
    fun linksAreTrackedByTheirSource() {
        appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)

        assertEquals(listOf("open-1"), open("zlounge://catalog/open-1?zlmSource=Widget").filter { it.first == "app.screen.widget" }.map { it.second })

        open("zlounge://cart?zlmSource=LocalNotification")
        val cartNotice = { pushed().count { it.first == "app.screen.pncartexpiry" } }
        repeat(100) { if (cartNotice() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(1, cartNotice())
    }
}
