package app.itemonboarding

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.r_2
import androidx.compose.ui.Modifier
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpHost
import kotlin.jvm.internal.FunctionReferenceImpl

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

/** The onboarding sheet's text node, once the sheet shows it (a choice if [clickable]); fails if it never does. */
fun shown(sheet: ItemOnboardingFragment, text: String, clickable: Boolean = false): r_2.Node {
    var node: r_2.Node? = null
    PdpHost.settle {
        node = nodes(sheet).firstOrNull { it.props["text"] == text && (!clickable || click(it) != null) }
        node != null
    }
    return checkNotNull(node) { "no $text in ${nodes(sheet).mapNotNull { it.props["text"] }}, state ${sheet.viewModel.uiState.value}" }
}

/** Taps the sheet's choice with the text, once the sheet shows it. */
fun tap(sheet: ItemOnboardingFragment, text: String) {
    Lambdas.invoke(click(shown(sheet, text, clickable = true)))
}

/** The click of a node: a button's, or that of a clickable modifier. */
private fun click(node: r_2.Node): Any? = node.props["onClick"]
    ?: (node.props["modifier"] as? Modifier)?.foldIn<a_2.Click?>(null) { found, element -> found ?: element as? a_2.Click }?.let { it::click }

/** The nodes that the sheet's compiled content composed (its modal sheet's dismiss request is bound to its view model). */
private fun nodes(sheet: ItemOnboardingFragment): List<r_2.Node> = r_2.compositions().map { it.root }
    .filter { root -> all(root).any { (it.props["onDismissRequest"] as? FunctionReferenceImpl)?.boundReceiver === sheet.viewModel } }
    .flatMap(::all)

private fun all(node: r_2.Node): List<r_2.Node> = listOf(node) + node.children.flatMap(::all)
