package app.checkout

import android.os.Looper
import androidx.fragment.app.Fragment
import app.cart3.CartManager
import app.config.ConfigHolder
import app.config.ConfigService
import app.consent2.EventDispatcher
import app.di3.AppComponent
import app.di3.ComponentRegistry
import app.di3.TestLoungeApp
import app.di3.ViewModelComponent
import app.di3.appGraph
import app.di3.signIn
import app.network2.ApiClient
import app.resources2.ResourceText
import app.ui.base.Preconditions
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import backend.CheckoutRoutes
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi
import de.fenrorel.lounge.preliminarycart.data.PreliminaryCartDataModel
import de.fenrorel.lounge.preliminarycart.ui.PreliminaryCartView
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 24: a checkout left pending is cancelled from its dialog: the payment is cancelled, the cart cleared and a banner says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class PreliminaryCartPresenterTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun cancellingThePendingCheckoutCancelsItsPaymentAndClearsTheCart() {
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (app.configService.get() as ConfigService).load(true) }
        // An article in the cart, and the checkout page left without paying.
        ArticleRoutes.stock(backend).units["SKU1-S"] = 1
        val cartManager = app.cartManagerProvider.get() as CartManager
        CartRoutes.cart(backend).apply { units["SKU1-S"] = 1; reserve() }
        app.createCartUseCase().reloadCart().blockingGet()
        assertEquals(1, cartManager.cartDetails!!.campaigns.sumOf { it.items.size })
        OkHttpClient().newCall(Request.Builder().url(backend.url("/shop/de/checkout")).build()).execute().close()
        val session = CheckoutRoutes.checkout(backend).sessions.single()

        // The presenter with the arguments and fields that the dialog's Hilt base (HiltFragment.injectOnce) gives it.
        val registry = ComponentRegistry(app)
        val fragmentComponent = AppComponent(app, registry, ViewModelComponent(app, registry), Fragment())
        val presenter = PreliminaryCartPresenter(cartManager, app.configHolderProvider.get() as ConfigHolder)
        presenter.rxUtilProvider = E_2(false)
        presenter.appNavigator = app.createAppNavigator()
        presenter.resourceProvider = app.resourceTextProvider.get() as ResourceText
        presenter.errorMessageMapper = app.createReturnPolicy()
        presenter.trackingBus = app.deviceIdProvider.get() as EventDispatcher
        presenter.dispatchers = DispatcherProvider()
        presenter.watchdog = app.watchdog.get() as Watchdog
        presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get() as Preconditions
        presenter.checkoutApi = ApiClient.createService(app.apiClientProvider.get(), CheckoutRetrofitApi::class.java)
        val shown = mutableListOf<String>()
        presenter.attachView(object : PreliminaryCartView {
            override fun notifySuccess(message: String) { shown += "success: $message" }
            override fun notifyError(message: String) { shown += "error: $message" }
        })
        presenter.cartModel = PreliminaryCartDataModel(session.id, null)

        presenter.cancelPreliminaryOrder()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (shown.isNotEmpty()) return@repeat
            Thread.sleep(50)
        }

        assertEquals(listOf("success: " + presenter.resourceProvider.getString(R.string.preliminary_cart_cancellation_success)), shown)
        assertEquals("CANCEL", session.status)
        assertEquals(null, cartManager.cartDetails)
    }
}
