/*
 * Renders one benefit model in one of two forms chosen by variant. Variant 0 draws only a medium
 * plus label of the title on a rounded surface background. Any other variant builds a full-width
 * column holding a row and, when shown, a hint. The row has a weighted plus label and, for
 * early-access models, a bold caption, with its semantics set to one combined content description.
 * For exclusive models outside landscape, a divider and a hint text sit below the row. The column
 * and the row each start with Y() and end with p(true), and every V call in between is matched by
 * a later p(false).
 */
package app.compose3

import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import app.core.ContentDescriptionLambda
import app.functions.Callback1
import app.functions.Callback2
import app.layout.node.NodeDefaults
import app.loyalty3.BenefitUiModel
import app.loyalty3.EarlyAccessBenefitUiModel
import app.loyalty3.ExclusiveBenefitUiModel
import app.pluslabel.PlusLabels
import app.resources.StringResources
import app.ui.Alignments
import app.ui.ModifierFill
import app.ui.ModifierMaterializer
import app.ui.compose.SpacingTokens
import app.ui.graphics.BasicShapes
import app.ui.material.Dividers
import app.ui.material.Texts
import app.ui.modifier.DrawModifiers
import app.ui.platform.PlatformLocals
import app.ui.semantics.SemanticsModifiers
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.text.FontWeights
import app.ui.text.TextAlignment
import app.ui.text.TextAppearance
import app.ui.theme.LuxColors
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.util.Preconditions
import de.fenrorel.lounge.compose.lux.PlusLabelSize
import tortemex.com.google.protobuf.N2_2

/**
 * item supplies the title, icon URL and icon resource; variant 0 selects the compact label and
 * every other value the full column.
 */
