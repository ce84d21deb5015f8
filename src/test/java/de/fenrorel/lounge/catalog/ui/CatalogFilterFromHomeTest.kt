package de.fenrorel.lounge.catalog.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.compose.ui.platform.ViewRootForTest
import catalogscreen.CatalogArticlesAdapter
import composition.drawnTexts
import composition.dragAt
import composition.dragUp
import composition.picture
import composition.tap
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignBlockUiModel
import app.catalog.uimodel.CatalogArticleUiModel
import app.catalog.uimodel.FailedItem
import app.catalog.uimodel.SortUiModel
import app.catalog2.CatalogKey
import app.catalog2.SortDialogFragment
import app.config2.ConfigoRepository
import app.di3.TestLoungeApp
import app.di3.appGraph
import app.di3.signIn
import app.filters2.BrandFilterFragment
import app.filters2.CatalogFilterFragment
import app.filters2.CategoriesFilterFragment
import app.filters2.ColorFilterFragment
import app.filters2.PriceFilterFragment
import app.filters2.SortingFilterFragment
import app.lounge.actions.ListenerBase
import backend.Backend
import backend.CatalogRoutes
import backend.ConfigRoutes
import callbacks.BlockClickAction
import de.fenrorel.lounge.R
import com.google.android.material.slider.RangeSlider
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.filters.ui.SortingFilterViewModel
import de.fenrorel.lounge.lux.form.LuxUnitFieldView
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem
import de.fenrorel.lounge.solnomex.ui.CategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import myfilter2.MyFilterFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A campaign's catalog opened from the home tab, and its filter sheet; each job's test is a class of its own (a JVM of its own: the app's graph keeps the first backend's address). */
abstract class CatalogFromHomeCase {
    protected val backend = Backend().start()
    protected val held = CatalogRoutes.catalog(backend).articles.filter { it.campaign == "open-1" }

    @After
    fun stop() = backend.stop()

    /** The home tab's first open campaign, tapped, opens its catalog (as in CatalogFromHomeTest), shown with its first page. */
    protected fun openCatalog(): CatalogFragment = openCampaign().also { awaitSkus(it, held) }

    /** The home tab's first open campaign, tapped, opens its catalog. */
    protected fun openCampaign(): CatalogFragment {
        val graph = appGraph().apply { signIn(); createAppSettingsRepository().saveCountryCode(17, "DE") }
        runBlocking { (graph.configoRepository.get() as ConfigoRepository).load(true) }
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(SolnoMexActivity::class.java).setup().get()
        val tab = await { (home.tabFragmentController.getCurrentFragment() as SolnoMexFragment).childFragmentManager.fragments.filterIsInstance<CategoryTabFragment>().firstOrNull() }
        val campaign = await { tab.viewModel.uiStateHolder.value.uiModel?.openCampaignsSection?.filterIsInstance<CampaignBlockUiModel>()?.firstOrNull() }
        BlockClickAction({ tab.viewModel.onEvent(it as ListenerBase) }, 0, campaign, 0).invoke()
        return await { home.tabFragmentController.getCurrentFragment() as? CatalogFragment }
    }

    /** A finger's tap on the catalog's filter button opens its filter sheet, which fills the window, once it has loaded the filters. */
    protected fun openSheet(catalog: CatalogFragment): CatalogFilterFragment {
        tap(catalog.binding.tools.filterButton)
        return await { (catalog.childFragmentManager.findFragmentByTag("filters") as? CatalogFilterFragment)?.takeIf { it.isResumed } }.also { awaitLoaded(it) }
    }

