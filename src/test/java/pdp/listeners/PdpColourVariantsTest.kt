package pdp.listeners

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import composition.picture
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start (an article's link): the product page offers the article's other colours and the size the shop advises, as the backend gives them; a tap on a colour reloads the page with its article (the reference-item onboarding: ReferenceItemOnboardingTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpColourVariantsTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theProductPageOffersTheArticlesOtherColoursAndTheAdvisedSize() {
        ArticleRoutes.stock(backend).units["SKU1-L"] = 2
        ArticleRoutes.sizeAdvice(backend).sizes["SKU1"] = "L"
        val page = PdpHost.open("SKU1")
        val model = page.presenter.viewState.viewModel!!

        // The black dress of brand "lu" and the brand's red dresses of the same campaign; the shown one is selected.
        assertEquals(setOf("SKU1", "SKU5", "SKU13", "SKU21", "SKU29", "SKU37"), model.colorVariants.map { it.pdpUiModel.configSku }.toSet())
        assertEquals(listOf("black"), model.colorVariants.filter { it.isSelected }.map { it.colorName })
        assertEquals("SKU1-L", model.recommendedSimple?.simpleSku)
        // The row draws each variant's own colour as the backend's data gives it (there the brand's dresses of the
        // campaign alternate black and red, so each other colour reads "red"), the shown one's marked.
        val list = page.binding.colorVariantsList
        fun colours() = page.presenter.viewState.viewModel!!.colorVariants.map { ArticleRoutes.article(backend, it.pdpUiModel.configSku)!!.color }
        fun drawn(marked: Boolean = false) = list.children.filter { it.isShown && it.width > 0 }
            .filter { !marked || it.findViewById<View>(R.id.item_view_holder_factory_selection_indicator).isShown }
            .map { it.findViewById<TextView>(R.id.item_view_holder_factory_title).text.toString() }.toList()
        assertEquals(colours(), drawn())
        assertEquals(listOf("black"), drawn(marked = true))
        picture(page.requireView(), "colour-row")

        // A tap on the red SKU5 in the page's colour row (under the title, in the window) reloads the page in place with
        // that article, whose title then shows.
        val position = model.colorVariants.indexOfFirst { it.pdpUiModel.configSku == "SKU5" }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val at = IntArray(2).also(row::getLocationInWindow)
        assertTrue(at[1] >= 0 && at[1] + row.height <= page.binding.pdpScrollView.height)
        tap(row)
        // The row then draws the red article's colours (the brand's black dresses), once its changes have run.
        PdpHost.settle { page.binding.titleText.text.endsWith(" - red") && !list.isAnimating && drawn() == colours() }
        assertEquals(colours(), drawn())
        assertEquals(listOf("red"), drawn(marked = true))
        picture(page.requireView(), "colour-switched")
        val shown = page.presenter.viewState.viewModel!!
        assertEquals("SKU5", shown.configSku)
        assertEquals(shown.title, page.binding.titleText.text.toString())
        assertEquals(listOf("red"), shown.colorVariants.filter { it.isSelected }.map { it.colorName })
        // The reloaded page's last loads (similar articles, images) end before the backend stops: no new request for 1 s.
        var seen = -1
        var still = 0
        PdpHost.settle {
            val count = backend.server.requestCount
            still = if (count == seen) still + 1 else 0
            seen = count
            still >= 10
        }
    }
}
