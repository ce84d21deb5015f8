/*
 * Draws one box that shows an error with a retry action, a list of campaign sections, or nothing,
 * and can add a loading overlay after that content. The class is the body of a three-argument
 * function that takes the inner padding, the composer and the change flags. It stays inert until
 * invoked, and every call runs the same group sequence. All branch choices come from the
 * constructor values, so a change in errorMessage, uiModel or showLoading alters what is emitted.
 * The click and action lambdas are only passed through to the error and list renderers.
 */
package app.compose.util2

import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.layout.node.NodeKinds
import app.ui.compose.SpacingTokens
import app.security.UiHelpers
import lounge.compose.util.ComposeUtils
import tortemex.com.google.protobuf.N2_2
import loading.SingleFactory
import app.rx.Alignments
import app.rx.EmptyModifier
import app.rx.Modifiers
import ui.miravio.MiraVioUiModel

class ProductInfoContent(
    @JvmField val errorMessage: String?,
    @JvmField val onAction: () -> Unit,
    @JvmField val uiModel: MiraVioUiModel?,
    @JvmField val onItemClick: (Any?, Any?) -> Unit,
    @JvmField val onLinkClick: (Any?) -> Unit,
    @JvmField val onMoreClick: (Any?) -> Unit,
    @JvmField val showLoading: Boolean
) : (f0_2, m_2, Int) -> Unit {

    override fun invoke(innerPadding: f0_2, composer: m_2, changed: Int) {
        // Skips the content when the padding is unchanged and recomposition may be skipped
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as r_2).f(innerPadding)) 4 else 2)
        } else {
            changed
        }
        // Example: changed = 16 and f returns false give dirty = 18, and 18 and 0x13 = 18, so the
        // body is skipped if z() also returns true. Any set 4 or 1 bit forces the full body.
        if ((dirty and 0x13) == 18 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val modifier = EmptyModifier.instance
            val fill = o0_2.c
            val measurePolicy = o_2.d(Alignments.contentAlignment, false)
            val composerImpl = composer as r_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val materialized = Modifiers.materialize(composer, fill)
            val nodeFactory = NodeKinds.nodeFactory
            // Emits the box layout node that hosts the content
            composerImpl.Y()
            // When S is set, the node is created from nodeFactory; otherwise i0 is called instead.
            // The setters below then run in both cases.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.i0()
            }
            b_2.x(NodeKinds.setMeasurePolicy, composer, measurePolicy)
            b_2.x(NodeKinds.setLocals, composer, locals)
            val setKeyHash = NodeKinds.setKeyHash
            // The key hash is written only when S is set or when K() holds a different value, so
            // an equal hash skips the write.
            if (composerImpl.S || composerImpl.K() != keyHash) {
                N2_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            b_2.x(NodeKinds.setModifier, composer, materialized)
            val boxScope = s_2.a
            val errorMessage = this.errorMessage
            // The error branch wins: while errorMessage is non-null, uiModel sections are not
            // drawn even if they exist.
            if (errorMessage != null) {
                // Each branch opens a group with its own fixed key and closes it with p(false), so
                // every V call must keep its matching p.
                composerImpl.V(-1770238640)
                val errorModifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.y(modifier, 0.0f, SpacingTokens.errorPadding, 1),
                    Alignments.errorAlignment
                )
                ComposeUtils.ErrorWithRetry(errorMessage, onAction, errorModifier, null, null, false, composer, 0, 56)
                composerImpl.p(false)
            } else {
                val model = uiModel
                // A null model or an empty sections list falls through to an empty group, so no
                // content is drawn.
                if (model != null && !model.sections.isEmpty()) {
                    composerImpl.V(957515530)
                    // Only the section list gets innerPadding; the error view uses its own error
                    // padding instead.
                    val listModifier = androidx.compose.foundation.layout.d_2.v(modifier, innerPadding)
                    UiHelpers.RenderCampaignList(
                        model.sections,
                        onItemClick,
                        onLinkClick,
                        onMoreClick,
                        listModifier,
                        composer,
                        0
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.V(957830211)
                    composerImpl.p(false)
                }
            }
            // The overlay sits in a separate group after the content branch, so it is added
            // whether an error, a list or nothing was shown.
            composerImpl.V(-1770216951)
            if (showLoading) {
                SingleFactory.LoadingOverlay(6, 0, composer, fill)
            }
            composerImpl.p(false)
            // p(true) closes the node started by Y() above, so these two calls must stay paired
            // around all the box content.
            composerImpl.p(true)
        }
    }
}
