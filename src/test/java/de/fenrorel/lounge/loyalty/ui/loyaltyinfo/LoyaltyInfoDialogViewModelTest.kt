package de.fenrorel.lounge.loyalty.ui.loyaltyinfo

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config.ConfigService
import app.di3.ComponentRegistry
import app.di3.SwitchingViewModelProvider
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent2
import app.di3.appGraph
import app.di3.signIn
import app.events4.AttachWebView
import app.events4.OpenExternalBrowser
import app.events4.WebViewNavigationRelay
import app.subscription.SubscriptionFactory
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class LoyaltyInfoDialogViewModelTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** Job 41: the opt-in dialog shows the backend's opt-in page; a navigation inside it opens the membership page outside. */
    @Test
    fun theOptInDialogShowsTheConfiguredPageAndANavigationOpensTheMembershipPage() {
        val graph = appGraph()
        graph.signIn()
        val optIn = backend.url("/shop/de/loyalty/opt-in")
        val membership = backend.url("/shop/de/loyalty")
        ConfigRoutes.config(backend).featureConfigs = mapOf(
            "loyalty" to mapOf("loyalty_enabled" to true, "loyalty_opt_in_modal_url" to optIn, "loyalty_membership" to membership)
        )
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        val registry = ComponentRegistry(graph)
        val arguments = SavedStateHandle(mapOf("content_type" to LoyaltyInfoDialogContentType.OPT_IN, "source" to LoyaltyInfoDialogNavigator.Source.PDP))
        val viewModel = SwitchingViewModelProvider(graph, registry, ViewModelComponent2(graph, registry, arguments), 23)
            .get() as LoyaltyInfoDialogViewModel
        assertEquals(AttachWebView(optIn), viewModel.stateFlow.value.action)

        // The dialog's web view reports a followed link through the app's event bus.
        WebViewNavigationRelay(graph.recentViewsProvider.get() as SubscriptionFactory).onUrlChanged(100, backend.url("/shop/de/loyalty/join"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OpenExternalBrowser(membership), viewModel.stateFlow.value.action)
    }
}
