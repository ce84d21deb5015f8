package app.itemonboarding

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpHost

/**
 * With the reference-item experiment on, opens SKU1's page from its link, where the sizing service prompts for the
 * onboarding "jeans-ref", and taps the prompt: the page and the onboarding's sheet.
 */
fun openReferenceItemOnboarding(backend: Backend): Pair<PdpFragment, ItemOnboardingFragment> {
    ConfigRoutes.config(backend).abTests = mapOf("show_rio_prompt_on_pdp" to mapOf("name" to "RIO", "project_id" to "p", "assignment_type" to "CLIENT_ID",
        "control_assignment" to "control_rio_on_pdp", "variant_b_assignment" to "variant_rio_on_pdp", "forced_assignment" to "variant_rio_on_pdp"))
    ArticleRoutes.sizeAdvice(backend).onboardingKeys["SKU1"] = "jeans-ref"
    val pdp = PdpHost.open("SKU1")
    pdp.binding.sizeRecoText.performClick()
    pdp.childFragmentManager.executePendingTransactions()
    return pdp to pdp.childFragmentManager.fragments.filterIsInstance<ItemOnboardingFragment>().single()
}

/** The onboarding sheet's text, once the sheet shows it (a choice if [clickable]); fails if it never does. */
fun shown(sheet: ItemOnboardingFragment, text: String, clickable: Boolean = false): SemanticsNode {
    var node: SemanticsNode? = null
    PdpHost.settle {
        node = nodes(sheet.requireView()).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && (!clickable || SemanticsActions.OnClick in it.config)
        }
        node != null
    }
    return checkNotNull(node) { "no $text in ${nodes(sheet.requireView()).map { it.config.getOrNull(SemanticsProperties.Text) }}, state ${sheet.viewModel.uiState.value}" }
}

/** Taps the sheet's choice with the text, once the sheet shows it. */
fun tap(sheet: ItemOnboardingFragment, text: String) {
    shown(sheet, text, clickable = true).config[SemanticsActions.OnClick].action!!.invoke()
}

/** The Compose nodes under view. */
private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}
