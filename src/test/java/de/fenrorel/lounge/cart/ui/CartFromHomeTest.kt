package de.fenrorel.lounge.cart.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.ui.model.CartItem
import composition.picture
import composition.tap
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** From the start: the home's bag opens the cart, which lists its items with quantities and the reservation timer, adds a unit, removes one, and opens checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CartFromHomeTest {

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
    fun theBagOpensTheCartWhichListsRemovesAndOpensCheckout() {
        // Signed in, the shop country chosen and its config loaded, as after the start.
        val app = appGraph()
        app.signIn()
        app.createAppSettingsRepository().saveCountryCode(17, "DE")
        runBlocking { (app.configService.get() as ConfigService).load(true) }
        // The service's cart: two units of one size and one of another, reserved now.
        val cart = CartRoutes.cart(backend)
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU0-S" to 3, "SKU1-L" to 3))
        cart.units["SKU0-S"] = 2
        cart.units["SKU1-L"] = 1
        cart.reserve()

        // The home shell's bag (bottom bar) opens the cart screen.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_shopping_bag
        var opened: Intent? = null
        settle { opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == CartActivity::class.java.name }; opened != null }
        val screen = Robolectric.buildActivity(CartActivity::class.java, opened).setup()
        val activity = screen.get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        settle { fragment.cartAdapter.currentList.any { it is CartItem } && fragment.binding.timerText.text.isNotEmpty() }
        val items = fragment.cartAdapter.currentList.filterIsInstance<CartItem>()
        assertEquals(mapOf("SKU0-S" to 2, "SKU1-L" to 1), items.associate { it.simpleSku to it.quantity })
        // The reservation's time left (20 minutes from the add), counting down.
        assertTrue(fragment.binding.timerText.text.toString(), fragment.binding.timerText.text.matches(Regex("19:[0-5][0-9]")))

        // (Frames come as the clock moves.)
        val recycler = fragment.binding.cartRecycler
        fun row(quantity: String) = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.quantity_text)?.text?.toString() == quantity }
        // A row's quantity button puts one more unit of its size into the cart; the row shows the new quantity.
        settle { row("1") != null }
        tap(row("1")!!.findViewById<View>(R.id.quantity_button))
        settle { row("1") == null && row("2") != null }
        picture(recycler, "cart")
        assertEquals(mapOf("SKU0-S" to 2, "SKU1-L" to 2), cart.units)

        // A row's more button asks to remove its size; confirmed, it leaves the cart and the list shows the rest.
        tap(row("2")!!.findViewById<View>(R.id.more_button))
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isLaidOut == true }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        settle { fragment.cartAdapter.currentList.filterIsInstance<CartItem>().size == 1 }
        assertEquals(mapOf("SKU0-S" to 2), cart.units)
        assertEquals(listOf("SKU0-S"), fragment.cartAdapter.currentList.filterIsInstance<CartItem>().map { it.simpleSku })

        // The summary's checkout button: the session is fresh, so the config's checkout page opens in the browser.
        val checkout = fragment.binding.cartSummaryInfo.button
        assertTrue(checkout.isShown && checkout.isEnabled)
        picture(checkout, "cart-removed")
        tap(checkout)
        var next = shadowOf(activity).nextStartedActivity
        settle { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(Intent.ACTION_VIEW, next!!.action)
        assertEquals(fragment.webViewLinksProvider.getConfig().checkout, next!!.dataString)
        // The screen stops; the cart's countdown ends with the local cart.
        screen.pause().stop()
        fragment.cartPresenter.cartService.clearLocalCart()
    }
}
