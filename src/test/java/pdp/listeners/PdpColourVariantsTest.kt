package pdp.listeners

import android.os.Looper
import app.di3.TestLoungeApp
import app.itemonboarding.BrandSelectionStep
import app.itemonboarding.ItemOnboardingFragment
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import app.pdp.experiments.OnboardingItem
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 19: the product page offers the article's other colours and the size the shop advises, as the backend gives them. */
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

    /** Job 19: with the reference-item experiment on, the sizing service's onboarding prompt opens the onboarding of its key. */
    @Test
    fun theOnboardingPromptOpensTheReferenceItemOnboarding() {
        ConfigRoutes.config(backend).abTests = mapOf("show_rio_prompt_on_pdp" to mapOf("name" to "RIO", "project_id" to "p", "assignment_type" to "CLIENT_ID",
            "control_assignment" to "control_rio_on_pdp", "variant_b_assignment" to "variant_rio_on_pdp", "forced_assignment" to "variant_rio_on_pdp"))
        ArticleRoutes.sizeAdvice(backend).onboardingKeys["SKU1"] = "jeans-ref"
        val pdp = PdpHost.open("SKU1")

        // The sheet is added without idling the main looper: its spinner animates for as long as it loads.
        pdp.binding.sizeRecoText.performClick()
        pdp.childFragmentManager.executePendingTransactions()
        val sheet = pdp.childFragmentManager.fragments.filterIsInstance<ItemOnboardingFragment>().single()
        assertEquals("jeans-ref", sheet.onboardingKey)
        // The sheet's start loads the onboarding's context and shows its first step, the brand choice.
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 10_000
        while (sheet.viewModel.uiState.value.isLoading && System.currentTimeMillis() < until) looper.runOneTask()
        val state = sheet.viewModel.uiState.value
        assertEquals(BrandSelectionStep, state.selectionProgress?.step)
        assertEquals(listOf(OnboardingItem("lu", "Lumara")), state.selectionProgress?.onboardingContext?.brands?.toList())
        assertEquals(sheet.getString(R.string.reference_onboarding_brand_size_title), state.brandTitle)
    }
}
