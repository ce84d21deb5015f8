/*
 * Renders one of two action layouts, and which constructor built the object decides which. With
 * caseIndex 0 it shows an image, a centered label, a muted caption from a string resource, and a
 * primary dark button whose text is title. With caseIndex 1 it shows a header from label, a muted
 * caption from title, a LayoutWeightElement, and a primary dark button with the fixed
 * ActionContent.buttonContent. invoke takes the composer as p1 and an int as p2. Each branch opens
 * a layout node, sets its measure policy, composition locals, key hash and modifier through
 * NodeProperties, then emits the children and ends with p(true).
 */
package app.ui.lambdas

import actions.ActionContent
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import buttons.Buttons
import com.google.android.gms.internal.measurement.a2
import composable.ComposableLambdas
import content.Headers
import app.ui.compose.SpacingTokens as Spacing
import graphics.ScaleModes
import tortemex.com.google.protobuf.N2_2
import compose.sheet.internal.V1_2 as Texts
import node.NodeProperties
import checks.Preconditions
import resources.StringResources
import resources.PainterResources
import semantics.SemanticsModifier
import style.TextAlignment
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTypography
import app.ui.theme.LuxTheme
import app.rx.Alignments
import app.rx.ModifierCompanion
import app.rx.ModifierMaterializer

/**
 * Implements Function2 so an instance can be passed where a two-argument lambda is expected. Both
 * branches of invoke return Unit.
 */
class ActionButtonContent : Function2<Any, Any, Any> {
    /**
     * Set only by the constructor, to 0 or 1, and selects the branch in invoke.
     */
    @JvmField val caseIndex: Int
    @JvmField val label: String
    @JvmField val onClick: Function0<Unit>
    @JvmField val title: String

    /**
     * The parameter order (String, Function0, String) selects caseIndex 0. In that branch label
     * becomes the centered headline and title the button text.
     */
    constructor(label: String, onClick: Function0<Unit>, title: String) {
        caseIndex = 0
        this.label = label
        this.onClick = onClick
        this.title = title
    }

