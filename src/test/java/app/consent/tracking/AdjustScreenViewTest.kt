package app.consent.tracking

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import backend.Backend
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AdjustScreenViewTest {
    private val backend = Backend().start()
    private val sent = CopyOnWriteArrayList<AdjustEvent>()
    private val graph by lazy { appGraph() }

    @Before
    fun startAdjust() {
        // The SDK's own hook for its event handler (in place of the one the app's start made): the events that the app
        // hands to the SDK are kept here.
        Adjust.getDefaultInstance().teardown()
        AdjustFactory.setActivityHandler(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IActivityHandler::class.java)) { _, method, args ->
            if (method.name == "trackEvent") sent += args[0] as AdjustEvent
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IActivityHandler)
        // A device grants the manifest's network permission at install; the SDK checks it when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        Adjust.initSdk(AdjustConfig(RuntimeEnvironment.getApplication(), "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX))
    }

    @After
    fun stop() {
        AdjustFactory.setActivityHandler(null)
        Adjust.getDefaultInstance().teardown()
        backend.stop()
    }

    /** The catalog screen's view, as the catalog screen tracks it when shown; then what reached the SDK. */
    private fun catalogScreenViews(times: Int): List<Pair<String, String?>> {
        val viewModel = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap
            .getValue(CategoryCatalogViewModel::class.java).get() as CategoryCatalogViewModel
        repeat(times) { viewModel.trackScreenView() }
        // The tracking bus delivers on the single scheduler; a task queued after the events runs after them.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        return sent.map { it.eventToken to it.callbackParameters["trackEvent"] }
    }

    /** Job 45: the catalog's screen view reaches the Adjust SDK as the catalog screen's event token. */
    @Test
    fun aCatalogScreenViewReachesAdjust() {
        assertEquals(listOf("5ihi5n" to "app.screen.catalog"), catalogScreenViews(1))
    }
}
