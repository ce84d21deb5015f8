package pdp.listeners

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

/** Job 19 from the start (an article's link): the product page offers the article's other colours and the size the shop advises, as the backend gives them (the reference-item onboarding: ReferenceItemOnboardingTest). */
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
        val model = PdpHost.open("SKU1").presenter.viewState.viewModel!!

        // The black dress of brand "lu" and the brand's red dresses of the same campaign; the shown one is selected.
        assertEquals(setOf("SKU1", "SKU5", "SKU13", "SKU21", "SKU29", "SKU37"), model.colorVariants.map { it.pdpUiModel.configSku }.toSet())
        assertEquals(listOf("black"), model.colorVariants.filter { it.isSelected }.map { it.colorName })
        assertEquals("SKU1-L", model.recommendedSimple?.simpleSku)
    }
}
