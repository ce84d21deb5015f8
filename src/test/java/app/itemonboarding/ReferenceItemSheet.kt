package app.itemonboarding

import androidx.compose.ui.semantics.SemanticsNode
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpHost
import composition.click
import composition.clickableWith
import composition.drawnNodes
import composition.drawnTexts
import composition.texts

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

/** The onboarding sheet's drawn node that shows the text, once the sheet shows it (a choice if [clickable]); fails if it never does. */
fun shown(sheet: ItemOnboardingFragment, text: String, clickable: Boolean = false): SemanticsNode {
    var node: SemanticsNode? = null
    PdpHost.settle {
        node = if (clickable) clickableWith(sheet.requireView(), text) else drawnNodes(sheet.requireView()).firstOrNull { text in it.texts() }
        node != null
    }
    return checkNotNull(node) { "no $text in ${drawnTexts(sheet.requireView())}, state ${sheet.viewModel.uiState.value}" }
}

/** Taps the sheet's choice with the text, once the sheet shows it. */
fun tap(sheet: ItemOnboardingFragment, text: String) {
    shown(sheet, text, clickable = true).click()
}
