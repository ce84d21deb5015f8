package app.cart.addtocart

import android.os.Looper
import androidx.fragment.app.Fragment
import app.bridge.MultiTypeHolder
import app.cart.popup.PromiseTracker
import app.cart.tracing.AddItemTraceOp
import app.cart2.AddToCartParams
import app.cart3.CartManager
import app.common.SharedHelper
import app.consent2.EventDispatcher
import app.di3.AppComponent
import app.di3.ComponentRegistry
import app.di3.ViewModelComponent
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.network2.ApiClient
import app.resources2.ResourceText
import app.tracking.TrackingEvents
import app.ui.base.Preconditions
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import cart.support.AuthToken2
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.data.OnboardingDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.coroutines3.LocaleProvider
import de.fenrorel.lounge.util.data.TimeFactory
import dispatchers.DispatcherProvider
import abtesting.assignment.AbTestController
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PreferencesStorage
import java.time.Duration

/** Job 21: an article is added to the cart in a size; the success dialog shows, a sold-out size closes the sheet with an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AddToCartPresenterTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private class Screen : AddToCartView {
        val shown = mutableListOf<String>()
        override fun finishWithError(subtitle: String) { shown += "error: $subtitle" }
        override fun finishWithWarning(subtitle: String) { shown += "warning: $subtitle" }
        override fun showSizePicker(standaloneMode: Boolean) { shown += "size picker" }
        override fun showCartDialog() { shown += "cart dialog" }
        override fun showItemOnboarding(onboardingKey: String, showSuccessDialog: Boolean) { shown += "onboarding" }
    }

    /** The presenter with the arguments and fields that Hilt_AddToCartFragment.inject gives it, from the app's graph. */
    private fun presenter(): Pair<AddToCartPresenter, CartManager> {
        val app = appGraph()
        // The shop's calls carry the signed-in member's tokens.
        app.signIn()
        // The shop country was chosen on the first run and the splash has loaded its config.
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (app.configService.get() as app.config.ConfigService).load(true) }
        val registry = ComponentRegistry(app)
        val fragmentComponent = AppComponent(app, registry, ViewModelComponent(app, registry), Fragment())
        val cartManager = app.cartManagerProvider.get() as CartManager
        val sharedHelper = SharedHelper(OnboardingDataSource(RecommendationApi(app.apiClientProvider.get() as ApiClient, app.apiConfig(),
            app.createCustomerProfileStorage()), OnboardingConverter()), DispatcherProvider())
        val presenter = AddToCartPresenter(app.createCartUseCase(), fragmentComponent.createArticleRepository(),
            fragmentComponent.createProductElementMapper(), app.createCartStorage(), fragmentComponent.createWishlistStore(),
            app.localeProviderHolder.get() as LocaleProvider, AuthToken2(11), PromiseTracker(app.deviceIdProvider.get() as EventDispatcher),
            TrackingEvents(app.deviceIdProvider.get() as EventDispatcher), app.abTestControllerProvider.get() as AbTestController,
            DataHolder(sharedHelper, app.keyValueStorage.get() as PreferencesStorage, TimeFactory(0), DispatcherProvider()),
            SkuLabelFormatter(app.resourceTextProvider.get() as ResourceText, 3), MultiTypeHolder(cartManager))
        presenter.rxUtilProvider = E_2(false)
        presenter.appNavigator = app.createAppNavigator()
        presenter.resourceProvider = app.resourceTextProvider.get() as ResourceText
        presenter.errorMessageMapper = app.createReturnPolicy()
        presenter.trackingBus = app.deviceIdProvider.get() as EventDispatcher
        presenter.watchdog = app.watchdog.get() as Watchdog
        presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get() as Preconditions
        presenter.dispatchers = DispatcherProvider()
        return presenter to cartManager
    }

    private fun params(simpleSku: String) = AddToCartParams(
        simpleSku = simpleSku, configSku = simpleSku.substringBefore('-'), campaignId = "open-1", selectedSize = simpleSku.substringAfter('-'),
        quantity = 1, imageUrl = null, productTitle = "Shirt 0", onlyFewLeftShown = false, campaignName = "Open", screenView = "app.screen.pdp",
        screenName = ScreenNames.CATALOG, articleSource = ArticleSource.CATALOG, oneSizeSimple = null, loyaltyBenefitType = null,
        shouldShowSuccessDialog = true, measureDescriptionElements = null,
    )

    private fun settle(until: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun addsTheSizeAndShowsTheSuccessDialogThenASoldOutSizeEndsWithAnError() {
        ArticleRoutes.stock(backend).units["SKU0-S"] = 1
        val (presenter, cartManager) = presenter()
        val screen = Screen()
        presenter.attachView(screen)
        presenter.source = AddItemTraceOp.RequestSource.values().first()

        presenter.params = params("SKU0-S")
        presenter.addToCart(isSizeSelectionOverlay = false)
        settle { screen.shown.isNotEmpty() }

        assertEquals(listOf("cart dialog"), screen.shown)
        assertEquals(mapOf("SKU0-S" to 1), CartRoutes.cart(backend).units)
        assertEquals(listOf("SKU0-S"), cartManager.cartDetails!!.campaigns.flatMap { it.items }.map { it.simpleSku })

        // Another article's sold-out size: the service refuses, and the sheet closes with the app's message.
        ArticleRoutes.stock(backend).units["SKU3-S"] = 0
        screen.shown.clear()
        presenter.params = params("SKU3-S")
        presenter.addToCart(isSizeSelectionOverlay = false)
        settle { screen.shown.isNotEmpty() }
        assertEquals(1, screen.shown.size)
        assertTrue(screen.shown.toString(), screen.shown.single().startsWith("error: "))
        assertEquals(mapOf("SKU0-S" to 1), CartRoutes.cart(backend).units)
    }
}
