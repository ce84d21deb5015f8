package de.fenrorel.lounge.recent.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.cart.success.CartSuccessDialogFragment
import app.cart3.CartManager
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.events.ArticleViewedEvent
import app.recent.list.RecentArticleViewHolder
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import app.subscription.SubscriptionFactory
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.cart.multiplesizeselector.MultipleSizeSelectionFragment
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** From the start: a row of the recent tab adds to cart; each job's test is a class of its own (a JVM of its own: the app's graph keeps the first backend's address). */
abstract class AddToCartFromRecentCase {
    protected val backend = Backend().start()
    protected val graph by lazy { appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") } }
    protected val cart = CartRoutes.cart(backend)

    @After
    fun stop() = backend.stop()

    /** SKU1 (campaign open-1) viewed, the recent tab opened and its row's add to cart tapped: the tab and its add-to-cart flow. */
    protected fun addToCartFromTheRow(): Pair<RecentArticlesFragment, AddToCartFragment> {
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU1-S" to 3, "SKU1-L" to 3))
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        await {
            (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments
                .filterIsInstance<CategoryTabFragment>().firstOrNull()?.viewModel?.uiStateHolder?.value?.uiModel
        }
        (graph.recentViewsProvider.get() as SubscriptionFactory).subscriptionStore.onNext(
            ArticleViewedEvent("SKU1", "Shirt", "Adeno", "ad", "blue", ArticleSource.CATALOG, "Open 1", "open-1", false, null,
                StockStatus.AVAILABLE, false, false, null, null, 5999, 3999, "FEMALE", null, false)
        )
        await { graph.createRecentArticlesRepository().getRecentArticles().blockingGet().ifEmpty { null } }
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_bar_recent
        val recent = await { home.tabFragmentController.getCurrentFragment() as? RecentArticlesFragment }
        val button = await {
            val list = recent.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            list.getChildAt(0)?.let { (list.getChildViewHolder(it) as RecentArticleViewHolder).addToCartButton?.takeIf { it.isShown } }
        }
        button.performClick()
        return recent to await { recent.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    protected fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

/** A size picked in the row's flow goes to the cart and the success dialog shows on the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class AddToCartFromRecentTest : AddToCartFromRecentCase() {
    @Test
    fun aRowsAddToCartPutsThePickedSizeInTheCartAndShowsTheSuccessDialog() {
        val (recent, flow) = addToCartFromTheRow()
        val picker = await {
            flow.childFragmentManager.fragments.filterIsInstance<SizeSelectionFragment>().firstOrNull()
                ?.takeIf { it.viewModel.state.value.model != null && it.binding.sizeList.childCount == 4 }
        }
        (picker.binding.sizeList.findViewHolderForAdapterPosition(1) as ArticleItemHolder).sizePickerSelector.value.performClick()
        await { recent.childFragmentManager.fragments.filterIsInstance<CartSuccessDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(mapOf("SKU1-S" to 1), cart.units)
        assertEquals(emptyList<Any>(), recent.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>())
    }
}

/** With S put in the cart meanwhile, L handed on by the flow (as its size-conflict step does) opens the screen; "change to the new size", confirmed, leaves L alone in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class MultipleSizeSelectionFromRecentTest : AddToCartFromRecentCase() {
    @Test
    fun anotherSizeOpensTheSizeConflictScreenWhoseChangeLeavesItAloneInTheCart() {
        val (recent, flow) = addToCartFromTheRow()
        cart.units["SKU1-S"] = 1
        cart.reserve()
        flow.onMultiSizeSelected("L", "SKU1-L")
        // The screen has found the size in the cart.
        val screen = await {
            recent.requireActivity().supportFragmentManager.fragments.filterIsInstance<MultipleSizeSelectionFragment>().firstOrNull()
                ?.takeIf { it.presenter.cartItem != null }
        }
        assertEquals("SKU1-S", screen.presenter.cartItem!!.simpleSku)

        screen.binding.changeSizeRadioButton.performClick()
        screen.binding.addBothSizesButton.performClick()
        await { recent.requireActivity().supportFragmentManager.fragments.none { it is MultipleSizeSelectionFragment }.takeIf { it } }
        assertEquals(mapOf("SKU1-L" to 1), cart.units)
        assertEquals(listOf("SKU1-L"), (graph.cartManagerProvider.get() as CartManager).cartDetails!!.campaigns.flatMap { it.items }.map { it.simpleSku })
    }
}

/** After a reference-item onboarding that gave a size, the row's flow opens the size picker on its own (as AddToCartResultListener
 * does); once the sizes show, its size guide button opens the article's size guide page in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class SizeGuideFromRecentTest : AddToCartFromRecentCase() {
    @Test
    fun theSizeGuideButtonOpensTheArticlesSizeGuidePage() {
        val (recent, flow) = addToCartFromTheRow()
        flow.showSizePicker(true)
        val picker = await {
            flow.childFragmentManager.fragments.filterIsInstance<SizeSelectionFragment>()
                .firstOrNull { it.sizePickerParams.standaloneMode && it.binding.secondaryButton.isEnabled }
        }
        picker.binding.secondaryButton.performClick()
        val page = await { shadowOf(recent.requireActivity()).nextStartedActivity }
        assertEquals(LoungeWebViewActivity::class.java.name, page.component?.className)
        assertEquals((graph.configService.get() as ConfigService).getCachedConfig().baseUrls.loungeHttps + "/sizeguide/SKU1", page.dataString)
    }
}
