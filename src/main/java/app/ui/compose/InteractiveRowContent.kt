/*
 * Emits one layout node whose modifier adds a minimum interactive element, a background in a
 * shape, and click handling to modifier. It then fills the node in order with content, an a_2.d
 * element sharing interactionSource, and trailingContent. Nothing is emitted when the flag check
 * routes to Q().
 */
package app.ui.compose

import androidx.compose.material3.MinimumInteractiveModifier
import tortemex.com.google.protobuf.N2_2

class InteractiveRowContent(
    private val modifier: r0.q_2,
    private val backgroundColor: Long,
    private val shape: y0.M_2,
    private val interactionSource: G.l_2,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: o0.c_2,
    private val trailingContent: o0.c_2,
) : (androidx.compose.runtime.m_2, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.m_2, changed: Int) {
        // Example: changed 2 masks to 2, so z() may send it to Q(). Changed 3 or 0 always builds
        // the row.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
        } else {
            // Modifier order is fixed: first the minimum interactive element, then the background
            // with backgroundColor and shape, then I0.d_2.s with the same shape. Click handling
            // comes last, gated by enabled and reporting to interactionSource. Moving a step
            // changes which modifiers wrap which.
            val interactiveModifier = modifier.d(MinimumInteractiveModifier.b)
            val backgroundModifier = I0.d_2.s(
                androidx.compose.foundation.a_2.b(interactiveModifier, backgroundColor, shape).d(r0.n_2.b),
                shape,
            )
            val clickableModifier = androidx.compose.foundation.a_2.c(
                backgroundModifier,
                interactionSource,
                null,
                enabled,
                null,
                onClick,
                24,
            )
            val measurePolicy = androidx.compose.foundation.layout.o_2.d(r0.c_2.a, true)
            val composerImpl = composer as androidx.compose.runtime.r_2
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = r0.a_2.c(composer, clickableModifier)
            val constructor = Q0.j.b
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            composerImpl.Y()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.b_2.x(Q0.j.f, composer, measurePolicy)
            androidx.compose.runtime.b_2.x(Q0.j.e, composer, localMap)
            val setCompositeKeyHash = Q0.j.g
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.x(Q0.j.d, composer, materializedModifier)
            content.c(androidx.compose.foundation.layout.s_2.a, composer, 6)
            // Receives the same interactionSource object as the click handling and is emitted
            // between content and trailingContent.
            io.reactivex.exceptions.a_2.d(e0.V0_2.b(7), interactionSource, null, composer, 54)
            trailingContent.invoke(composer, 0)
            composerImpl.p(true)
        }
    }
}
