package app.deeplink

import android.content.Intent
import android.net.Uri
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class DeepLinkTrackerTest {
    private val backend = Backend().start()
    private var screen: ActivityController<SolnoMexActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /**
     * Job 45: a campaign opened from the home-screen widget (its link as the widget's list builds it) reaches the home
     * shell, whose link handler tracks it by its source: the widget's click, with the campaign, reaches the GTM data layer.
     */
    @Test
    fun aCampaignOpenedFromTheWidgetIsTracked() {
        appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zlounge://catalog/open-1?zlmSource=Widget"))
        screen = Robolectric.buildActivity(SolnoMexActivity::class.java, link).setup()
        // The tracking bus delivers on the single scheduler; a task queued after the event runs after it.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()

        val pushed = TagManager.getInstance(RuntimeEnvironment.getApplication()).dataLayer.events
        assertEquals(listOf("open-1"), pushed.filter { it["screenName"] == "app.screen.widget" }.map { it["productCampaign"] })
    }
}