    /**
     * The parameter order (String, String, Function0) selects caseIndex 1. In that branch label
     * goes to the header, title goes to the caption under it, and the button shows
     * ActionContent.buttonContent, so title does not appear on the button.
     */
    constructor(label: String, title: String, onClick: Function0<Unit>) {
        caseIndex = 1
        this.label = label
        this.title = title
        this.onClick = onClick
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (caseIndex) {
            0 -> {
                val composer = p1 as m_2
                // The content is built unless the low two bits of p2 equal 2 and z() returns true,
                // in which case only Q() runs. For example, p2 = 2 with z() true takes the Q()
                // path, while p2 = 3 gives 3 & 3 = 3 and always builds.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val fillWidth = o0_2.c
                    val screenPadding = Spacing.screenPadding.value
                    // copy is built from o0_2.c and the screenPadding value, and after
                    // ModifierMaterializer.materialize it becomes the outer node's modifier.
                    val copy = androidx.compose.foundation.layout.d_2.y(fillWidth, screenPadding, 0.0f, 2)
                    val layoutId = u_2.a(k.e, Alignments.start, composer, 6)
                    val composerImpl = composer as r_2
                    // The hash of T is taken before the node is opened. It is written through
                    // setCompositeKeyHash only when S is true or when K() returns a different
                    // value.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifier = ModifierMaterializer.materialize(composer, copy)
                    val cons = NodeProperties.factory
                    composerImpl.Y()
                    // When S is true the node is created from NodeProperties.factory via k;
                    // otherwise i0() is called instead.
                    if (composerImpl.S) composerImpl.k(cons) else composerImpl.i0()
                    // The measure policy, composition locals, key hash and modifier are set in
                    // that order, after the node is opened and before any child is emitted.
                    b_2.x(NodeProperties.setMeasurePolicy, composer, layoutId)
                    b_2.x(NodeProperties.setCompositionLocals, composer, localMap)
                    val key = NodeProperties.setCompositeKeyHash
                    if (composerImpl.S || composerImpl.K() != keyHash) {
                        N2_2.v(keyHash, composerImpl, keyHash, key)
                    }
                    b_2.x(NodeProperties.setModifier, composer, modifier)
                    androidx.compose.foundation.layout.d_2.g(composer, x_2.b())
                    // The painter is loaded by resource id and drawn with ScaleModes.fit and
                    // center alignment. Its modifier comes from o0_2.j with 64f and is then
                    // centered horizontally with HorizontalAlignElement.
                    val content = PainterResources.load(2131231117, 0, composer)
                    val contentDescription = ScaleModes.fit
                    val alignment = Alignments.center
                    val version = o0_2.j(modifierCompanion, 64f)
                    val alignHorizontal = Alignments.centerHorizontally
                    io.reactivex.exceptions.a_2.b(content, null, version.then(HorizontalAlignElement(alignHorizontal)),
                        alignment, contentDescription, 0.0f, null, composer,
                        27696, 96)
                    val typographyLocal = LuxTheme.LocalLuxTypography
                    val themedComposer = composer as r_2
                    // Going by the code, color holds the LuxTypography title style and padding
                    // holds the greyMuted value from AppThemeState. Both are read with j from
                    // LocalLuxTypography and LocalLuxColors.
                    val color = (themedComposer.j(typographyLocal) as LuxTypography).title
                    val colorsLocal = LuxTheme.LocalLuxColors
                    val padding = (themedComposer.j(colorsLocal) as AppThemeState).greyMuted
                    // The semantics block sits between V(1849434622) and p(false). When K()
                    // returns l_2.a, a new SwitchLambda2(0) is created and handed to f0; otherwise
                    // the object K() returned is used as the block.
                    composerImpl.V(1849434622)
                    var rememberedLambda = composerImpl.K()
                    if (rememberedLambda === androidx.compose.runtime.l_2.a) {
                        rememberedLambda = SwitchLambda2(0)
                        composerImpl.f0(rememberedLambda)
                    }
                    val semanticsBlock = rememberedLambda as Function1<*, *>
                    composerImpl.p(false)
                    // SwitchLambda2(0) calls setInvisibleToUser on the semantics scope, so the
                    // headline text is marked invisible to the user in its semantics.
                    val key2 = SemanticsModifier.semantics(modifierCompanion, false, semanticsBlock)
                    val padding2 = Spacing.textPadding.value
                    val modifier3 = androidx.compose.foundation.layout.d_2.w(key2, padding2).then(HorizontalAlignElement(alignHorizontal))
                    // The headline uses TextAlignment(3), while the caption below uses
                    // TextAlignment(5).
                    val fontStyle = TextAlignment(3)
                    Texts.text(
                        label,
                        modifier3,
                        padding,
                        0L,
                        null,
                        0L,
                        null,
                        fontStyle,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        color,
                        composer,
                        0,
                        0,
                        65016
                    )

                    // The caption string comes from a string resource id. It is styled
                    // textExtraSmall in greyMuted and padded with Spacing.textPadding.
                    val description = StringResources.getString(composer, 2131952324)
                    val color2 = (themedComposer.j(typographyLocal) as LuxTypography).textExtraSmall
                    val textStyle = (themedComposer.j(colorsLocal) as AppThemeState).greyMuted
                    Texts.text(description, androidx.compose.foundation.layout.d_2.y(modifierCompanion, padding2, 0.0f, 2), textStyle, 0L, null, 0L, null,
                        TextAlignment(5), 0L, 0, false, 0, 0, color2, composer, 0, 0, 65016)

                    androidx.compose.foundation.layout.d_2.g(composer, x_2.b())
                    // The button modifier starts from o0_2.c with 1.0f, and screenPadding is
                    // passed as the fourth size to d_2.A.
                    val fillWidthModifier = o0_2.c(modifierCompanion, 1.0f)
                    val horizontalPadding = androidx.compose.foundation.layout.d_2.A(fillWidthModifier, 0.0f, 0.0f, 0.0f, screenPadding, 7)
                    // ButtonContentLambda(title, 0) draws title as plain text inside the button.
                    // ComposableLambdas.remember is given the key 278208045 for it.
                    val buttonContent = ComposableLambdas.remember(278208045, ButtonContentLambda(title, 0), composer)
                    Buttons.primaryDarkButton(onClick, horizontalPadding, false, null, buttonContent, composer, 196608, 28)
                    // p(true) is the last call of the branch and comes after every child has been
                    // emitted.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                val composer4 = p1 as m_2
                // Uses the same skip test on the low two bits of p2 as the caseIndex 0 branch.
                if (((p2 as Number).toInt() and 3) == 2 && (composer4 as r_2).z()) {
                    (composer4 as r_2).Q()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val screenPadding = Spacing.screenPadding.value
                    val fullMaxWidth3 = androidx.compose.foundation.layout.d_2.y(o0_2.c, screenPadding, 0.0f, 2)
                    val clickable2 = a2.M(fullMaxWidth3, a2.L(composer4), true)
                    // This node is built with k.c and flag 0, whereas branch 0 uses k.e and flag
                    // 6.
                    val startToEndOf2 = u_2.a(k.c, Alignments.start, composer4, 0)
                    val composerImpl = composer4 as r_2
                    val currentCompositeKeyHash = composerImpl.T.hashCode()
                    val currentCompositeLocalMap = composerImpl.l()
                    val modifierMaterialized = ModifierMaterializer.materialize(composer4, clickable2)
                    val constructor = NodeProperties.factory
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.i0()
                    }
                    b_2.x(NodeProperties.setMeasurePolicy, composer4, startToEndOf2)
                    b_2.x(NodeProperties.setCompositionLocals, composer4, currentCompositeLocalMap)
                    val setCompositeKeyHash = NodeProperties.setCompositeKeyHash
                    if (composerImpl.S || composerImpl.K() != currentCompositeKeyHash) {
                        N2_2.v(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                    }
                    b_2.x(NodeProperties.setModifier, composer4, modifierMaterialized)
                    // The header text is label. The caption below it is title, styled
                    // textExtraSmall in greyMuted and padded with textPadding and
                    // Spacing.endPadding.
                    Headers.header(label, null, composer4, 0, 2)
                    val themedComposer = composer4 as r_2
                    val color3 = themedComposer.j(LuxTheme.LocalLuxTypography) as LuxTypography
                    val captionStyle = color3.textExtraSmall
                    val textColor = (themedComposer.j(LuxTheme.LocalLuxColors) as AppThemeState).greyMuted
                    val textPadding = Spacing.textPadding.value
                    val titlePadding = androidx.compose.foundation.layout.d_2.A(modifierCompanion, textPadding, 0.0f, Spacing.endPadding.value, textPadding, 2)
                    Texts.text(title, titlePadding, textColor, 0L, null, 0L, null, TextAlignment(5),
                        0L, 0, false, 0, 0, captionStyle, composer4, 0, 0, 65016)
                    // The weight is the constant 1.0, so this guard passes and
                    // LayoutWeightElement(1.0f, true) is emitted between the caption and the
                    // button.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    androidx.compose.foundation.layout.d_2.g(composer4, LayoutWeightElement(1.0f, true))
                    val onClick2 = androidx.compose.foundation.layout.d_2.A(o0_2.c(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f,
                        screenPadding, 7)
                    // The button content here is the fixed ActionContent.buttonContent, not title.
                    Buttons.primaryDarkButton(onClick, onClick2, false, null, ActionContent.buttonContent, composer4, 196608, 28)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
