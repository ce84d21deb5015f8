package de.fenrorel.lounge.cart.notification

import android.app.Activity
import android.app.Notification
import app.cart3.CartRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import de.fenrorel.lounge.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An activity start with the cart reserved starts the cart service, which posts the reservation notice with the
 * remaining minutes. One test a class (each class runs in a JVM of its own): a second app in the same JVM did not
 * always start the service.
 */
abstract class CartNotificationServiceCase {

    protected val backend = Backend().start()

    private var activity: org.robolectric.android.controller.ActivityController<Activity>? = null
    private var serviceController: org.robolectric.android.controller.ServiceController<CartNotificationService>? = null

    @After
    fun stop() {
        serviceController?.destroy()
        activity?.pause()?.stop()
        backend.stop()
    }

    /** Signed in with the config loaded; the stand-in cart reserves one unit for [seconds]; an activity starts: the started service. */
    protected fun startedService(seconds: Int): CartNotificationService {
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (app.configService.get() as app.config.ConfigService).load(true) }
        val cart = CartRoutes.cart(backend)
        ArticleRoutes.stock(backend).units["SKU0-S"] = 3
        cart.units["SKU0-S"] = 1
        cart.lifetimeSeconds = seconds
        cart.reserve()
        (app.createCartUseCase() as CartRepository).loadCart().blockingGet()

        // An activity starts: LoungeApp's CartNotificationInitializer starts the foreground service.
        activity = Robolectric.buildActivity(Activity::class.java).setup()
        val intents = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
        val intent = intents.single { it.component!!.className == CartNotificationService::class.java.name }
        serviceController = Robolectric.buildService(CartNotificationService::class.java, intent).create().startCommand(0, 1)
        return serviceController!!.get()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartNotificationServiceTest : CartNotificationServiceCase() {

    @Test
    fun anActivityStartWithTheCartReservedPostsTheNoticeWithTheRemainingMinutes() {
        val service = startedService(4 * 60 + 30)

        val notification = shadowOf(service).lastForegroundNotification
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.cart_product_card_limit_reserved_banner), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.cart_express_card_limit_reserved_text_remaining_minutes).format("4"),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartNotificationServiceStopTest : CartNotificationServiceCase() {

    @Test
    fun theServiceStopsItselfOnceLessThanAMinuteIsLeft() {
        val service = startedService(72)
        assertEquals(false, shadowOf(service).isStoppedBySelf)

        repeat(200) { if (!shadowOf(service).isStoppedBySelf) Thread.sleep(100) }
        assertEquals(true, shadowOf(service).isStoppedBySelf)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartNotificationDialogTest : CartNotificationServiceCase() {

    /** After the activity start that started the service, the reservation renewed with four minutes left still opens the expiry notice. */
    @Test
    fun theNoticeStillOpensAfterTheActivityStartThatStartedTheService() {
        startedService(6 * 60)
        val cart = CartRoutes.cart(backend)
        cart.lifetimeSeconds = 4 * 60
        cart.reserve()
        (appGraph().createCartUseCase() as CartRepository).loadCart().blockingGet()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<String>()
        repeat(100) {
            if (CartNotificationActivity::class.java.name !in started) {
                generateSequence { app.nextStartedActivity }.forEach { started += it.component!!.className }
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals(true, CartNotificationActivity::class.java.name in started)
    }
}
