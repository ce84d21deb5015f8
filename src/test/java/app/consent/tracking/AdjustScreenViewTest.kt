package app.consent.tracking

import android.Manifest
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.catalog.uimodel.CampaignCatalogPresenterArgs
import app.catalog.uimodel.CatalogFilter
import app.catalog2.CatalogPresenter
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
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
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

    /** A catalog's screen view, as the catalog screen tracks it when shown; then what reached the SDK. */
    private fun catalogScreenView(type: Class<out CatalogPresenter>, args: CatalogFilter? = null): List<Pair<String, String?>> {
        sent.clear()
        val viewModel = ViewModelComponent2(graph, ComponentRegistry(graph), SavedStateHandle()).hiltViewModelMap
            .getValue(type).get() as CatalogPresenter
        args?.let { viewModel.initWithArgs(it) }
        viewModel.trackScreenView()
        // The tracking bus delivers on the single scheduler; a task queued after the events runs after them.
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait()
        return sent.map { it.eventToken to it.callbackParameters["trackEvent"] }
    }

    /** The catalog's screen view reaches the Adjust SDK as the catalog screen's event token, a campaign's catalog opened from a link too. */
    @Test
    fun aCatalogScreenViewReachesAdjust() {
        assertEquals(listOf("5ihi5n" to "app.screen.catalog"), catalogScreenView(CategoryCatalogViewModel::class.java))
        val fromLink = CampaignCatalogPresenterArgs("open-1", deeplink = Uri.parse("zlounge://catalog/open-1"), selectedGender = null)
        assertEquals(listOf("5ihi5n" to "app.screen.catalog"), catalogScreenView(CampaignCatalogViewModel::class.java, fromLink))
    }
}
