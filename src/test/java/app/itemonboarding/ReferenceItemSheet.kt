package app.itemonboarding

import android.graphics.Rect
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import backend.ArticleRoutes
import backend.Backend
import backend.ConfigRoutes
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpHost
import composition.clickableWith
import composition.drawnNodes
import composition.drawnTexts
import composition.picture
import composition.tap
import composition.tapAt
import composition.texts

/**
 * With the reference-item experiment on, opens SKU1's page from its link, where the sizing service prompts for the
 * onboarding "jeans-ref", runs [beforeTap] and taps the prompt: the page and the onboarding's sheet.
 */
fun openReferenceItemOnboarding(backend: Backend, beforeTap: () -> Unit = {}): Pair<PdpFragment, ItemOnboardingFragment> {
    ConfigRoutes.config(backend).abTests = mapOf("show_rio_prompt_on_pdp" to mapOf("name" to "RIO", "project_id" to "p", "assignment_type" to "CLIENT_ID",
        "control_assignment" to "control_rio_on_pdp", "variant_b_assignment" to "variant_rio_on_pdp", "forced_assignment" to "variant_rio_on_pdp"))
    ArticleRoutes.sizeAdvice(backend).onboardingKeys["SKU1"] = "jeans-ref"
    val pdp = PdpHost.open("SKU1")
    // The size advice, scrolled into the page's view above its buttons as a finger brings it there, and tapped as a finger
    // does: the view runs its click after the frame that the press asks for.
    val advice = pdp.binding.sizeRecoText
    check(advice.isShown) { "no size advice shown" }
    advice.requestRectangleOnScreen(Rect(0, 0, advice.width, advice.height), true)
    picture(pdp.requireView(), "reference-item-prompt")
    beforeTap()
    tap(advice)
    var sheet: ItemOnboardingFragment? = null
    PdpHost.settle { sheet = pdp.childFragmentManager.fragments.filterIsInstance<ItemOnboardingFragment>().singleOrNull()?.takeIf { it.view != null }; sheet != null }
    return pdp to checkNotNull(sheet) { "the prompt opened no onboarding" }
}

/** The onboarding sheet's drawn node that shows the text, once the sheet shows it (a choice if [clickable], laid out within the sheet); fails if it never does. */
fun shown(sheet: ItemOnboardingFragment, text: String, clickable: Boolean = false): SemanticsNode {
    var node: SemanticsNode? = null
    PdpHost.settle {
        // The sheet's composition measured and laid out, as a frame does before a finger meets it.
        ((sheet.requireView() as ViewGroup).getChildAt(0) as? ViewRootForTest)?.measureAndLayoutForTest()
        node = if (clickable) clickableWith(sheet.requireView(), text)?.takeIf { it.boundsInRoot.bottom <= sheet.requireView().height }
            else drawnNodes(sheet.requireView()).firstOrNull { text in it.texts() }
        node != null
    }
    return checkNotNull(node) { "no $text in ${drawnTexts(sheet.requireView())}, state ${sheet.viewModel.uiState.value}" }
}

/**
 * A finger's tap at the centre of the sheet's choice with the text, once the sheet shows it: the node's place in its
 * composition, put where the composition lies in the window (the sheet slides up into place after the composition took
 * its window position, so the node's own window bounds lie above the sheet).
 */
fun tap(sheet: ItemOnboardingFragment, text: String) {
    val centre = shown(sheet, text, clickable = true).boundsInRoot.center
    val at = IntArray(2)
    sheet.requireView().getLocationInWindow(at)
    tapAt(sheet.requireView().rootView, at[0] + centre.x, at[1] + centre.y)
}
