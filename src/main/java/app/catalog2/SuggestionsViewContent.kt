/*
 * Builds the autocomplete suggestions overlay as composable content that takes a composer and
 * change flags. The outer kind passes Colors.surface and a remembered kind-0 instance to a_2.f,
 * and that instance shares this view and state. Kind 0 emits a full-size layout node aligned
 * top-start. The node's first child is an overlay-colored background that receives onOverlayClick,
 * and its second child is the suggestions list, which the view's SuggestionsComponent renders on
 * the theme's background color.
 */
package app.catalog2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2
import app.search.ui.AutocompleteSuggestionsUiModel
import composition.ComposableLambdas
import de.fenrorel.lounge.catalog.ui.CatalogAutocompleteSuggestionsView
import graphics.Colors
import graphics.Shapes
import tortemex.com.google.protobuf.N2_2
import app.layout.node.NodeKinds
import search.ui.ColorConstants
import search.ui.SuggestionsComponent
import theme.LocalLuxColors
import theme.LuxColors
import app.rx.Alignments
import app.rx.ModifierFill
import app.rx.ModifierMaterializer

// kind 0 draws the overlay with the suggestions list, any other kind wraps that content in a surface.
class SuggestionsViewContent(
    val suggestionsView: CatalogAutocompleteSuggestionsView,
    val suggestionsState: AutocompleteSuggestionsUiModel,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // The low two bits of the flags decide the path: flags 6 give 6 and 3 = 2, so z()
                // is consulted and Q() may run instead of the content; flags 7 give 3, and the
                // content is always emitted.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val modifier = ModifierFill.INSTANCE
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.o0_2.c
                    // The measure policy, composition local map, key hash and modifier prepared
                    // here are all set on the node emitted below.
                    val measurePolicy = androidx.compose.foundation.layout.o_2.d(Alignments.topStart, false)
                    val composerImpl = composer as r_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    // fillMaxSize is materialized instead of ModifierFill.INSTANCE, so the node
                    // takes the full-size element as its modifier.
                    val materializedModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                    val nodeConstructor = NodeKinds.constructor
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.b_2.x(NodeKinds.setMeasurePolicy, composer, measurePolicy)
                    androidx.compose.runtime.b_2.x(NodeKinds.setCompositionLocalMap, composer, localMap)
                    val setCompositeKeyHash = NodeKinds.setCompositeKeyHash
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(NodeKinds.setModifier, composer, materializedModifier)
                    val overlayColor = ColorConstants.overlay
                    val shape = Shapes.rectangle
                    // The overlay background reuses fillMaxSize, so the overlay color is drawn
                    // with the same full-size element and the rectangle shape.
                    val overlayBackground = androidx.compose.foundation.a_2.b(fillMaxSize, overlayColor, shape)
                    val catalogAutocompleteSuggestionsView = this.suggestionsView
                    // onOverlayClick from the view is passed along with the overlay background;
                    // the remaining arguments are passed as given.
                    androidx.compose.foundation.layout.d_2.g(
                        composer,
                        androidx.compose.foundation.a_2.d(overlayBackground, false, null, null, catalogAutocompleteSuggestionsView.onOverlayClick, 15)
                    )
                    composerImpl.V(1864826200)
                    val scope = catalogAutocompleteSuggestionsView.scope
                    val onSuggestionClick = catalogAutocompleteSuggestionsView.onSuggestionClick
                    val onSuggestionRemoveClick = catalogAutocompleteSuggestionsView.onSuggestionRemoveClick
                    val luxColorsLocal = LocalLuxColors.local
                    // The list background comes from the current LocalLuxColors value read through
                    // the composer, so it follows whichever LuxColors is provided above this
                    // content; it starts from ModifierFill.INSTANCE rather than fillMaxSize.
                    val listModifier = androidx.compose.foundation.a_2.b(
                        modifier,
                        (composerImpl.j(luxColorsLocal) as LuxColors).background,
                        shape
                    )
                    (scope as SuggestionsComponent).render(this.suggestionsState, onSuggestionClick, onSuggestionRemoveClick, listModifier, composer, 0)
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                // Same flag test as kind 0.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val color = Colors.surface
                    val state = this.suggestionsState
                    io.reactivex.exceptions.a_2.f(
                        null, null, color, 0L, 0.0f, 0.0f,
                        ComposableLambdas.remember(-768006301, SuggestionsViewContent(suggestionsView, state, 0), composer),
                        composer, 12583296, 123
                    )
                }
                return Unit
            }
        }
    }
}