    /** The views shown with a size in page's window. */
    protected fun shownViews(page: Fragment): List<View> {
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())
        return views(page.requireView().rootView).filter { it.isShown && it.width > 0 && it.height > 0 }.toList()
    }

    /** The text view shown in page's window that reads text (a row's title), once laid out. */
    protected fun shown(page: Fragment, text: String): View = await { shownViews(page).lastOrNull { it is TextView && it.text.toString() == text } }

    /** Waits until the sheet's last load of its filters has ended (its progress gone). */
    protected fun awaitLoaded(sheet: CatalogFilterFragment) = await { Unit.takeIf { !sheet.baseBinding.progress.isVisible } }

    protected fun awaitSkus(catalog: CatalogFragment, articles: List<CatalogRoutes.Article>) {
        val expected = articles.take(24).map { it.sku }
        await { catalog.viewModel.uiState.value.uiModel?.catalogItems.orEmpty().filterIsInstance<CatalogArticleUiModel>().map { it.sku }.takeIf { it == expected } }
    }

    /** While refused gives true for a request, the backend answers it 503 (service unavailable). */
    protected fun refuse(refused: (RecordedRequest) -> Boolean) {
        val answers = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (refused(request)) MockResponse().setResponseCode(503) else answers.dispatch(request)
        }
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

