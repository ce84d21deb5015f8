package de.fenrorel.lounge.cart.notification

import android.app.Notification
import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import composition.picture
import composition.tap
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.cart.ui.CartFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * From the start: the cart that the home's bag opens has four minutes left, and the reservation-expiry notice
 * opens with its texts, the reservation notice's service started; its get-more-time sets the cart's timer and the
 * notice's minutes to the service's new time, and its go-to-cart opens the cart; once the service has ended the reservation, the bag's next cart finds it empty and the app schedules the
 * expired-articles notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CartReminderTest {

    private val backend = Backend().start()
    private val started = mutableListOf<Intent>()

    @After
    fun stop() = backend.stop()

    /** The next activity start of type, among the app's starts (at most 15 s). */
    private fun awaitStart(type: Class<*>): Intent {
        repeat(150) {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started += it }
            started.firstOrNull { it.component?.className == type.name }?.let { started.remove(it); return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("${type.simpleName} not started; started: $started")
    }

    private fun settle(until: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theBagsCartWithFourMinutesLeftOpensTheNoticeAndTheEndedReservationSchedulesTheExpiredArticlesNotification() {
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

        // The home shell's bag opens the cart; its load starts the countdown that LoungeApp's initializer watches.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val bag = home.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bag.selectedItemId = R.id.action_bar_shopping_bag
        val first = Robolectric.buildActivity(CartActivity::class.java, awaitStart(CartActivity::class.java)).setup()
        val noticeIntent = awaitStart(CartNotificationActivity::class.java)
        val notice = Robolectric.buildActivity(CartNotificationActivity::class.java, noticeIntent).setup()
        // The notice tells that the cart expires and offers more time or the cart; on the way, an activity start with
        // the cart reserved has started the reservation notice's service.
        val binding = notice.get().binding
        assertEquals(listOf(R.string.cart_notification_title, R.string.cart_about_to_expire_notification, R.string.cart_notification_get_more_time,
            R.string.pdp_action_go_to_cart).map(home::getString),
            listOf(binding.titleView, binding.messageView, binding.getMoreTimeButton, binding.goToCartButton).map { it.text.toString() })
        val services = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
        val service = Robolectric.buildService(CartNotificationService::class.java,
            services.first { it.component?.className == CartNotificationService::class.java.name }).create().startCommand(0, 1)
        // Its get-more-time button, tapped, renews the reservation at the service (20 minutes now) and closes the notice:
        // the cart behind it and the reservation notice count down from the new time.
        cart.lifetimeSeconds = 20 * 60
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tap(binding.getMoreTimeButton)
        val timer = first.get().supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().binding.timerText
        settle { notice.get().isFinishing && timer.text.startsWith("19:") }
        assertEquals(true, notice.get().isFinishing)
        assertTrue(timer.text.toString(), timer.text.matches(Regex("19:[0-5][0-9]")))
        picture(timer.rootView, "cart-more-time")
        assertEquals(home.getString(R.string.cart_express_card_limit_reserved_text_remaining_minutes).format("19"),
            shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        service.destroy()
        // The notice, opened once more by its intent: its go-to-cart button, tapped, opens the cart and closes the notice.
        val again = Robolectric.buildActivity(CartNotificationActivity::class.java, noticeIntent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        picture(again.get().binding.root, "cart-notice")
        tap(again.get().binding.goToCartButton)
        awaitStart(CartActivity::class.java)
        assertEquals(true, again.get().isFinishing)
        again.pause().stop().destroy()
        notice.pause().stop().destroy()
        first.pause().stop().destroy()

        // The service ends the reservation before the app's countdown does: the bag's next cart finds it empty, and the
        // expired-articles notification is scheduled (WorkManager, LoungeApp's worker map).
        cart.clock = { System.currentTimeMillis() + 21 * 60_000 }
        bag.selectedItemId = R.id.action_bar_shopping_bag
        val second = Robolectric.buildActivity(CartActivity::class.java, awaitStart(CartActivity::class.java)).setup()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var work = emptyList<WorkInfo.State>()
        repeat(150) {
            if (work.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
                work = workManager.getWorkInfosByTag("ExpiredArticlesNotification").get().map { it.state }
            }
        }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work)
        second.pause().stop().destroy()
    }
}
