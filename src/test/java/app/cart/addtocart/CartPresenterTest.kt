package app.cart.addtocart

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.ui.model.CartItem
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import de.fenrorel.lounge.cart.ui.CartActivity
import de.fenrorel.lounge.cart.ui.CartFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 22: the cart lists its items with quantities and the reservation timer, removes one, and opens checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartPresenterTest {

    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    private fun settle(until: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun listsItemsShowsTheTimerRemovesOneAndOpensCheckout() {
        // Signed in, the shop country chosen and its config loaded, as after the start.
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        kotlinx.coroutines.runBlocking { (app.configService.get() as app.config.ConfigService).load(true) }
        // The service's cart: two units of one size and one of another, reserved now.
        val cart = CartRoutes.cart(backend)
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU0-S" to 3, "SKU1-L" to 3))
        cart.units["SKU0-S"] = 2
        cart.units["SKU1-L"] = 1
        cart.reserve()

        // The cart screen (CartActivity hosts CartFragment, whose Hilt base injects the presenter from the graph).
        val screen = Robolectric.buildActivity(CartActivity::class.java).setup()
        val activity = screen.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        settle { fragment.cartAdapter.currentList.any { it is CartItem } && fragment.binding.timerText.text.isNotEmpty() }
        val items = fragment.cartAdapter.currentList.filterIsInstance<CartItem>()
        assertEquals(mapOf("SKU0-S" to 2, "SKU1-L" to 1), items.associate { it.simpleSku to it.quantity })
        // The reservation's time left (20 minutes from the add), counting down.
        assertTrue(fragment.binding.timerText.text.toString(), fragment.binding.timerText.text.matches(Regex("19:[0-5][0-9]")))

        // A row's more button asks to remove its size; confirmed, it leaves the cart and the list shows the rest.
        val recycler = fragment.binding.cartRecycler
        shadowOf(Looper.getMainLooper()).idle()
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(de.fenrorel.lounge.R.id.quantity_text)?.text?.toString() == "1" }
        row.findViewById<android.view.View>(de.fenrorel.lounge.R.id.more_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { fragment.cartAdapter.currentList.filterIsInstance<CartItem>().size == 1 }
        assertEquals(mapOf("SKU0-S" to 2), cart.units)
        assertEquals(listOf("SKU0-S"), fragment.cartAdapter.currentList.filterIsInstance<CartItem>().map { it.simpleSku })

        // The summary's checkout button: the session is fresh, so the config's checkout page opens.
        val checkout = fragment.binding.cartSummaryInfo.button
        assertTrue(checkout.isShown && checkout.isEnabled)
        checkout.performClick()
        var next = shadowOf(activity).nextStartedActivity
        settle { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(fragment.webViewLinksProvider.getConfig().checkout, next!!.dataString)
        // The screen stops; the cart's countdown ends with the local cart.
        screen.pause().stop()
        fragment.cartPresenter.cartService.clearLocalCart()
    }
}
