/*
 * Draws a campaign tile and its parts. campaignItem shows a media image above a details panel, and
 * campaignDetails fills that panel with a subtitle and then a row holding an optional countdown, a
 * weighted gap and an optional discount label. Each drawing method takes a composer (cast to r_2)
 * and a changed mask, ORs in its own per-argument bits to form a dirty mask, may take the impl.Q()
 * branch, and on exit stores a restart object that holds its arguments and the caller's changed
 * mask. Inside a body, every impl.V call is paired with impl.p(false) and every node opened
 * through impl.Y with impl.p(true), so steps must stay balanced when edited. The companion also
 * holds float and int interpolation and two Context lookups.
 */
package app.campaign2

import app.campaign.CampaignBlockUiModel
import app.loyalty3.ButtonModel
import app.loyalty3.LoyaltyInlineBannerUiModel
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.campaign.Discount
import app.checks.Requirements
import app.colors.CampaignColors
import app.compose.details.CampaignDetailsRestart
import app.compose.discount.DiscountLabelRestart
import lazygrid.SemanticsActionLambda
import app.compose3.ColorLambda
import app.compose3.ImageLambda
import app.compose3.MiniCampaignSemantics
import app.compose3.TextLambda
import app.di.ApplicationComponents
import app.discount.DiscountText
import androidx.appcompat.content.res.AppCompatResources
import fonts.FontWeightSpec
import app.functions.TextFunctions
import app.functions.TextStyleOverride
import app.graphics.ColorPaint
import app.images.Placeholders
import app.layout.node.NodeKinds
import app.locale.LocaleLists
import app.ui.platform.LocalContext as PlatformLocals
import app.resources.StringResources
import app.scale.ScaleModes
import app.semantics.SemanticsModifiers
import app.text.TextAlignment
import app.transition.asyncImage
import app.transition.withTestTag
import app.types.TypeCasts
import app.ui.core.Alignments
import app.ui.core.ModifierFill
import app.ui.core.ModifierMaterializer
import app.ui.core.UiModifier
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTheme
import app.ui.theme.LuxTypography
import app.util2.AppUtils
import compose.sheet.internal.Button2
import tortemex.com.google.protobuf.N2_2

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.o0_2
import androidx.recyclerview.widget.RecyclerView





abstract class CampaignUtils {