/** The texts of the article card that the catalog's list draws topmost (laid out as a frame does), once the list lies still. */
fun topCardTexts(catalog: CatalogFragment): List<String>? {
    val list = catalog.binding.recyclerView
    if (list.itemAnimator?.isRunning == true) return null
    val card = (0 until list.childCount).map(list::getChildAt)
        .filter { list.getChildViewHolder(it) is CatalogArticlesAdapter.ArticleViewHolder && it.bottom > 0 }.minByOrNull { it.top } ?: return null
    ((card as ViewGroup).getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
    return drawnTexts(card)
}

/** The pages of campaign's articles that the app asked the backend for since the last look, in order. */
fun pagesAsked(backend: Backend, campaign: String): List<String?> =
    generateSequence { backend.server.takeRequest(0, TimeUnit.MILLISECONDS) }.mapNotNull { it.requestUrl }
        .filter { it.encodedPath.endsWith("/events/$campaign/articles") }.map { it.queryParameter("page") }.toList()

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CatalogSortFromHomeTest : CatalogFromHomeCase() {
    /** From the start: with the filters' luxification on, the catalog's filter sheet lists the sort orders; price ascending reloads the catalog in that order. */
    @Test
    fun aSortChosenInTheFilterSheetReordersTheCatalog() {
        ConfigRoutes.config(backend).abTests = mapOf("luxification_of_filters" to mapOf("name" to "Filters", "project_id" to "p",
            "assignment_type" to "CLIENT_ID", "control_assignment" to "off", "variant_b_assignment" to "on", "forced_assignment" to "on"))
        val catalog = openCatalog()
        // The catalog's filters load beside its first page; with the experiment on, they carry the sort orders.
        await { catalog.viewModel.filterUiModel.sorting }
        val sheet = openSheet(catalog)
        sheet.onFilterClicked(await { sheet.filter.sorting })
        val page = await { sheet.childFragmentManager.findFragmentByTag("sub-filter") as? SortingFilterFragment }
        val options = ViewModelProvider(page)[SortingFilterViewModel::class.java]
        options.selectOption(options.state.value.sortOptions.map { it as SortUiModel }.first { it.sortType == SortType.PRICE_ASC })
        // A new sort, applied on its page, closes the sheet and reloads the catalog.
        page.baseBinding.discover.discover.performClick()
        awaitSkus(catalog, held.sortedBy { it.specialPrice })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class CatalogSortRowFromHomeTest : CatalogFromHomeCase() {
    /** From the start, without the filters' luxification: the sort row's button opens the sort dialog;
     * price ascending, picked there, reloads the catalog in that order. */
    @Test
    fun aSortChosenInTheSortDialogReordersTheCatalog() {
        val catalog = openCatalog()
        catalog.binding.tools.sortRow.findViewById<View>(R.id.sort_button).performClick()
        val dialog = await { (catalog.childFragmentManager.findFragmentByTag("sort") as? SortDialogFragment)?.takeIf { it.isResumed } }
        // Every sort order shows at once, each under a name of its own.
        val rows = await { dialog.requireView().findViewById<RecyclerView>(R.id.recycler_sort).takeIf { it.childCount > 0 } }
        assertEquals(SortType.entries.size, (0 until rows.childCount).map { (rows.getChildAt(it) as LuxSelectionListItem).text }.distinct().size)
        dialog.presenter.selectSort(SortType.PRICE_ASC)
        awaitSkus(catalog, held.sortedBy { it.specialPrice })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CatalogFilterFromHomeTest : CatalogFromHomeCase() {
    /** From the start: a colour and a category, each chosen on its page of the catalog's filter sheet (the sheet, its rows, the colour and the buttons tapped as a finger does), and applied, list those articles alone; clear lists them all again;
     * then a brand and a price typed on the price page (whose slider and fields show the catalog's range) list those articles alone. */
    @Test
    fun aColourFilterNarrowsTheCatalogAndClearResetsIt() {
        val catalog = openCatalog()
        val sheet = openSheet(catalog)
        // Each row of the sheet is drawn in the window, and a finger's tap on it opens its page.
        val colour = shown(sheet, sheet.getString(R.string.filter_option_color))
        repeat(10) { await { Unit } }
        picture(sheet.requireView(), "filter-sheet")
        tap(colour)
        val page = await { sheet.childFragmentManager.findFragmentByTag("sub-filter") as? ColorFilterFragment }
        // The colour's row, drawn under its name, takes a finger's tap on its check box.
        tap(shown(page, page.getString(R.string.parcel_wire_utils_blue)))
        tap(page.baseBinding.discover.discover)
        await { sheet.filter.colorFilter?.colorSelection?.ifEmpty { null } }
        // And a category on its page (it lists those that the colour leaves): the blue jeans.
        tap(shown(sheet, sheet.getString(R.string.filter_option_category)))
        val categories = await { sheet.childFragmentManager.findFragmentByTag("sub-filter") as? CategoriesFilterFragment }
        categories.viewModel.onCategoryClicked(await { categories.viewModel.categories?.firstOrNull { it.categoryName == "Jeans" } })
        tap(categories.baseBinding.discover.discover)
        await { sheet.filter.categoryFilter?.categoriesSelection?.ifEmpty { null } }
        tap(sheet.baseBinding.discover.discover)
        awaitSkus(catalog, held.filter { it.color == "blue" && it.categoryId == 13 })

        val again = openSheet(catalog)
        again.onClearFilters()
        tap(again.baseBinding.discover.discover)
        awaitSkus(catalog, held)

        val third = openSheet(catalog)
        tap(shown(third, third.getString(R.string.shared_brands)))
        val brands = await { third.childFragmentManager.findFragmentByTag("sub-filter") as? BrandFilterFragment }
        brands.viewModel.onBrandClicked(await { brands.viewModel.uiStateFlow.value.brandDataList?.firstOrNull { it.brandName == "Adeno" } })
        tap(brands.baseBinding.discover.discover)
        await { third.filter.brandFilter?.brandSelection?.ifEmpty { null } }
        // The sheet reloads its filters for the brand (the price range among its articles); the price page takes them as they stand once shown.
        awaitLoaded(third)
        tap(shown(third, third.getString(R.string.filters_price)))
        val prices = await { third.childFragmentManager.findFragmentByTag("sub-filter") as? PriceFilterFragment }
        val slider = prices.binding.contentView as RangeSlider
        val range = await { slider.values.takeIf { it.size == 2 && slider.valueTo > 1f } }
        val (min, max) = listOf(prices.binding.errorView, prices.binding.container).map { it as LuxUnitFieldView }
        assertEquals(listOf(slider.valueFrom, slider.valueTo), range)
        assertEquals(range.map { it.toInt().toString() }, listOf(min.getText(), max.getText()))
        // The price fields lie side by side over the slider: a finger reaches the highest price's field and types there.
        picture(prices.requireView(), "filter-price")
        tap(max.inputEditText)
        assertEquals(true, max.inputEditText.hasFocus())
        max.setText("30")
        tap(prices.baseBinding.discover.discover)
        await { third.filter.priceFilter?.maxPrice?.takeIf { it == 30 } }
        tap(third.baseBinding.discover.discover)
        awaitSkus(catalog, held.filter { it.brandName == "Adeno" && it.specialPrice <= 3000 })

        // A second visit lists the other brands beside the chosen one, and the price page the same range with the typed price kept.
        val fourth = openSheet(catalog)
        tap(shown(fourth, fourth.getString(R.string.shared_brands)))
        val brandsAgain = await { fourth.childFragmentManager.findFragmentByTag("sub-filter") as? BrandFilterFragment }
        await { brandsAgain.viewModel.uiStateFlow.value.brandDataList?.takeIf { it.size == CatalogRoutes.catalog(backend).brands.size } }
        tap(brandsAgain.baseBinding.discover.discover)
        tap(shown(fourth, fourth.getString(R.string.filters_price)))
        val pricesAgain = await { fourth.childFragmentManager.findFragmentByTag("sub-filter") as? PriceFilterFragment }
        val sliderAgain = pricesAgain.binding.contentView as RangeSlider
        await { sliderAgain.values.takeIf { it.size == 2 && sliderAgain.valueTo > 1f } }
        assertEquals(range, listOf(sliderAgain.valueFrom, sliderAgain.valueTo))
        assertEquals("30", (pricesAgain.binding.container as LuxUnitFieldView).getText())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class MyFilterFromHomeTest : CatalogFromHomeCase() {
    /** From the start: a tap on the filter sheet's my-filter row, with no sizes saved, opens my filter; the sizes tapped and saved there are switched on in the sheet, and applied, list the articles in those sizes. */
    @Test
    fun sizesSavedInMyFilterNarrowTheCatalog() {
        val catalog = openCatalog()
        val sheet = openSheet(catalog)
        // A finger's tap on the my-filter row, with no sizes saved, opens my filter over the sheet, filling the window.
        tap(shown(sheet, sheet.getString(R.string.filters_title_my_filter)))
        val page = await { sheet.childFragmentManager.findFragmentByTag("sub-filter") as? MyFilterFragment }
        await { page.viewModel.uiState.value.garments }
        // The tops' XS (the last of the garments' XS cells, which read the EU and the US size), tapped, and saved.
        val xs = await { shownViews(page).filterIsInstance<TextView>().filter { it.text.toString() == "XS\n2" }.takeIf { it.size == 2 } }.last()
        repeat(10) { await { Unit } }
        picture(page.requireView(), "my-filter")
        tap(xs)
        tap(page.binding.button)
        await { sheet.filter.myFilter?.takeIf { it.enabled && it.switchedOn } }
        // Back on the sheet, the row's switch is drawn on and in reach.
        assertEquals(true, await { shownViews(sheet).filterIsInstance<SwitchCompat>().firstOrNull() }.isChecked)
        tap(sheet.baseBinding.discover.discover)
        awaitSkus(catalog, held.filter { "XS" in it.sizes })
        // Saved for the user in the garment's sizes of both metrics (the mappings' US size of XS).
        assertEquals(mapOf("EU" to listOf("XS"), "US" to listOf("2")), CatalogRoutes.catalog(backend).myFilters.values.single()["tops"])
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CatalogRetryFromHomeTest : CatalogFromHomeCase() {
    /** With the campaign's articles refused: the catalog shows its error view with the error's message and retry; once the articles are served, a finger's tap on retry loads them. */
    @Test
    fun refusedArticlesShowTheErrorViewWhoseRetryLoadsThem() {
        var refused = true
        refuse { refused && it.requestUrl!!.encodedPath.let { path -> "/events/" in path && path.endsWith("/articles") } }
        val catalog = openCampaign()
        val errorView = catalog.binding.errorView
        val message = await { errorView.findViewById<TextView>(R.id.error_text_view).takeIf { it.isShown && it.height > 0 } }.text.toString()
        assertEquals((catalog.viewModel.uiState.value.catalogUiError as CatalogKey).path, message)
        val buttons = listOf(R.id.error_home_button, R.id.error_retry_button, R.id.error_custom_button).map { errorView.findViewById<Button>(it) }
        assertEquals(listOf(buttons[1]), buttons.filter { it.isShown })
        refused = false
        tap(buttons[1])
        await { catalog.articlesAdapter.currentList.map { it.sku }.takeIf { it == held.take(24).map { a -> a.sku } } }
        await { Unit.takeIf { !errorView.isShown } }
        // The list shows them from the first article, at its top.
        await { topCardTexts(catalog)?.takeIf { held[0].name in it } }
        picture(catalog.requireView(), "catalog-after-retry")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class CatalogMySizesFromHomeTest : CatalogFromHomeCase() {
    /** A next page refused while a finger drags the list down is asked again, once, at the next drag to the end once the
     * backend answers, and the list loads the rest; "Filter my sizes" tapped on and off again then reloads the first page, and
     * scrolled to its end, the list loads the rest again. */
    @Test
    fun afterMySizesOnAndOffTheListLoadsTheRest() {
        // 53 articles (pages of 24, 24 and 5): the 13 after the campaign's 40 join it.
        val articles = CatalogRoutes.catalog(backend).articles as MutableList<CatalogRoutes.Article>
        for (i in 40 until 53) articles[i] = articles[i].run { CatalogRoutes.Article(sku, "open-1", name, brandCode, brandName, color, price, specialPrice, sizes, categoryId, material) }
        val all = articles.filter { it.campaign == "open-1" }.map { it.sku }
        var refused = true
        refuse { refused && it.requestUrl!!.queryParameter("page") == "1" }
        val catalog = openCatalog()
        val list = catalog.binding.recyclerView
        await { dragUp(list); catalog.viewModel.uiState.value.paginationStatus?.takeIf { it == FailedItem.FAILED } }
        // The list comes to rest with the first page's articles alone.
        await { Unit.takeIf { list.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
        repeat(10) { await { Unit } }
        assertEquals(24, catalog.articlesAdapter.itemCount)
        pagesAsked(backend, "open-1")
        refused = false
        // Swiped back up a little and dragged down to the end again by a finger, the list asks the refused page once, then each
        // after it once (the last, empty, ends the paging), and lists each article once.
        val shown = Rect().also { list.getGlobalVisibleRect(it) }
        await {
            dragAt(list.rootView, shown.exactCenterX(), shown.top + shown.height() / 4f, shown.height() / 4f); dragUp(list)
            Unit.takeIf { !list.canScrollVertically(1) && catalog.articlesAdapter.itemCount >= all.size }
        }
        repeat(10) { await { Unit } }
        assertEquals(all, catalog.articlesAdapter.currentList.map { it.sku })
        assertEquals(listOf("1", "2", "3"), pagesAsked(backend, "open-1"))
        repeat(2) {
            tap(catalog.binding.tools.switchRow.toggle)
            await { Unit.takeIf { !catalog.viewModel.uiState.value.isLoading } }
        }
        assertEquals(false, catalog.binding.tools.switchRow.toggle.isChecked)
        // Dragged by a finger to the end again, the list asks the next page once and lists each article once.
        pagesAsked(backend, "open-1")
        await { dragUp(list); Unit.takeIf { !list.canScrollVertically(1) && catalog.articlesAdapter.itemCount >= all.size } }
        repeat(10) { await { Unit } }
        assertEquals(all, catalog.articlesAdapter.currentList.map { it.sku })
        assertEquals(listOf("1"), pagesAsked(backend, "open-1").filter { it == "1" })
    }
}
