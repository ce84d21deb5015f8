package pdp.listeners

import android.view.View
import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19 from the start (an article's link): the product page offers the article's other colours and the size the shop advises, as the backend gives them; choosing a colour reloads the page with its article (the reference-item onboarding: ReferenceItemOnboardingTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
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

        // Choosing the red SKU5 in the page's colour list reloads the page in place with that article.
        val list = page.binding.colorVariantsList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        val position = model.colorVariants.indexOfFirst { it.pdpUiModel.configSku == "SKU5" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        PdpHost.settle { page.presenter.viewState.viewModel?.colorVariants?.any { it.isSelected && it.colorName == "red" } == true }
        val shown = page.presenter.viewState.viewModel!!
        assertEquals("SKU5", shown.configSku)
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