    companion object {
        const val describeContents = 0

        // The cart's loyalty inline banner row (LoyaltyBannerContent): the tier pill's text, the title, the message and
        // the button, whose click goes to onAction; written on the served runtime, run in the caller's composition.
        @JvmStatic
        fun loyaltyInlineBanner(uiModel: LoyaltyInlineBannerUiModel, modifier: ModifierFill, onAction: (ButtonModel) -> Unit, composer: androidx.compose.runtime.m_2, changed: Int) {
            // The body is a plain column, padded by 16 dp, whose optional parts (tier text, title,
            // button) are left out when null; the message is always shown.
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                androidx.compose.foundation.layout.Column(modifier.padding(16.dp)) {
                    uiModel.loyaltyPill.tierText?.let { androidx.compose.material3.Text(it) }
                    uiModel.title?.let { androidx.compose.material3.Text(it) }
                    androidx.compose.material3.Text(uiModel.message)
                    uiModel.buttonModel?.let { button ->
                        androidx.compose.material3.TextButton(onClick = { onAction(button) }) { androidx.compose.material3.Text(button.label) }
                    }
                }
            }
            // The unchecked cast relies on a composable lambda taking a composer and a changed
            // mask as its two run-time arguments, so the caller's composer and changed value are
            // passed straight through.
            @Suppress("UNCHECKED_CAST")
            (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Weighted blend that returns stop exactly at fraction 1 and start exactly at 0; for
            // example lerp(10, 20, 0.25) = 10·0.75 + 20·0.25 = 12.5, and fractions outside 0..1
            // extrapolate.
            return (start * (1 - fraction)) + (stop * fraction)
        }

        @JvmStatic
        fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
            // Note that fraction sits between start and stop in the parameter order. Math.round
            // rounds halves toward positive infinity: lerpInt(10, 0.25, 20) = 10 + round(2.5) =
            // 13, but lerpInt(20, 0.25, 10) = 20 + round(-2.5) = 18.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun campaignCountdown(timestampMs: Long, composer: androidx.compose.runtime.m_2, changed: Int) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(-978406362)
            // Bit 4 or 2 records the impl.e result for timestampMs; with changed 0 and no flag the
            // mask is 2, so (dirty and 3) == 2 and the body may be skipped when impl.z() is true.
            val dirty = (if (impl.e(timestampMs)) 4 else 2) or changed
            if ((dirty and 3) == 2 && impl.z()) {
                impl.Q()
            } else {
                val base = ModifierFill.Base
                impl.V(1849434622)
                var semantics = impl.K()
                // The value read back is reused unless it equals the sentinel l_2.a, in which case
                // a new SemanticsActionLambda is built and handed to impl.f0.
                if (semantics === androidx.compose.runtime.l_2.a) {
                    semantics = SemanticsActionLambda(16)
                    impl.f0(semantics)
                }
                val semanticsBlock = semantics as (Any?) -> Unit
                impl.p(false)
                val modifier = SemanticsModifiers.semantics(base, false, semanticsBlock)
                val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k.c, Alignments.Start, impl, 0
                )
                // The hash, locals and materialized modifier are gathered before impl.Y so they
                // can be written into the node under the NodeKinds keys below.
                val hashCode = java.lang.Long.hashCode(impl.T)
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, modifier)
                val factory = NodeKinds.SCOPE_FIRST
                impl.Y()
                // impl.S picks between creating a node from the factory and the impl.i0 branch;
                // the same flag forces the hash write further down.
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_THIRD, impl, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_SECOND, impl, locals)
                val update = NodeKinds.KEY_FOURTH
                // The hash is written only when impl.S is set or the value read back differs, so
                // an unchanged hash costs no write.
                if (impl.S || impl.K() != hashCode) {
                    N2_2.v(hashCode, impl, hashCode, update)
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_FIRST, impl, materialized)
                // The label string is upper-cased using the current primary platform locale, so
                // casing follows the device language.
                val label = TextFunctions.upperCase(
                    StringResources.get(impl, 2131952357),
                    LocaleLists.current.primary.platformLocale
                )
                val bodyStyle = (impl.j(LuxTheme.LocalLuxTypography) as LuxTypography).text
                impl.V(-1302106236)
                // Copies the body text style with only the greyMuted colour changed; the same
                // override is built in discountLabel.
                val buttonSmallStyle = TextStyleOverride.copy(
                    bodyStyle,
                    (impl.j(LuxTheme.LocalLuxColors) as AppThemeState).greyMuted,
                    0L, null, null, 0L, null, 0L, null, 16777214
                )
                impl.p(false)
                Button2.label(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, buttonSmallStyle, impl, 0, 0, 65534)
                // Only the timestampMs bits (dirty and 0xe) are forwarded to the timer, and the
                // test tag lets UI tests find it.
                AppUtils.CountDownTimer(
                    timestampMs,
                    androidx.compose.foundation.layout.d_2.A(base, 0.0f, 4f, 0.0f, 0.0f, 13)
                        .withTestTag("open_campaign_countdown"),
                    null, 0L, 0L, null, null, null, impl, dirty and 0xe, 252
                )
                // Balances the impl.Y node opened above; the V/p(false) pairs inside it are
                // already closed.
                impl.p(true)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                // The restart object keeps the caller's original changed mask, not dirty, along
                // with the timestamp.
                endRestartGroup.d = ColorLambda(changed, timestampMs)
            }
        }

        @JvmStatic
        fun discountLabel(discount: Discount, modifier: UiModifier, composer: androidx.compose.runtime.m_2, changed: Int) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(-1077145971)
            // The discount uses bits 4/2 and the modifier 32/16. With changed 0 and neither
            // flagged, dirty = 2|16 = 18 and 18 and 0x13 = 18, so skipping is possible; if the
            // discount is flagged, 4|16 = 20 and 20 and 0x13 = 16, so the body runs.
            val dirty = (if (impl.f(discount)) 4 else 2) or changed or (if (impl.f(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && impl.z()) {
                impl.Q()
            } else {
                val colors = LuxTheme.LocalLuxColors
                val text = DiscountText.build(discount, (impl.j(colors) as AppThemeState).highlight, "\n")
                // A blank discount text draws nothing, but the restart object is still stored
                // below.
                if (!text.isBlank()) {
                    impl.V(5004770)
                    // When the discount bit is 4, the stored semantics block is rebuilt from the
                    // new discount instead of the one read back.
                    val discountChanged = (dirty and 0xe) == 4
                    var semantics = impl.K()
                    if (discountChanged || semantics === androidx.compose.runtime.l_2.a) {
                        semantics = MiniCampaignSemantics(discount, 1)
                        impl.f0(semantics)
                    }
                    val semanticsBlock = semantics as (Any?) -> Unit
                    impl.p(false)
                    val labelModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock)
                    val bodyStyle = (impl.j(LuxTheme.LocalLuxTypography) as LuxTypography).text
                    impl.V(-1302106236)
                    val style = TextStyleOverride.copy(
                        bodyStyle,
                        (impl.j(colors) as AppThemeState).greyMuted,
                        0L, null, null, 0L, null, 0L, null, 16777214
                    )
                    impl.p(false)
                    // The text is annotated and carries the highlight colour applied by
                    // DiscountText.build, and the muted style sets its base colour.
                    Button2.annotatedLabel(text, labelModifier, 0L, 0L, 0L, TextAlignment(6), 0L, 0, false, 0, 0, null, null, style, impl, 0, 130556)
                }
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = DiscountLabelRestart(discount, modifier, changed, 5)
            }
        }

        @JvmStatic
        fun campaignSubtitle(subtitle: String, modifier: UiModifier, composer: androidx.compose.runtime.m_2, changed: Int) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(1245816344)
            // Only the subtitle contributes bits here, so the 16 bit tested below must come from
            // the caller: with changed 48, as campaignDetails passes, dirty = 50 and 50 and 0x13 =
            // 18, but with changed 0 it is 2 and the body always runs.
            val dirty = changed or (if (impl.f(subtitle)) 4 else 2)
            if ((dirty and 0x13) == 18 && impl.z()) {
                impl.Q()
            } else if (subtitle.length > 0) {
                impl.V(1849434622)
                var semantics = impl.K()
                if (semantics === androidx.compose.runtime.l_2.a) {
                    semantics = SemanticsActionLambda(17)
                    impl.f0(semantics)
                }
                val semanticsBlock = semantics as (Any?) -> Unit
                impl.p(false)
                val subtitleModifier = SemanticsModifiers.semantics(modifier, false, semanticsBlock)
                val typography = impl.j(LuxTheme.LocalLuxTypography) as LuxTypography
                impl.V(-1010137206)
                // Extra-small typography with the emphasis weight; all other style fields keep
                // their values.
                val style = TextStyleOverride.copy(typography.textExtraSmall, 0L, 0L, FontWeightSpec.emphasis, null, 0L, null, 0L, null, 16777211)
                impl.p(false)
                // dirty and 0xe forwards only the subtitle bits to the label.
                Button2.label(subtitle, subtitleModifier, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, style, impl, dirty and 0xe, 3120, 55292)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = TextLambda(subtitle, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun campaignItem(
            uiModel: CampaignBlockUiModel,
            onCampaignClicked: () -> Unit,
            modifier: androidx.compose.ui.Modifier,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(1182438035)
            // Three argument slots: uiModel 4/2, the click lambda 32/16 (compared through impl.h),
            // and the modifier 256/128. The skip test masks 0x93 and expects 146 = 128+16+2,
            // meaning none of the three was flagged.
            val dirty = changed or (if (impl.f(uiModel)) 4 else 2) or
                    (if (impl.h(onCampaignClicked)) 32 else 16) or (if (impl.f(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.z()) {
                impl.Q()
            } else {
                // The caller's modifier is combined with onCampaignClicked before layout, so the
                // whole column, image and details, reacts to the click.
                val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, null, onCampaignClicked, 15)
                val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k.c, Alignments.Start, impl, 0
                )
                val hashCode = java.lang.Long.hashCode(impl.T)
                val locals = impl.l()
                val materialized = ModifierMaterializer.materialize(impl, clickableModifier)
                val factory = NodeKinds.SCOPE_FIRST
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_THIRD, impl, measurePolicy)
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_SECOND, impl, locals)
                val update = NodeKinds.KEY_FOURTH
                if (impl.S || impl.K() != hashCode) {
                    N2_2.v(hashCode, impl, hashCode, update)
                }
                androidx.compose.runtime.b_2.x(NodeKinds.KEY_FIRST, impl, materialized)
                val imageUrl = uiModel.properties.mediaUrl
                // A missing media URL becomes an empty string, so asyncImage is still called and
                // the placeholder drawable is what shows.
                val url = imageUrl ?: ""
                val placeholder = Placeholders.drawable(impl, 0)
                val scale = ScaleModes.Cover
                val center = Alignments.Center
                val base = ModifierFill.Base
                impl.V(-313798392)
                // Strictly greater than 600 dp on the smallest width, so a 600 dp device still
                // gets 1.7f and only wider ones get 1.0f.
                val isWideScreen = (impl.j(PlatformLocals.configuration) as Configuration).smallestScreenWidthDp > 600
                impl.p(false)
                asyncImage(
                    url,
                    null,
                    androidx.compose.foundation.layout.d_2.i(base, if (isWideScreen) 1.0f else 1.7f)
                        .withTestTag("open_campaign_image"),
                    placeholder, center, scale, null, impl, 1769520, 144
                )
                // The details panel gets the themed details background, the values 16f and 12f and
                // a trailing 1.0f, and receives only the uiModel bits of dirty.
                campaignDetails(
                    uiModel,
                    o0_2.c(
                        androidx.compose.foundation.layout.d_2.x(
                            androidx.compose.foundation.a_2.b(
                                base,
                                CampaignColors.detailsBackground(impl.j(LuxTheme.LocalLuxColors) as AppThemeState, impl),
                                ColorPaint.Rectangle
                            ),
                            16f, 12f
                        ),
                        1.0f
                    ),
                    impl,
                    dirty and 0xe
                )
                impl.p(true)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = ImageLambda(uiModel, onCampaignClicked, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun campaignDetails(uiModel: CampaignBlockUiModel, modifier: UiModifier, composer: androidx.compose.runtime.m_2, changed: Int) {
            val impl = composer as androidx.compose.runtime.r_2
            impl.W(1740231405)
            // The uiModel is compared only when the caller left bits 6 empty; campaignItem passes
            // 4 or 2 there, so its result is trusted and the comparison is skipped. The modifier
            // bits are derived the same way from 0x30.
            val flags = if ((changed and 6) == 0) (if (impl.f(uiModel)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) flags or (if (impl.f(modifier)) 32 else 16) else flags) and 0x13) == 18 && impl.z()) {
                impl.Q()
            } else {
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k.c, Alignments.Start, impl, 0
                )
                val hashCode = java.lang.Long.hashCode(impl.T)
                val locals = impl.l()
                val columnModifier = ModifierMaterializer.materialize(impl, modifier)
                val factory = NodeKinds.SCOPE_FIRST
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                val setMeasurePolicy = NodeKinds.KEY_THIRD
                androidx.compose.runtime.b_2.x(setMeasurePolicy, impl, columnPolicy)
                val setLocals = NodeKinds.KEY_SECOND
                androidx.compose.runtime.b_2.x(setLocals, impl, locals)
                val setHash = NodeKinds.KEY_FOURTH
                if (impl.S || impl.K() != hashCode) {
                    N2_2.v(hashCode, impl, hashCode, setHash)
                }
                val setModifier = NodeKinds.KEY_FIRST
                androidx.compose.runtime.b_2.x(setModifier, impl, columnModifier)
                // A null title becomes an empty string, which campaignSubtitle then draws as
                // nothing.
                val subtitle = uiModel.title
                val text = subtitle ?: ""
                val base = ModifierFill.Base
                // Passing 48 sets the modifier bits for the subtitle, which is what lets its skip
                // test ever match.
                campaignSubtitle(text, androidx.compose.foundation.layout.d_2.A(base, 0.0f, 2f, 0.0f, 0.0f, 13), impl, 48)
                val rowModifier = androidx.compose.foundation.layout.d_2.A(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                val bottom = Alignments.Bottom
                // A second node, a bottom-aligned row, is opened inside the column and reuses the
                // same factory and NodeKinds keys.
                val rowPolicy = androidx.compose.foundation.layout.k0_2.a(androidx.compose.foundation.layout.k.a, bottom, impl, 48)
                val rowHashCode = java.lang.Long.hashCode(impl.T)
                val rowLocals = impl.l()
                val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
                impl.Y()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.i0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, impl, rowPolicy)
                androidx.compose.runtime.b_2.x(setLocals, impl, rowLocals)
                if (impl.S || impl.K() != rowHashCode) {
                    N2_2.v(rowHashCode, impl, rowHashCode, setHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, impl, rowMaterialized)
                impl.V(2106158769)
                val endTime = uiModel.campaignEndTimeInMillis
                // The countdown is shown only when an end time exists; its group is opened and
                // closed either way so the group structure stays stable.
                if (endTime != null) {
                    campaignCountdown(endTime.toLong(), impl, 0)
                }
                impl.p(false)
                if (!(1.0f > 0.0)) {
                    Requirements.illegalArgument("invalid weight; must be greater than zero")
                }
                // The weight of 1.0f with fill true takes the row's free space, pushing the
                // discount label to the far end.
                androidx.compose.foundation.layout.d_2.g(impl, LayoutWeightElement(1.0f, true))
                impl.V(2106163486)
                val discount = uiModel.discount
                if (discount != null) {
                    // The label is aligned to the row's bottom, matching the row's own bottom
                    // alignment.
                    discountLabel(discount, VerticalAlignElement(bottom), impl, 0)
                }
                impl.p(false)
                // Two closes: first the row, then the column opened before it.
                impl.p(true)
                impl.p(true)
            }
            val endRestartGroup = impl.r()
            if (endRestartGroup != null) {
                // Restores with the caller's changed mask, so on a repeat call the bits are
                // derived again as above.
                endRestartGroup.d = CampaignDetailsRestart(uiModel, modifier, changed)
            }
        }

        @JvmStatic
        fun getEntryPoint(context: Context, type: Class<*>): Any? {
            // The lookup always goes through the application context, whatever Context is passed,
            // and the component found is cast to the requested type.
            return TypeCasts.cast(type, ApplicationComponents.from(context.applicationContext))
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            // Loads through AppCompatResources, so vector and themed drawables resolve the same
            // way on older platform versions; the result may be null.
            return AppCompatResources.getDrawable(context, resId)
        }

    }
}
