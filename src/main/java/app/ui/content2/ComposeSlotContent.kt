/*
 * Draws one layout node padded above and below by BlockPadding, holding a MiraVio header and then
 * the campaigns list. The constructor stores its lambdas and model as loosely typed fields, and
 * invoke casts each one back to the type the constructor took.
 */
package app.ui.content2

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.r_2
import ui.miravio.MiraVioBlockUiModel
import app.campaign.ui.MiraVioComposables
import app.rx.Alignments
import app.rx.EmptyModifier as EmptyState
import app.rx.ModifierMaterializer as StateMaterializer
import app.layout.node.NodeKinds
import app.ui.dimens.BlockPadding
import tortemex.com.google.protobuf.N2_2

/**
 * Composable body shared by three layouts; [mode] selects which one is emitted.
 */
class ComposeSlotContent : Function2<Any?, Any?, Unit> {

    /**
     * Set only by the constructor, to 1 (the campaigns section's carousel); modes 0 and 2, with
     * their constructors, are parked in ComposeSlotContentPending.
     */
    @JvmField
    val mode: Int

    /**
     * Passed to the header as its action.
     */
    @JvmField
    val onAction: () -> Unit

    @JvmField
    val content: Any?

    @JvmField
    val item: Any

    /**
     * Stored untyped and cast back to a one-argument lambda for the list.
     */
    @JvmField
    val slot: Function<*>

    @JvmField
    val callback: Any

    constructor(action: () -> Unit, miraVio: MiraVioBlockUiModel?, item: (Any?, Any?) -> Unit, slot: (Any?) -> Unit, callback: () -> Unit) {
        mode = 1
        onAction = action
        content = miraVio
        this.item = item
        this.slot = slot
        this.callback = callback
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            else -> {
                val composer = p1 as m_2
                // The body is skipped through Q() only when the low two bits of p2 are 2 and z()
                // is true. For example, p2 = 6 gives 6 and 3 = 2, so it can skip, while p2 = 7
                // gives 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    composer.Q()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.A(o0_2.c(EmptyState.instance, 1.0f), 0.0f, BlockPadding.top, 0.0f, BlockPadding.bottom, 5)
                    val policy = u_2.a(androidx.compose.foundation.layout.k.c, Alignments.start, composer, 0)
                    val rc2 = composer as r_2
                    // Long.hashCode XORs the two 32-bit halves of T, so a T of 1 gives 1.
                    val compositeKeyHash = java.lang.Long.hashCode(rc2.T)
                    val scope = rc2.l()
                    val mergedModifier2 = StateMaterializer.materialize(composer, modifier)
                    val setBlock = NodeKinds.SCOPE_FIRST
                    rc2.Y()
                    // Takes k(setBlock) when S is true and i0() otherwise.
                    if (rc2.S) {
                        rc2.k(setBlock)
                    } else {
                        rc2.i0()
                    }
                    b_2.x(NodeKinds.KEY_THIRD, composer, policy)
                    b_2.x(NodeKinds.KEY_SECOND, composer, scope)
                    val insertKey = NodeKinds.KEY_FOURTH
                    // The hash is written only when S is set or K() differs from it, so an
                    // unchanged hash is not written again.
                    if (rc2.S || rc2.K() != compositeKeyHash) {
                        N2_2.v(compositeKeyHash, rc2, compositeKeyHash, insertKey)
                    }
                    b_2.x(NodeKinds.KEY_FIRST, composer, mergedModifier2)
                    MiraVioComposables.header(0, onAction, composer, null)
                    // Invoke needs a non-null miraVio here, even though the constructor accepts
                    // null.
                    val miraVio = content as MiraVioBlockUiModel
                    val onItem = item as (Any?, Any?) -> Unit
                    val onSlot = slot as (Any?) -> Unit
                    MiraVioComposables.list(miraVio.campaigns, onItem, onSlot, callback as () -> Unit, composer, 0)
                    // Runs after the header and list, so both are emitted between Y() and this
                    // call.
                    rc2.p(true)
                }
            }
        }
    }
}
