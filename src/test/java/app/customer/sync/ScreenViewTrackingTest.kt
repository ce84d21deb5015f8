package app.customer.sync

import androidx.lifecycle.SavedStateHandle
import app.config.ConfigService
import app.consent2.EventDispatcher
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import app.tracking.events.WelneLinTracker
import backend.ConfigRoutes
import com.google.android.gms.tagmanager.TagManager
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plustracking.PlusTracker
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ScreenViewTrackingTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Opening the new deals screen sends its screen view to the app's analytics tracker, which holds it until consent is given; screen views and click events reach the GTM data layer. */
    @Test
    fun aScreensViewReachesTheAnalyticsTracker() = runBlocking {
        val graph = appGraph().apply { signIn() }
        ConfigRoutes.config(backend).featureConfigs = mapOf("tracking" to mapOf("ga4_webview_tracker_enabled" to true))
        (graph.configService.get() as ConfigService).load(true)

        ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap[MiraVioViewModel::class.java]!!.get()
        // The tracking bus delivers on the single scheduler; a task queued after the event runs after it.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()

        val tracker = graph.firebaseEventTracker.get() as FirebaseEventTracker
        assertEquals(listOf(ScreenNames.TODAYS_DEALS), tracker.pendingEvents.filterIsInstance<ScreenViewEvent>().map { it.getScreenName() })

        // A screen's view as the settings screen sends it, and a page's click event as the plus pages send it, reach the GTM data layer.
        val bus = graph.eventDispatcher.get() as EventDispatcher
        WelneLinTracker(bus).sendTrackingEvents("app.screen.more")
        PlusTracker(bus).trackPageView("plus_page_benefits")
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        val pushed = TagManager.getInstance(RuntimeEnvironment.getApplication()).dataLayer.events
        assertEquals(listOf("openScreen" to "app.screen.more", "plus_page_benefits" to "app.screen.account.plus"),
            pushed.map { it["event"] to it["screenName"] })
    }
}
