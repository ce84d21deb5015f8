package de.fenrorel.lounge.cart.notification

import android.os.Looper
import app.cart3.CartRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job 23: the reservation-expiry notice opens once the loaded cart has five minutes or less left; once the reservation ends, the expired-articles notification is scheduled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartReminderTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theNoticeOpensWithFourMinutesLeftAndTheEndedReservationSchedulesTheExpiredArticlesNotification() {
        // Signed in, the shop country chosen and its config loaded, as after the start.
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (app.configService.get() as app.config.ConfigService).load(true) }
        // The service's cart: one unit reserved for four minutes.
        val cart = CartRoutes.cart(backend)
        ArticleRoutes.stock(backend).units["SKU0-S"] = 3
        cart.units["SKU0-S"] = 1
        cart.lifetimeSeconds = 4 * 60
        cart.reserve()

        // The cart loads (as the cart screen loads it); its countdown reaches the notice that LoungeApp's initializer watches.
        val repository = app.createCartUseCase() as CartRepository
        repository.loadCart().blockingGet()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        var next = application.nextStartedActivity
        repeat(100) {
            if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); next = application.nextStartedActivity }
        }
        assertEquals(CartNotificationActivity::class.java.name, next!!.component!!.className)

        // The service ends the reservation before the app's countdown does: the next load finds the cart empty, and the
        // expired-articles notification is scheduled (WorkManager, LoungeApp's worker map).
        cart.clock = { System.currentTimeMillis() + 5 * 60_000 }
        runCatching { repository.loadCart().blockingGet() }
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("ExpiredArticlesNotification").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
