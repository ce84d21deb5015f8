/*
 * Builds a full-width panel inside a constraint-aware scope and places a title and a subtitle in
 * it. The panel gets optional elevation, a semantics block, the theme background colour and
 * horizontal padding. The scope's constraints decide its extra vertical padding, so one callback
 * serves both narrow and wide layouts. After Y(), the node setters run in a fixed order (measure
 * policy, locals, key hash, modifier), then the two texts, then p(true).
 */
package app.compose3

import app.functions.Callback1
import app.functions.Callback3
import app.layout.node.NodeDefaults
import app.resources.StringResources
import app.shared.SemanticsLambda
import app.ui.Alignments
import app.ui.ModifierFill
import app.ui.ModifierMaterializer
import app.ui.compose.SpacingTokens
import app.ui.graphics.BasicShapes
import app.ui.material.Texts
import app.ui.modifier.ElevationModifier
import app.ui.semantics.SemanticsModifiers
import app.ui.theme.LuxColors
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.ui.theme.ThemeColors
import app.ui.unit.ConstraintsHelper
import tortemex.com.google.protobuf.N2_2

/**
 * padded only changes the elevation value; everything else in the panel is the same for both
 * values.
 */
class ConstrainedBoxContentLambda(@JvmField val padded: Boolean) : Callback3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as androidx.compose.foundation.layout.t_2
        val composer = p2 as androidx.compose.runtime.m_2
        val changed = (p3 as Number).toInt()
        // Bits 2 and 4 of changed are filled in only when both are clear: with changed 0, f(scope)
        // true gives dirty 4 and false gives 2. Any changed that already has bit 2 or 4 set passes
        // through unchanged.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as androidx.compose.runtime.r_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        // Masking with 0x13 keeps bits 1, 2 and 16: changed 16 with f(scope) false yields dirty
        // 18, so Q() runs if z() is true, while dirty 20 masks to 16 and always builds the panel.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).z()) {
            (composer as androidx.compose.runtime.r_2).Q()
        } else {
            val alignment = Alignments.centerHorizontally
            val empty = ModifierFill.empty
            // Elevation is 8 when padded is true and 0 otherwise.
            val elevated = ElevationModifier.elevation(empty, if (padded) 8f else 0f, null, 30)
            val composerImpl = composer as androidx.compose.runtime.r_2
            composerImpl.V(1849434622)
            // A new SemanticsLambda(27) is created and passed to f0 only when K() returns the
            // l_2.a object by identity; otherwise whatever K() returns is cast to Callback1 and
            // used.
            var remembered = composerImpl.K()
            if (remembered === androidx.compose.runtime.l_2.a) {
                remembered = SemanticsLambda(27)
                composerImpl.f0(remembered)
            }
            val semanticsBlock = remembered as Callback1
            composerImpl.p(false)
            val panel = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.o0_2.c(
                    SemanticsModifiers.semantics(elevated, true, semanticsBlock),
                    1.0f
                ),
                ThemeColors.backgroundColor(composerImpl.j(LuxTheme.localColors) as LuxColors, composerImpl),
                BasicShapes.rectangle
            )
            val horizontalPadding = SpacingTokens.large
            val constraints = scope.b
            // An unbounded width becomes positive infinity rather than a pixel conversion, so it
            // always compares above 600 and gets 6. A bounded width is converted with
            // scope.a.toDp: one converting to 360 gets 0 and one converting to 720 gets 6.
            val maxWidth = if (ConstraintsHelper.hasBoundedWidth(constraints)) {
                val maxWidthPx = ConstraintsHelper.maxWidth(constraints)
                scope.a.toDp(maxWidthPx)
            } else {
                Float.POSITIVE_INFINITY
            }
            // Wide layouts get extra vertical padding
            val paddedPanel = androidx.compose.foundation.layout.d_2.x(
                panel,
                horizontalPadding,
                if (maxWidth.compareTo(600f) > 0) 6f else 0f
            )
            val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k.c,
                alignment,
                composerImpl,
                48
            )
            // The key hash and locals are read, and the modifier is materialized from paddedPanel,
            // all before Y(); the setters below apply these captured values.
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = ModifierMaterializer.materialize(composerImpl, paddedPanel)
            val factory = NodeDefaults.factory
            composerImpl.Y()
            // S chooses between k(factory) and i0(); the setters below run in both cases.
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.i0()
            }
            androidx.compose.runtime.b_2.x(NodeDefaults.setMeasurePolicy, composerImpl, measurePolicy)
            androidx.compose.runtime.b_2.x(NodeDefaults.setLocals, composerImpl, localMap)
            val setKeyHash = NodeDefaults.setCompositeKeyHash
            // N2_2.v runs only when S is true or K() no longer equals the key hash, so an
            // unchanged hash does not call it.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                N2_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.x(NodeDefaults.setModifier, composerImpl, materialized)
            // Both texts take their style from the same typography local: the title uses title
            // with A(empty, 0, 16, 0, 0, 13), and the subtitle uses body with A(empty, 0, 10, 0,
            // 18, 5).
            val title = StringResources.stringResource(composerImpl, 2131952348)
            val typographyLocal = LuxTheme.localTypography
            val titleStyle = (composerImpl.j(typographyLocal) as LuxTypography).title
            Texts.text(
                title,
                androidx.compose.foundation.layout.d_2.A(empty, 0f, 16f, 0f, 0f, 13),
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                titleStyle,
                composerImpl,
                48,
                0,
                65532
            )
            val subtitle = StringResources.stringResource(composerImpl, 2131952349)
            val subtitleStyle = (composerImpl.j(typographyLocal) as LuxTypography).body
            Texts.text(
                subtitle,
                androidx.compose.foundation.layout.d_2.A(empty, 0f, 10f, 0f, 18f, 5),
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                subtitleStyle,
                composerImpl,
                48,
                0,
                65532
            )
            // Comes after both texts, so they are emitted between Y() and this call.
            composerImpl.p(true)
        }
        return Unit
    }
}