class LabelSectionLambda(
    @JvmField val item: BenefitUiModel,
    @JvmField val variant: Int
) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                // Only the low two bits of p2 are read: p2 2 masks to 2, so Q() runs when z() is
                // true, while 0, 1 or 3 always draw the label.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    val text = this.item.title
                    val size = PlusLabelSize.MEDIUM
                    val empty = ModifierFill.empty
                    val colorsLocal = LuxTheme.localColors
                    val bgColor = ((composer as androidx.compose.runtime.r_2).j(colorsLocal) as LuxColors).surface
                    val endPadding = SpacingTokens.medium
                    // RoundedCornerShape(11) rounds each corner by 11 percent of the shape's
                    // smaller side, on the theme's surface colour.
                    val backgroundWithShape = androidx.compose.foundation.a_2.b(empty, bgColor, RoundedCornerShape(11))
                    val padding = SpacingTokens.small
                    // Null is passed for both icon arguments here, unlike the column form. The
                    // third of the four padding values is medium and the rest are small.
                    PlusLabels.plusLabel(
                        text,
                        androidx.compose.foundation.layout.d_2.z(backgroundWithShape, padding, padding, endPadding, padding),
                        true,
                        size,
                        null,
                        null,
                        composer,
                        3456,
                        48
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    val empty = ModifierFill.empty
                    // The column spans the full width and paints the theme surface colour in a
                    // plain rectangle.
                    val fullWidth = androidx.compose.foundation.layout.o0_2.c(empty, 1.0f)
                    val colorsLocal = LuxTheme.localColors
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    val background = androidx.compose.foundation.a_2.b(
                        fullWidth,
                        (composerImpl.j(colorsLocal) as LuxColors).surface,
                        BasicShapes.rectangle
                    )
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k.c,
                        Alignments.start,
                        composer,
                        0
                    )
                    // Key hash, locals and materialized modifier are captured before Y(), as in
                    // the row below, which reuses the same factory and setters.
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnModifier = ModifierMaterializer.materialize(composer, background)
                    val factory = NodeDefaults.factory
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = NodeDefaults.setMeasurePolicy
                    androidx.compose.runtime.b_2.x(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeDefaults.setLocals
                    androidx.compose.runtime.b_2.x(setLocals, composer, columnLocals)
                    val setKeyHash = NodeDefaults.setCompositeKeyHash
                    // N2_2.v is called only when S is true or K() no longer equals the column's
                    // key hash.
                    if (composerImpl.S || composerImpl.K() != columnKeyHash) {
                        N2_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeDefaults.setModifier
                    androidx.compose.runtime.b_2.x(setModifier, composer, columnModifier)
                    val model = this.item
                    val title = model.title
                    composerImpl.V(599674173)
                    // earlyAccess is evaluated once and reused for the description, the caption
                    // and the caption style.
                    val earlyAccess = model is EarlyAccessBenefitUiModel
                    var caption: String? = null
                    val description: String?
                    if (earlyAccess) {
                        description = StringResources.stringResource(composer, 2131952632)
                    } else {
                        if (model !is ExclusiveBenefitUiModel) {
                            throw NoWhenBranchMatchedException()
                        }
                        description = null
                    }
                    composerImpl.p(false)
                    // For an exclusive model the null description becomes an empty string, so the
                    // format always gets two arguments: the title and either the early-access text
                    // or "".
                    val contentDescription = StringResources.formattedStringResource(
                        2131951652,
                        arrayOf<Any?>(title, description ?: ""),
                        composer
                    )
                    val rowBase = androidx.compose.foundation.layout.o0_2.b(
                        androidx.compose.foundation.layout.o0_2.c(empty, 1.0f),
                        40f,
                        1
                    )
                    val horizontalPadding = SpacingTokens.small
                    val rowPadded = androidx.compose.foundation.layout.d_2.x(rowBase, horizontalPadding, SpacingTokens.extraSmall)
                    composerImpl.V(5004770)
                    // A new ContentDescriptionLambda is built when f(contentDescription) is true
                    // or K() returns the l_2.a object; otherwise the value from K() is used. A
                    // changed title or description therefore yields a fresh lambda.
                    val descriptionChanged = composerImpl.f(contentDescription)
                    var remembered = composerImpl.K()
                    if (descriptionChanged || remembered === androidx.compose.runtime.l_2.a) {
                        remembered = ContentDescriptionLambda(contentDescription, 28)
                        composerImpl.f0(remembered)
                    }
                    val semanticsBlock = remembered as Callback1
                    composerImpl.p(false)
                    // The combined description string is attached to the whole row through
                    // clearAndSetSemantics.
                    val rowModifier = SemanticsModifiers.clearAndSetSemantics(rowPadded, semanticsBlock)
                    val rowPolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.k.f,
                        Alignments.centerVertically,
                        composer,
                        54
                    )
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.i0()
                    }
                    androidx.compose.runtime.b_2.x(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.b_2.x(setLocals, composer, rowLocals)
                    if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                        N2_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(setModifier, composer, rowMaterialized)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true lets the label take the row width left after the
                    // caption; horizontalPadding is passed to A as its third value.
                    val weighted = androidx.compose.foundation.layout.d_2.A(
                        LayoutWeightElement(1.0f, true),
                        0f,
                        0f,
                        horizontalPadding,
                        0f,
                        11
                    )
                    val labelText = model.title
                    val labelIconUrl = model.iconUrl
                    val labelIconRes = model.iconRes
                    // Unlike variant 0, this label receives the model's icon URL and icon
                    // resource.
                    PlusLabels.plusLabel(
                        labelText,
                        weighted,
                        true,
                        PlusLabelSize.MEDIUM,
                        labelIconUrl,
                        labelIconRes,
                        composer,
                        3456,
                        0
                    )
                    // caption follows the same rule as description and stays null for exclusive
                    // models, so the caption text below is skipped for them.
                    composerImpl.V(599674173)
                    if (earlyAccess) {
                        caption = StringResources.stringResource(composer, 2131952632)
                    } else if (model !is ExclusiveBenefitUiModel) {
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.p(false)
                    composerImpl.V(-2118757706)
                    // The V(1795097744) and p(false) pair sits inside this check, so neither call
                    // runs when caption is null.
                    if (caption != null) {
                        composerImpl.V(1795097744)
                        val captionStyle = if (earlyAccess) {
                            composerImpl.V(1119133278)
                            val typography = composerImpl.j(LuxTheme.localTypography) as LuxTypography
                            composerImpl.V(644176094)
                            // The bold style copies typography.body with only the weight argument
                            // set to FontWeights.bold.
                            val boldStyle = TextAppearance.copy(
                                typography.body,
                                0L,
                                0L,
                                FontWeights.bold,
                                null,
                                0L,
                                null,
                                0L,
                                null,
                                16777211
                            )
                            composerImpl.p(false)
                            composerImpl.p(false)
                            boldStyle
                        } else {
                            composerImpl.V(1119190690)
                            val bodyStyle = (composerImpl.j(LuxTheme.localTypography) as LuxTypography).body
                            composerImpl.p(false)
                            bodyStyle
                        }
                        composerImpl.p(false)
                        Texts.text(
                            caption,
                            null,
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
                            captionStyle,
                            composer,
                            0,
                            0,
                            65534
                        )
                    }
                    // This p(false) matches V(-2118757706), and the following p(true) ends the row
                    // started at the second Y().
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.V(521850806)
                    composerImpl.V(521850326)
                    // The hint below is only shown for exclusive benefits outside landscape orientation
                    val showHint: Boolean
                    if (model is ExclusiveBenefitUiModel) {
                        val configComposer = composer as androidx.compose.runtime.r_2
                        configComposer.V(-905461282)
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE: a portrait
                        // configuration (1) gives showHint true for an exclusive model, and
                        // early-access models never reach this check.
                        val landscape = (configComposer.j(PlatformLocals.localConfiguration) as Configuration).orientation == 2
                        configComposer.p(false)
                        showHint = !landscape
                    } else {
                        showHint = false
                    }
                    composerImpl.p(false)
                    if (showHint) {
                        // A divider of thickness 1, drawn at 15 percent alpha, separates the row
                        // from the hint.
                        Dividers.horizontalDivider(DrawModifiers.alpha(empty, 0.15f), 1f, 0L, composer, 54, 4)
                        val hintModifier = androidx.compose.foundation.layout.d_2.x(
                            androidx.compose.foundation.layout.o0_2.c(empty, 1.0f),
                            18f,
                            horizontalPadding
                        )
                        // The hint spans the full width, with 18 and horizontalPadding passed to
                        // d_2.x, and uses the body style with TextAlignment(5).
                        val hint = StringResources.stringResource(composer, 2131952628)
                        val hintStyle = ((composer as androidx.compose.runtime.r_2).j(LuxTheme.localTypography) as LuxTypography).body
                        Texts.text(
                            hint,
                            hintModifier,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            TextAlignment(5),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            hintStyle,
                            composer,
                            0,
                            0,
                            65020
                        )
                    }
                    // The p(false) calls at 483 and here match V(521850326) and V(521850806), and
                    // the final p(true) ends the column started by the first Y().
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
