package de.fenrorel.lounge.catalog.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.campaign.CampaignBlockUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.config.ConfigService
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.lounge.actions.ListenerBase
import app.sizepicker.SizeSelectionFragment
import app.sizepicker2.ArticleItemHolder
import backend.ArticleRoutes
import backend.Backend
import backend.CartRoutes
import backend.CatalogRoutes
import callbacks.BlockClickAction
import catalogscreen.CatalogArticlesAdapter
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import composition.dragUp
import composition.picture
import composition.tap
import de.fenrorel.lounge.cart.ui.AddToCartFragment
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CatalogFromHomeTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /** From the start: an open campaign tapped on the home tab opens its catalog in the home tab, with the campaign's articles as tiles, page after page; a tap on a card's add button adds its article to the cart in a size tapped in the picker, and a tapped card opens its article's page. */
    @Test
    fun aTappedCampaignOpensItsCatalogInTheHomeTab() {
        appGraph().run {
            signIn(); createAppSettingsRepository().saveCountryCode(17, "DE")
            // The shop's config, as the splash leaves it (the product page's article links are built from its base URLs).
            runBlocking { (configService.get() as ConfigService).load(true) }
        }
        // SKU1 has no size left: the catalog lists it sold out.
        val stock = CatalogRoutes.catalog(backend).articles as MutableList<CatalogRoutes.Article>
        stock[1] = stock[1].run { CatalogRoutes.Article(sku, campaign, name, brandCode, brandName, color, price, specialPrice, emptyList(), categoryId, material) }
        // Frames only as the clock moves: the feed's loading animation repeats.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        val tab = await { (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull() }
        val campaign = await { tab.viewModel.uiStateHolder.value.uiModel?.openCampaignsSection?.filterIsInstance<CampaignBlockUiModel>()?.firstOrNull() }

        // The tile's click as the open campaign block's renderer binds it (ScreenRenderer kind 5) to the tab's view model.
        BlockClickAction({ tab.viewModel.onEvent(it as ListenerBase) }, 0, campaign, 0).invoke()
        val catalog = await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
        val articles = await {
            catalog.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().ifEmpty { null }
        }
        val expected = CatalogRoutes.catalog(backend).articles.filter { it.campaign == campaign.campaignId }.take(24).map { it.sku }
        assertEquals(expected, articles.map { it.sku })
        assertEquals(setOf(campaign.campaignId), articles.map { it.campaignIdentifier }.toSet())

        // The list shows the articles' cards (the article card, article.ui.articleCard), in order, from the first: each names its article.
        val list = catalog.binding.recyclerView
        fun card(position: Int) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (list.getChildViewHolder(it) as? CatalogArticlesAdapter.ArticleViewHolder)?.bindingAdapterPosition == position }
        val shown = await { (0 until articles.size).takeWhile { card(it) != null }.map { p -> nodes(card(p)!!).flatMap { it.texts() } }.takeIf { it.isNotEmpty() && it.all(List<String>::isNotEmpty) } }
        shown.forEachIndexed { p, texts -> assertTrue("$p: $texts", articles[p].articleName!! in texts) }
        // The sold-out article's card is labelled sold out.
        assertTrue(shown[1].toString(), home.getString(2131952616) in shown[1])
        // Under the header's picture, the tools row shows the filter button's label and the my-sizes switch, labelled, inside the window.
        assertEquals(home.getString(R.string.filter_my_sizes), catalog.binding.tools.switchRow.toggle.text.toString())
        catalog.binding.tools.run { listOf(filterButton.findViewById<View>(R.id.toolsFilterButtonText), switchRow.toggle) }.forEach {
            val at = IntArray(2).also(it::getLocationInWindow)
            assertTrue("$it", it.isShown && it.width > 0 && at[0] + it.width <= list.width)
        }
        // On the purple header the row's labels read light, and the switch's thumb is drawn in one colour when on and another
        // when off, neither the header's.
        val purple = (catalog.binding.appBarLayout.background as MaterialShapeDrawable).fillColor!!.defaultColor
        catalog.binding.tools.run { listOf(filterButton.findViewById<TextView>(R.id.toolsFilterButtonText), switchRow.toggle) }.forEach {
            assertTrue("$it", ColorUtils.calculateContrast(it.currentTextColor, purple) >= 4.5)
        }
        val thumb = listOf(androidx.appcompat.R.attr.colorControlActivated, androidx.appcompat.R.attr.colorSwitchThumbNormal)
            .map { MaterialColors.getColor(catalog.binding.tools.switchRow.toggle, it) }
        assertTrue(thumb.toString(), thumb.distinct().size == 2 && purple !in thumb)
        // Dragged by a finger to its end, the list asks the next page once (the backend's pages hold 24 articles) and
        // lists each article once, the campaign's last drawn at its end.
        val all = CatalogRoutes.catalog(backend).articles.filter { it.campaign == campaign.campaignId }.map { it.sku }
        await { dragUp(list); card(all.size - 1)?.takeIf { !list.canScrollVertically(1) } }
        repeat(10) { await { Unit } }
        picture(list, "catalog-end")
        assertEquals(all, catalog.articlesAdapter.currentList.map { it.sku })
        assertEquals(listOf("0", "1", "2"), pagesAsked(backend, campaign.campaignId))
        // Scrolled down, the list shows its scroll-to-top button, faded in; a finger's tap on it brings the list back to its top.
        tap(await { catalog.binding.scrollToTopButton.takeIf { it.isShown && it.alpha == 1f } })
        await { Unit.takeIf { !list.canScrollVertically(-1) } }

        // The first card's add button (AddToCartButton; ClickCallback kind 4 builds its AddToCartClickEvent): the add-to-cart
        // flow starts in the catalog and asks for a size; the size picked goes to the cart.
        ArticleRoutes.stock(backend).units.putAll(mapOf("SKU0-S" to 2, "SKU0-M" to 2, "SKU0-XL" to 2))
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        list.scrollToPosition(0)
        val addLabel = home.getString(R.string.pdp_action_add_to_cart)
        // Tapped once the list lies still (its item animations run out), where the card draws the button and names its article.
        val add = await { card(0)?.takeIf { list.itemAnimator?.isRunning != true }?.let { nodes(it) }?.takeIf { n -> n.any { articles[0].articleName!! in it.texts() } }
            ?.firstOrNull { addLabel in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }
        assertTrue(SemanticsProperties.Disabled !in add.config)
        picture(list, "catalog")
        add.tap(list)
        val adding = await { catalog.childFragmentManager.fragments.filterIsInstance<AddToCartFragment>().firstOrNull() }
        assertEquals(all.first(), adding.params.configSku)
        val picker = await {
            pages(home.supportFragmentManager).filterIsInstance<SizeSelectionFragment>().firstOrNull()
                ?.takeIf { it.viewModel.state.value.model != null && it.binding.sizeList.childCount == 3 }
        }
        // The picker's rows fade in and show the article's sizes; the first is tapped.
        val rows = (0 until 3).map { picker.binding.sizeList.findViewHolderForAdapterPosition(it) as ArticleItemHolder }
        await { rows.takeIf { it.all { row -> row.itemView.alpha == 1f && row.itemView.isShown } } }
        assertEquals(listOf("S", "M", "XL"), rows.map { it.nameView.text.toString() })
        tap(rows[0].itemView)
        await { CartRoutes.cart(backend).units.takeIf { it.isNotEmpty() } }
        assertEquals(mapOf("SKU0-S" to 1), CartRoutes.cart(backend).units)

        // A tapped card opens its article's page, shown over the catalog with the article's title.
        await { card(0)?.takeIf { list.itemAnimator?.isRunning != true }?.let { nodes(it) }?.firstOrNull { articles[0].articleName!! in it.texts() && SemanticsActions.OnClick in it.config } }
            .tap(list)
        val page = await { pages(home.supportFragmentManager).filterIsInstance<PdpFragment>().firstOrNull()?.takeIf { it.presenter.viewState.viewModel != null } }
        assertEquals(all.first(), page.navigationParams.sku)
        await { page.binding.titleText.takeIf { it.isShown && it.text.startsWith(articles[0].articleName!!) } }
        // Its last load, the similar articles, ends before the backend stops.
        await { ViewModelProvider(page)[SimilarArticlesCarouselViewModel::class.java].uiState.value.uiModel }
    }

    /** The Compose nodes under view (merged as they are read out), measured and laid out first as a frame does. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.measureAndLayoutForTest().let { generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList() }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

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
