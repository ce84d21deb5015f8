/*
 * Supplies two composable bodies chosen by kind, each taking a composer and a changed-flags
 * integer. Kind 0 emits a box node that holds a row node with two icons, building each node
 * through the same open, set-properties and close sequence against the composer. Any other kind
 * hands payload as a String, together with enabled, to another composable. In both kinds, when the
 * low two bits of the flags equal 2 and the composer's z() check passes, Q() is called and nothing
 * is emitted.
 */
package article.ui

import androidx.compose.runtime.Composer
import drawing.withAlpha
import graphics.Shapes
import icons.IconImage
import theme.ThemeColors
import theme.ThemeLocals
import themeutil.backgroundColor
import themeutil.painterFor
import uikit.Alignments
import uikit.ModifierRoot
import uikit.materialize
import uinode.NodeOps

/**
 * The type of payload depends on kind: kind 0 casts it to a no-argument function and every other
 * kind casts it to String, so a mismatched pair fails with ClassCastException when invoked.
 */
class IconRowContent(
    val enabled: Boolean,
    val kind: Int,
    val payload: Any
) : Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composerReceiver = arg1 as Composer
                // Example: flags 6 give 6 and 3 = 2, so z() is consulted; flags 3 or 0 go straight
                // to emitting.
                if ((arg2 as Number).toInt() and 3 == 2 && (composerReceiver as androidx.compose.runtime.r_2).z()) {
                    (composerReceiver as androidx.compose.runtime.r_2).Q()
                } else {
                    val center = Alignments.center
                    val modifierRoot = ModifierRoot.empty
                    val sized = androidx.compose.foundation.layout.o0_2.k(modifierRoot, 72f, 28f)
                    val colorsLocal = ThemeLocals.localColors
                    val composerImpl = composerReceiver as androidx.compose.runtime.r_2
                    // The background color is read from the ThemeColors provided through
                    // localColors and paired with defaultShape, and payload goes in as the
                    // function argument.
                    val boxModifier = androidx.compose.foundation.a_2.d(
                        androidx.compose.foundation.a_2.b(
                            sized,
                            backgroundColor(composerImpl.j(colorsLocal) as ThemeColors, composerReceiver),
                            Shapes.defaultShape
                        ),
                        false,
                        null,
                        null,
                        payload as () -> Unit,
                        15
                    )

                    // Box node: centered content
                    val boxPolicy = androidx.compose.foundation.layout.o_2.d(center, false)
                    // The hash of composerImpl.T and the current locals are taken before the node
                    // opens and are applied to it by the setters below.
                    val boxKeyHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxNodeModifier = materialize(composerReceiver, boxModifier)
                    val nodeFactory = NodeOps.factory
                    composerImpl.Y()
                    // When S is true the node is created through NodeOps.factory; otherwise i0()
                    // is called, and the setters that follow run in both cases.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    androidx.compose.runtime.b_2.x(setMeasurePolicy, composerReceiver, boxPolicy)
                    val setLocals = NodeOps.setLocals
                    androidx.compose.runtime.b_2.x(setLocals, composerReceiver, boxLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when S is true or the stored K() value differs,
                    // so a stored 42 against a captured 42 is skipped.
                    if (composerImpl.S || composerImpl.K() != boxKeyHash) {
                        tortemex.com.google.protobuf.N2_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    androidx.compose.runtime.b_2.x(setModifier, composerReceiver, boxNodeModifier)

                    // Row node: dimmed when disabled
                    val rowModifier = withAlpha(modifierRoot, if (enabled) 1.0f else 0.32f)
                    // The row's measure policy is built from k.a and top alignment with the
                    // composer, then applied with the same setter order as the box.
                    val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.k.a,
                        Alignments.top,
                        composerReceiver,
                        0
                    )
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowNodeModifier = materialize(composerReceiver, rowModifier)
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.b_2.x(setMeasurePolicy, composerReceiver, rowPolicy)
                    androidx.compose.runtime.b_2.x(setLocals, composerReceiver, rowLocals)
                    if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                        tortemex.com.google.protobuf.N2_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(setModifier, composerReceiver, rowNodeModifier)

                    // Both icons get the same 19 value; the first passes 0L where the second
                    // passes the theme's iconTint, and their final flags differ (8 versus 0).
                    val firstIcon = painterFor(2131231289, 0, composerReceiver)
                    val iconSize = 19f
                    IconImage(
                        firstIcon,
                        null,
                        androidx.compose.foundation.layout.o0_2.j(modifierRoot, iconSize),
                        0L,
                        composerReceiver,
                        432,
                        8
                    )
                    val secondIcon = painterFor(2131230988, 0, composerReceiver)
                    val tint = (composerImpl.j(colorsLocal) as ThemeColors).iconTint
                    IconImage(
                        secondIcon,
                        null,
                        androidx.compose.foundation.layout.o0_2.j(modifierRoot, iconSize),
                        tint,
                        composerReceiver,
                        432,
                        0
                    )
                    // These two p(true) calls match the two Y() openings in reverse order, the row
                    // first and then the enclosing box, which keeps the icons inside the row.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                Unit
            }

            else -> {
                val composerReceiver = arg1 as Composer
                if ((arg2 as Number).toInt() and 3 == 2 && (composerReceiver as androidx.compose.runtime.r_2).z()) {
                    (composerReceiver as androidx.compose.runtime.r_2).Q()
                } else {
                    // Here payload must be a String, and enabled is forwarded unchanged.
                    com.bumptech.glide.d_2.c(payload as String, enabled, composerReceiver, 0)
                }
                Unit
            }
        }
    }
}
