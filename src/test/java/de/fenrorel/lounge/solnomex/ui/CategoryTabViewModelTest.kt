package de.fenrorel.lounge.solnomex.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import app.campaign.CampaignBlockUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.campaign.CategoryTabUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.config2.ConfigoRepository
import app.config.CallbackAdapter
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import backend.Backend
import backend.CampaignRoutes
import backend.CatalogRoutes
import backend.ConfigRoutes
import category.tab.model.TabbedCcfEntryUiModel
import androidx.fragment.app.Fragment
import composition.clickableWith
import composition.picture
import composition.drawnTexts
import composition.tap
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ui.miravio.MiraVioBlockUiModel

/** The home's main category tab as the started app shows it: the home shell, its feed, the feed's first tab. */
abstract class CategoryTabCase {

    protected val backend = Backend().start()

    // Signed in, with the shop chosen as the country choice stores it (the prices of the tab's articles take its currency).
    protected val graph = appGraph().apply {
        signIn()
        createAppSettingsRepository().saveCountryCode(17, "DE")
    }

    private var screen: ActivityController<SolnoMexActivity>? = null

    /** The main tab's fragment, started on first use (after a test's own backend and config). */
    protected val fragment: CategoryTabFragment by lazy {
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().also { screen = it }.get()
        await { (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull() }
    }

    protected val tab: CategoryTabViewModel get() = fragment.viewModel

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    protected fun ids(section: Iterable<*>) = section.mapNotNull {
        (it as? CampaignBlockUiModel)?.campaignId ?: (it as? UpcomingCampaignSolnoMexUiModel)?.campaign?.campaignId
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

    protected fun awaitModel(done: (CategoryTabUiModel) -> Boolean): CategoryTabUiModel =
        await { tab.uiStateHolder.value.uiModel?.takeIf(done) }

    /** View, once its composables are laid out as a device's next frame draws them (a lazy list composes its rows as it is measured). */
    protected fun <V : View> drawn(view: V): V = view.also {
        when (it) {
            is ViewRootForTest -> it.measureAndLayoutForTest()
            is ViewGroup -> (0 until it.childCount).forEach { child -> drawn(it.getChildAt(child)) }
        }
    }

    /**
     * With the backend unreachable: a pull on tab shows the home's retry view under the tab strip, its retry drawn on
     * top; once the backend answers, a finger's tap on retry loads the home, whose tab draws the open campaign that the
     * backend holds now.
     */
    protected fun aPullOfflineShowsTheRetryWhoseRetryLoadsTheHome(tab: Fragment, pull: () -> Unit) {
        val feed = tab.parentFragment as SolnoMexFragment
        val view = tab.requireView()
        // Pulled once the tab lies still (a pull's indicator hides as the clock moves).
        repeat(10) { await { Unit } }
        backend.unreachable = true
        pull()
        val retryView = feed.binding.solnoMexTabsRetryView
        val retry = await { retryView.findViewById<Button>(de.fenrorel.lounge.R.id.error_retry_button).takeIf { it.isShown && it.height > 0 } }
        val strip = feed.binding.solnoMexTabsTabLayoutWrapper
        assertTrue(IntArray(2).also(retryView::getLocationInWindow)[1] >= IntArray(2).also(strip::getLocationInWindow)[1] + strip.height)
        picture(view, "home-retry-" + tab.javaClass.simpleName)
        val campaigns = CampaignRoutes.campaigns(backend).campaigns
        val open = campaigns.first { it.id.startsWith("open") && "1" in it.tabIds }
        campaigns.remove(open)
        campaigns += CampaignRoutes.Campaign("open-8", "Autumn boots", open.tabIds, open.startsAt, open.endsAt)
        backend.unreachable = false
        tap(retry)
        await { Unit.takeIf { !retryView.isShown } }
        await { drawnTexts(drawn(view)).takeIf { "Autumn boots" in it } }
    }

    /** The texts of the views shown under view (a snackbar's among them). */
    protected fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabViewModelTest : CategoryTabCase() {

    /**
     * The home feed's main tab shows the service's open and upcoming campaigns under the categories that its open
     * campaigns sell (its cross-campaign entries, the last with a divider), and a pull to refresh follows the service's clock.
     */
    @Test
    fun tabShowsTheCampaignsAndARefreshMovesAStartedOne() {
        val shown = awaitModel { true }
        assertEquals(listOf("open-1"), ids(shown.openCampaignsSection))
        assertEquals(listOf("upcoming-1"), ids(shown.upcomingCampaignsSection))
        val entries = shown.topElementsSection.filterIsInstance<TabbedCcfEntryUiModel>()
        assertEquals(listOf("Shirts", "Dresses", "Jeans", "Jackets"), entries.map { it.title })
        assertEquals(listOf(false, false, false, true), entries.map { it.divider })

        // The first upcoming campaign starts; the tab's pull to refresh (its swipe layout's listener) reloads the feed.
        val campaigns = CampaignRoutes.campaigns(backend)
        val start = campaigns.campaigns.single { it.id == "upcoming-1" }.startsAt
        campaigns.clock = { start }
        CallbackAdapter(16, fragment).onRefresh()
        val refreshed = awaitModel { "upcoming-1" in ids(it.openCampaignsSection) }
        assertEquals(listOf("open-1", "upcoming-1"), ids(refreshed.openCampaignsSection))
        assertEquals(emptyList<String>(), ids(refreshed.upcomingCampaignsSection))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CategoryTabNewDealsTest : CategoryTabCase() {

    /** With the new deals experiment on, the main tab opens on a new deals block of the campaigns that started today, and draws them. */
    @Test
    fun mainTabShowsTheNewDealsOfToday() {
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        CampaignRoutes.campaigns(backend).campaigns.apply {
            clear()
            this += CampaignRoutes.Campaign("today", "Fresh", listOf("1"), today + 1_000, today + 2 * 86_400_000L)
            this += CampaignRoutes.Campaign("yesterday", "Older", listOf("1"), today - 3_600_000, today + 2 * 86_400_000L)
        }
        ConfigRoutes.config(backend).abTests = mapOf("todays_deals_in_my_lounge" to mapOf("name" to "New deals", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "off", "variant_b_assignment" to "on", "forced_assignment" to "on"))
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        val deals = awaitModel { true }.openCampaignsSection.first() as MiraVioBlockUiModel
        assertEquals(listOf("today"), ids(deals.campaigns))
        // The block's row of campaigns is drawn with today's campaign.
        val shown = await { drawnTexts(fragment.recyclerView).takeIf { "Fresh" in it } }
        assertFalse("Older" in shown)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CategoryTabListTest : CategoryTabCase() {

    /**
     * The main tab's list shows its campaigns (a row draws the open campaign's name), its upcoming
     * campaigns only its own, and no progress bar or error view once they load; a finger's tap on the open campaign's
     * row opens its catalog, and back leaves the catalog for the home's list.
     */
    @Test
    fun tabListShowsTheCampaigns() {
        await { drawnTexts(fragment.recyclerView).takeIf { "Summer shoes" in it } }
        assertEquals(listOf("open-1", "upcoming-1"), ids(fragment.lazySecondHeader.value.currentList + fragment.lazyItems.value.currentList))
        val shown = shownViews(fragment.requireView())
        assertEquals(emptyList<View>(), shown.filter { it is ProgressBar || it is ErrorView })

        await { clickableWith(fragment.recyclerView, "Summer shoes") }.tap(fragment.recyclerView)
        val home = fragment.requireActivity() as SolnoMexActivity
        val catalog = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val articles = await { catalog.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().ifEmpty { null } }
        assertEquals(setOf("open-1"), articles.map { it.campaignIdentifier }.toSet())

        home.onBackPressedDispatcher.onBackPressed()
        await { (home.tabFragmentController.getCurrentFragment() as? SolnoMexFragment)?.takeIf { !catalog.isAdded } }
        await { drawnTexts(fragment.recyclerView).takeIf { "Summer shoes" in it } }
        assertFalse(home.isFinishing)
    }

    /** The Men tab, tapped after the Women tab, lays out its list and draws its own open campaign. */
    @Test
    fun theMenTabTappedAfterWomenDrawsItsCampaigns() {
        await { drawnTexts(fragment.recyclerView).takeIf { "Summer shoes" in it } }
        val feed = fragment.parentFragment as SolnoMexFragment
        val tabs = feed.binding.solnoMexTabsTabLayout
        fun tapTab(name: String) = tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.view)
        fun shownTab(tag: String) = await { feed.childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull { it.tabTag == tag && it.isResumed } }
        tapTab("Women")
        await { drawnTexts(drawn(shownTab("2").recyclerView)).takeIf { "Denim" in it } }
        tapTab("Men")
        await { drawnTexts(drawn(shownTab("3").recyclerView)).takeIf { "Kitchen" in it } }
    }

    /**
     * A pull on the list tab with the backend unreachable shows the home's retry view, whose retry loads the home. The
     * pull is its swipe layout's listener, as in CategoryTabViewModelTest: a finger's pull hands on to it as the spinner's
     * animation ends, and Robolectric draws no frames to run it.
     */
    @Test
    fun aPullOfflineShowsTheHomesRetryView() {
        await { drawnTexts(fragment.recyclerView).takeIf { "Summer shoes" in it } }
        aPullOfflineShowsTheRetryWhoseRetryLoadsTheHome(fragment) { CallbackAdapter(16, fragment).onRefresh() }
    }

    /** A finger's tap on the tab's first category entry, at the top of the list, opens that category's catalog. */
    @Test
    fun aTapOnTheFirstCategoryEntryOpensItsCatalog() {
        await { clickableWith(fragment.recyclerView, "Shirts") }.tap(fragment.recyclerView)
        val home = fragment.requireActivity() as SolnoMexActivity
        val catalog = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val articles = await { catalog.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().ifEmpty { null } }
        assertEquals(CatalogRoutes.catalog(backend).articles.filter { it.categoryId == 11 }.take(24).map { it.sku }, articles.map { it.sku })
    }

    /** The views under view that are drawn: shown, with a size. */
    private fun shownViews(view: View): List<View> = if (!view.isShown || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) } else emptyList()
}
