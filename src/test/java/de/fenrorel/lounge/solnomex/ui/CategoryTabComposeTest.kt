package de.fenrorel.lounge.solnomex.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.campaign.BlockUiModel
import app.config2.ConfigoRepository
import app.dorriria.ErrorDialogFragment
import app.di3.TestLoungeApp
import composition.clickableWith
import composition.dragAt
import composition.dragUp
import composition.drawnNodes
import composition.drawnTexts
import composition.picture
import composition.tap
import composition.texts
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.pagesAsked
import de.fenrorel.lounge.catalog.ui.topCardTexts
import backend.CatalogRoutes
import backend.CampaignRoutes
import backend.ConfigRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CategoryTabComposeTest : CategoryTabCase() {

    /** The home's compose tab, the home started as a link's intent starts it when link is given. */
    private fun composeTab(vararg configs: Pair<String, Map<String, Any>>, link: String? = null): CategoryTabComposeFragment {
        ConfigRoutes.config(backend).featureConfigs = mapOf("solnomex" to mapOf("category_tab_compose_fragment_enabled" to true), *configs)
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup().get()
        return await {
            (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments
                .filterIsInstance<CategoryTabComposeFragment>().firstOrNull()
        }
    }

    /** With the config's compose tab on: the home's main tab is the compose one, and it shows the open campaign's name. */
    @Test
    fun composeTabShowsTheCampaigns() {
        val tab = composeTab()
        await { drawnTexts(drawn(tab.requireView())).takeIf { "Summer shoes" in it } }
    }

    /** On the compose tab: a finger's drag down at the top of its list reloads the tab, which draws the shop's campaigns of now. */
    @Test
    fun aDragDownAtTheListsTopReloadsTheTab() {
        val tab = composeTab()
        val view = tab.requireView()
        await { drawnTexts(drawn(view)).takeIf { "Summer shoes" in it } }
        val campaigns = CampaignRoutes.campaigns(backend).campaigns
        val removed = campaigns.single { it.id == "open-1" }
        campaigns.remove(removed)
        campaigns += CampaignRoutes.Campaign("open-9", "Rain coats", removed.tabIds, removed.startsAt, removed.endsAt)
        val at = IntArray(2).also(view::getLocationInWindow)
        dragAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 3f, 600f)
        await { drawnTexts(drawn(view)).takeIf { "Rain coats" in it && "Summer shoes" !in it } }
        // With the backend unreachable, the drag shows the home's retry view, whose retry loads the home.
        aPullOfflineShowsTheRetryWhoseRetryLoadsTheHome(tab) { dragAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 3f, 600f) }
    }

    /**
     * On the compose tab: a finger's tap on the open campaign opens its catalog, which shows its first article
     * at the top and, left untouched, stays there; dragged by a finger to its end, it asks each page once and lists each
     * article once.
     */
    @Test
    fun theOpenCampaignsCatalogOpensAtItsFirstArticle() {
        val tab = composeTab()
        val view = tab.requireView()
        await { clickableWith(drawn(view), "Summer shoes") }.tap(view)
        val catalog = await { (tab.requireActivity() as SolnoMexActivity).tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val held = CatalogRoutes.catalog(backend).articles.filter { it.campaign == "open-1" }
        await { catalog.articlesAdapter.currentList.takeIf { it.size == 24 } }
        repeat(10) { await { Unit } }
        picture(view, "catalog-from-compose-tab")
        assertTrue(held[0].name in await { topCardTexts(catalog) })
        assertEquals(listOf("0"), pagesAsked(backend, "open-1"))
        val list = catalog.binding.recyclerView
        await { dragUp(list); Unit.takeIf { !list.canScrollVertically(1) && catalog.articlesAdapter.itemCount >= held.size } }
        repeat(10) { await { Unit } }
        assertEquals(held.map { it.sku }, catalog.articlesAdapter.currentList.map { it.sku })
        assertEquals(listOf("1"), pagesAsked(backend, "open-1").filter { it == "1" })
    }

    /** On the compose tab: its list starts below the tab strip, so a finger's tap on the first category entry opens its catalog. */
    @Test
    fun aTapOnTheFirstCategoryEntryOpensItsCatalog() {
        val tab = composeTab()
        val view = tab.requireView()
        val entry = await { clickableWith(drawn(view), "Shirts") }
        picture(view, "compose-tab")
        entry.tap(view)
        val home = tab.requireActivity() as SolnoMexActivity
        await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
    }

    /** On the compose tab: its list scrolls down to the upcoming campaign's card, and a finger's tap on the card's bell sets the reminder. */
    @Test
    fun composeTabScrollsToTheUpcomingCardWhoseBellSetsTheReminder() {
        val tab = composeTab("push_notifications" to mapOf("notify_me_service_migration_enabled" to true))
        val view = tab.requireView()
        val blocks = await { tab.viewModel.uiStateHolder.value.uiModel?.allSections?.flatten()?.filterIsInstance<BlockUiModel>()?.size }
        val bell = await {
            (0 until blocks).firstNotNullOfOrNull { index ->
                drawnNodes(view).first { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
                await<Boolean> { true }
                drawnBell(view)
            }
        }
        bell.tap(view)
        await { CampaignRoutes.campaigns(backend).subscriptions.takeIf { it == setOf("upcoming-1") } }
    }

    /** On the compose tab: a link to an upcoming campaign scrolls the tab's list down to the campaign's card, drawn on screen. */
    @Test
    fun anUpcomingCampaignsLinkScrollsToItsCard() {
        val tab = composeTab(link = "zlounge://upcoming/upcoming-1")
        val view = tab.requireView()
        await { drawnNodes(drawn(view)).firstOrNull { "Sneakers" in it.texts() && it.boundsInWindow.height > 0 && it.boundsInWindow.bottom <= view.height } }
    }

    /** On the compose tab: a link to an upcoming campaign that the tab doesn't hold shows the error sheet, as the list tab does. */
    @Test
    fun anUnknownUpcomingCampaignsLinkShowsTheErrorSheet() {
        val tab = composeTab(link = "zlounge://upcoming/nosuch-99")
        val sheet = await { tab.childFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()?.view }
        val texts = shownTexts(sheet)
        assertTrue(texts.toString(), tab.getString(R.string.failed_load_message2) in texts && tab.getString(R.string.all_alertPrimaryButtonDefault) in texts)
        // The error stands in the sheet's title, its description in the line below.
        val shown = listOf(R.id.dorri_ria_binding_factory_title, R.id.dorri_ria_binding_factory_subtitle).map { sheet.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf(tab.getString(R.string.failed_load_message2), tab.getString(R.string.all_alertPrimaryButtonDefault)), shown)
    }

    /** The drawn bell: the button in the upcoming campaign card's reminder row, lying inside the tab. */
    private fun drawnBell(view: android.view.View): SemanticsNode? = drawnNodes(drawn(view))
        .firstOrNull { "reminder_row_mini_campaign" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        ?.let { row -> generateSequence(row.children) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() }
        ?.firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= view.height && it.boundsInWindow.height > 0 }
}
