package de.fenrorel.lounge.recent.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import composition.picture
import composition.tap
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.pdp.ui.PdpFragment
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.events.ArticleViewedEvent
import app.subscription.SubscriptionFactory
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class RecentArticlesFromHomeTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** From the start: an article whose product page was shown is listed on the home shell's recent tab, and a tap on its row opens
     * the page again; the toolbar's clear action empties the list. */
    @Test
    fun theRecentTabListsAViewedArticle() {
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        // The shop's config, as the splash leaves it (the page's article mapping reads its base URL).
        runBlocking { (graph.configService.get() as ConfigService).load(true) }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        // The home's tab has stored its open campaigns.
        await {
            (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments
                .filterIsInstance<CategoryTabFragment>().firstOrNull()?.viewModel?.uiStateHolder?.value?.uiModel
        }
        // The product page of SKU3 (campaign open-1) was shown.
        (graph.recentViewsProvider.get() as SubscriptionFactory).subscriptionStore.onNext(
            ArticleViewedEvent("SKU3", "Jacket", "Adeno", "ad", "blue", ArticleSource.CATALOG, "Open 1", "open-1", false, null,
                StockStatus.AVAILABLE, false, false, null, null, 5999, 3999, "FEMALE", null, false)
        )
        await { graph.createRecentArticlesRepository().getRecentArticles().blockingGet().ifEmpty { null } }

        tap(home.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.action_bar_recent))
        val recent = await { home.tabFragmentController.getCurrentFragment() as? RecentArticlesFragment }
        val listed = await { recent.articlesAdapter.items.ifEmpty { null } }
        assertEquals(listOf("SKU3"), listed.map { it.article.sku })

        // A finger's tap on the drawn row opens the article's product page.
        val row = await { recent.requireView().findViewById<View>(R.id.container)?.takeIf { it.isShown && it.height > 0 } }
        repeat(10) { await { Unit } }
        picture(recent.requireView(), "recent")
        tap(row)
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        val page = await { pages(home.supportFragmentManager).filterIsInstance<PdpFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(listOf("SKU3", ArticleSource.RECENT_ARTICLE), listOf(page.navigationParams.sku, page.navigationParams.articleSource))
        // The page shows the article (its name and price drawn), not an error.
        await { page.presenter.viewState.viewModel }
        assertEquals(listOf("Jacket 3 - Jacket - blue", "17,15\u00a0€"), listOf(page.binding.titleText, page.binding.salePriceText).map { it.takeIf { it.isShown }?.text.toString() })
        assertEquals(false, page.binding.errorView.isShown)
        home.onBackPressedDispatcher.onBackPressed()
        await { Unit.takeIf { pages(home.supportFragmentManager).none { it is PdpFragment } } }

        tap(recent.toolbarController.toolbar.binding.toolbarActionTextButton)
        await { recent.articlesAdapter.items.takeIf { it.isEmpty() } }
        assertEquals(emptyList<Any>(), graph.createRecentArticlesRepository().getRecentArticles().blockingGet())
    }

    /** Runs the main looper while the loads run on their threads, until found gives a value (at most 30 s). */
    private fun <T : Any> await(found: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
