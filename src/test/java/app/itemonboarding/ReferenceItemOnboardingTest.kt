package app.itemonboarding

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di3.TestLoungeApp
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.ui.PdpHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class)
class ReferenceItemOnboardingTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    /**
     * Job 19 from the start (an article's link): with the reference-item experiment on, the sizing service's onboarding
     * prompt opens the onboarding of its key; the brand and size of an item the customer owns, picked there, give the
     * page the size advised after it.
     */
    @Test
    fun theReferenceItemOnboardingGivesThePageTheSizeOfTheItemPicked() {
        ConfigRoutes.config(backend).abTests = mapOf("show_rio_prompt_on_pdp" to mapOf("name" to "RIO", "project_id" to "p", "assignment_type" to "CLIENT_ID",
            "control_assignment" to "control_rio_on_pdp", "variant_b_assignment" to "variant_rio_on_pdp", "forced_assignment" to "variant_rio_on_pdp"))
        ArticleRoutes.sizeAdvice(backend).onboardingKeys["SKU1"] = "jeans-ref"
        ArticleRoutes.stock(backend).units["SKU1-L"] = 2
        val pdp = PdpHost.open("SKU1")

        pdp.binding.sizeRecoText.performClick()
        pdp.childFragmentManager.executePendingTransactions()
        val sheet = pdp.childFragmentManager.fragments.filterIsInstance<ItemOnboardingFragment>().single()
        assertEquals("jeans-ref", sheet.onboardingKey)
        // The sheet loads the onboarding's context: the brands of the articles prompted with its key (SKU1's), then the sizes.
        tap(sheet, "Lumara")
        tap(sheet, "L")
        tap(sheet, sheet.getString(R.string.get_recommendation))

        // The reference item is stored; the sheet closes with the size, and the page loads the size advised after it.
        PdpHost.settle { !sheet.isAdded && pdp.presenter.viewState.viewModel?.recommendedSimple != null }
        assertEquals(mapOf("jeans-ref" to "L"), ArticleRoutes.sizeAdvice(backend).referenceSizes)
        assertEquals(false, sheet.isAdded)
        assertEquals("SKU1-L", pdp.presenter.viewState.viewModel?.recommendedSimple?.simpleSku)
    }

    /** Taps the sheet's choice with the text, once the sheet shows it. */
    private fun tap(sheet: ItemOnboardingFragment, text: String) {
        var choice: SemanticsNode? = null
        PdpHost.settle {
            choice = nodes(sheet.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && SemanticsActions.OnClick in it.config }
            choice != null
        }
        checkNotNull(choice) { "no choice $text in ${nodes(sheet.requireView()).map { it.config.getOrNull(SemanticsProperties.Text) }}, state ${sheet.viewModel.uiState.value}" }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose nodes under view. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
