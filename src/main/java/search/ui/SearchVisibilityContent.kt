/*
 * Compose content that renders the autocomplete suggestion list from viewModel.uiModel and passes
 * onSearch on to it. The list's modifier is built in steps. First ZIndexElement(1.0f) is layered
 * with focusModifier. Then a focus-change handler that captures enterModifier and exitModifier is
 * added. Last, semantics from IndexedLambdas(20) are added with false. The handler and the
 * semantics lambda are kept in composer slots, so later compositions reuse them.
 */
package search.ui

import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.S_2
import androidx.compose.ui.ZIndexElement
import app.common.IndexedLambdas
import app.lambdas.CapturingLambdas
import app.search.ui.SearchUiState

class SearchVisibilityContent(
    val viewModel: SearchUiState,
    val onSearch: (Any?) -> Unit,
    val focusModifier: w0.s_2,
    val enterModifier: w0.s_2,
    val exitModifier: w0.s_2,
) : Function3<w.j, androidx.compose.runtime.m_2, Int, Unit> {
    override fun invoke(scope: w.j, composer: androidx.compose.runtime.m_2, changed: Int) {
        val uiState = viewModel.uiModel
        val layeredModifier = androidx.compose.ui.focus.a_2.b(o0_2.c.d(ZIndexElement(1.0f)), focusModifier)
        val composerImpl = composer as androidx.compose.runtime.r_2
        composerImpl.V(-1633490746)
        // or does not short-circuit, so f runs for both modifiers on every composition.
        val inputsChanged = composerImpl.f(enterModifier) or composerImpl.f(exitModifier)
        var focusChangedHandler = composerImpl.K()
        val empty: S_2 = androidx.compose.runtime.l_2.a
        // Remembered handler is recreated only when one of its inputs changed.
        if (inputsChanged || focusChangedHandler === empty) {
            focusChangedHandler = CapturingLambdas(enterModifier, 9, exitModifier)
            composerImpl.f0(focusChangedHandler)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val focusedModifier = androidx.compose.ui.focus.a_2.a(layeredModifier, focusChangedHandler as Function1<Any?, Unit>)
        composerImpl.V(1849434622)
        var semanticsProperties = composerImpl.K()
        // This slot has no inputs, so the IndexedLambdas instance is made once and then reused by
        // later compositions.
        if (semanticsProperties === empty) {
            semanticsProperties = IndexedLambdas(20)
            composerImpl.f0(semanticsProperties)
        }
        composerImpl.p(false)
        @Suppress("UNCHECKED_CAST")
        val semanticsModifier = Y0.m_2.b(focusedModifier, false, semanticsProperties as Function1<Any?, Unit>)
        SearchComposables.autocompleteSuggestionList(
            uiState.autocompleteSuggestions,
            onSearch,
            semanticsModifier,
            composerImpl,
            0,
        )
    }
}
