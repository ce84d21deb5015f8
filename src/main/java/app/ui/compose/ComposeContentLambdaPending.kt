package app.ui.compose

import app.order.overview.OrderOverviewUiModel
import app.order.ui.ComposeText3

import android.app.RemoteAction
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.unit.LayoutDirection
import app.campaign.ExpandCampaignListUiModel
import app.campaign.GlobalRetailEventTabHeaderUiModel
import app.campaign.GlobalRetailEventUiModel
import app.campaign.ThbBlockUiModel
import app.helpers.TaggedWrapper
import app.ui.text.FlowTextUiModel
import app.ui.theme.LuxTheme.LocalLuxTypography
import app.ui.theme.LuxTypography
import de.fenrorel.lounge.catalog.ui.view.CatalogFiltersView
import compose.sheet.internal.V1_2

// Ids of app.ui.compose.ComposeContentLambda that no file constructs (only 6, LazyContentLambda's
// footer, and 15, CatalogFiltersContent's filters view, are built; 6 is built only by
// LazyContentLambda's kind 2, which nothing constructs, so it waits here too since session 11). Their branches are composable
// bodies of other screens and Compose internals that the decompiler merged in; they return to
// ComposeContentLambda once a caller builds their id.
class ComposeContentLambdaPending(
    @JvmField val id: Int,
    @JvmField val data: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Which argument is read depends on id. Only branches 8 and 11 use p1, and every branch casts
     * p2 to a composer type. Apart from 9 and 10, branches that read p3 need it to be a Number,
     * which is narrowed to Int. A data value of the wrong type for the branch throws
     * ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = androidx.compose.runtime.l_2.a
        // Every id outside 0 to 14, including negative ones, falls through to the else branch,
        // which throws IllegalArgumentException because no body is kept here for them.
        return when (id) {
            0 -> {
                val composer = p2 as m_2
                val modifier = androidx.compose.foundation.layout.d_2.w(androidx.compose.foundation.layout.o0_2.c, 4f)
                compose.sheet.internal.N_2.b(
                    G4.l_2.O(2131231039, 0, composer),
                    null,
                    modifier,
                    (data as BlockPadding).primary,
                    composer,
                    432,
                    0
                )
                Unit
            }

            1 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // The skip path needs both conditions: the bits under 0x11 must equal exactly 16,
                // and impl.z() must be true. Any other mask value always runs the body.
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                V1_2.a(
                    (data as TaggedWrapper).target as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070
                )
                Unit
            }

            2 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                val model = data as ExpandCampaignListUiModel
                val resources = (composer as r_2).j(R0.U_2.c) as Resources
                val moreCampaignsCount = model.moreCampaignsCount
                // The count is used twice: once to pick the plural form, and again to fill the
                // format placeholder of that form.
                val quantityString = resources.getQuantityString(2131820553, moreCampaignsCount)
                V1_2.a(
                    String.format(quantityString, moreCampaignsCount),
                    androidx.compose.foundation.layout.o0_2.c(r0.n_2.b, 1.0f), 0L, 0L, null, 0L, null, l1.j(3),
                    0L, 0, false, 0, 0, null, composer, 48, 0, 130556
                )
                Unit
            }

            3 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                V1_2.a(
                    (data as GlobalRetailEventUiModel).buttonText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 131070
                )
                Unit
            }

            // This branch has no skip check, unlike branch 3, so it runs its body on every call.
            4 -> {
                val composer = p2 as m_2
                val subtitle = (data as GlobalRetailEventTabHeaderUiModel).subtitle
                val typography = (composer as r_2).j(LocalLuxTypography) as LuxTypography
                V1_2.a(
                    subtitle, null, 0L, 0L, null, 0L, null, l1.j(3), 0L, 0, false, 0, 0, typography.textSmall,
                    composer, 0, 0, 65022
                )
                Unit
            }

            5 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                V1_2.a(
                    (data as ThbBlockUiModel).ctaText.trim(), null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2,
                    0, null, composer, 0, 3120, 120830
                )
                Unit
            }

            6 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                ComposeText3((data as OrderOverviewUiModel).footerText, composer, 0)
                Unit
            }
            7 -> {
                val composer = p2 as r_2
                composer.V(1582736677)
                val density = composer.j(R0.r0_2.h) as m1.c_2
                val fontFamilyResolver = composer.j(R0.r0_2.k) as e1.h_2
                val direction = composer.j(R0.r0_2.n) as LayoutDirection
                val style = data as app.functions.O_2
                val styleChanged = composer.f(style) or composer.d(direction.ordinal)
                var resolvedStyle = composer.K()
                // The resolved style is rebuilt when style or direction changed, or when the value
                // read back is still the empty marker.
                if (styleChanged || resolvedStyle === empty) {
                    resolvedStyle = app.functions.E_2.i(style, direction)
                    composer.f0(resolvedStyle)
                }
                val resolved = resolvedStyle as app.functions.O_2
                val typefaceChanged = composer.f(fontFamilyResolver) or composer.f(resolved)
                var typefaceState = composer.K()
                if (typefaceChanged || typefaceState === empty) {
                    val spanStyle = resolved.a
                    val fontFamily = spanStyle.f
                    // A span style with no weight falls back to e1.t_2.f. The two lines below
                    // substitute 0 for a missing style and 65535 for a missing synthesis.
                    val fontWeight = spanStyle.c ?: e1.t_2.f
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceState = (fontFamilyResolver as e1.j).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.f0(typefaceState)
                }
                val typeface = typefaceState as U0_2
                var minSizeState = composer.K()
                if (minSizeState === empty) {
                    val value = typeface.value
                    val initial = P.A0_2()
                    minSizeState = initial
                    initial.a = direction
                    initial.b = density
                    initial.c = fontFamilyResolver
                    initial.d = style
                    initial.e = value
                    initial.f = P.m0_2.b(style, density, fontFamilyResolver)
                    composer.f0(minSizeState)
                }
                val minSize = minSizeState as P.A0_2
                val value = typeface.value
                // minSize is built only once. After that it is changed in place: if any of the
                // five inputs differs from the stored copy, all five are overwritten and f is
                // recomputed. If none differs, the earlier f is kept.
                if (direction != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
                    resolved != minSize.d || value != minSize.e
                ) {
                    minSize.a = direction
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolved
                    minSize.e = value
                    minSize.f = P.m0_2.b(resolved, density, fontFamilyResolver)
                }
                val instanceChanged = composer.h(minSize)
                var measure = composer.K()
                if (instanceChanged || measure === empty) {
                    measure = E.y_2(1, minSize)
                    composer.f0(measure)
                }
                val modifier = androidx.compose.ui.layout.a_2.b(r0.n_2.b, measure as Function3<*, *, *, *>)
                // Each branch that calls V at its start reaches p(false) on its single path before
                // returning its modifier, so the two calls always come as a pair.
                composer.p(false)
                modifier
            }

            8 -> {
                val color = (p1 as y0.s_2).a
                val composer = p2 as m_2
                var changed = (p3 as Number).toInt()
                // If neither bit of 6 is set, bit 4 or bit 2 is added depending on
                // composer.e(color). Example: changed = 0 and e returns true gives changed = 4.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as r_2).e(color)) 4 else 2
                }
                val impl = composer as r_2
                // The second argument is false only when the bits under 0x13 equal exactly 18;
                // then impl.Q() runs instead of the body.
                if (impl.N(changed and 1, (changed and 0x13) != 18)) {
                    // Bits 1 to 3 of changed move up to bits 4 to 6. Example: changed = 4 gives 4
                    // shl 3 = 32, and 32 and 0x70 = 32.
                    U.l_2.b((data as S.d_2).c, changed shl 3 and 0x70, color, impl)
                } else {
                    impl.Q()
                }
                Unit
            }

            9 -> {
                val changed = (p3 as Number).toInt()
                val impl = p2 as r_2
                if (impl.N(changed and 1, (changed and 0x11) != 16)) {
                    ContextMenuIcons.DrawableIcon(data as Drawable, impl, 48)
                } else {
                    impl.Q()
                }
                Unit
            }

            10 -> {
                val changed = (p3 as Number).toInt()
                val impl = p2 as r_2
                if (impl.N(changed and 1, (changed and 0x11) != 16)) {
                    ContextMenuIcons.ActionIcon((data as RemoteAction).icon, impl, 48)
                } else {
                    impl.Q()
                }
                Unit
            }

            11 -> {
                val modifier = p1 as r0.q_2
                val composer = p2 as r_2
                composer.V(1980580247)
                val density = composer.j(R0.r0_2.h) as m1.c_2
                var sizeState = composer.K()
                if (sizeState === empty) {
                    // The size holder starts from m1.l_2(0L) and is created only while its value
                    // is still the empty marker. Both the center provider and the size callback
                    // below receive this same object.
                    sizeState = androidx.compose.runtime.b_2.t(m1.l_2(0L))
                    composer.f0(sizeState)
                }
                val size = sizeState as androidx.compose.runtime.W_2
                val state = data as a0.c0
                val stateChanged = composer.h(state)
                var centerProvider = composer.K()
                // The center provider is rebuilt only when state changes. The size callback below
                // is rebuilt only when density changes.
                if (stateChanged || centerProvider === empty) {
                    centerProvider = Vc.g_2(state, 4, size)
                    composer.f0(centerProvider)
                }
                val center = centerProvider as Function0<*>
                val densityChanged = composer.f(density)
                var sizeCallback = composer.K()
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = Jd.F_2(density, size, 3)
                    composer.f0(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                val result = r0.a_2.a(modifier, C.j0_2(center, 5, onSizeChanged))
                composer.p(false)
                result
            }

            12 -> {
                val composer = p2 as r_2
                composer.V(-1608161351)
                val callback = data as Function1<*, *>
                val changed = composer.f(callback)
                var remembered = composer.K()
                if (changed || remembered === empty) {
                    remembered = androidx.compose.foundation.layout.y_2(callback)
                    composer.f0(remembered)
                }
                val modifier = remembered as androidx.compose.foundation.layout.y_2
                composer.p(false)
                modifier
            }

            13 -> {
                val composer = p2 as r_2
                composer.V(-1415685722)
                val insets = data as androidx.compose.foundation.layout.u0_2
                val changed = composer.f(insets)
                var remembered = composer.K()
                if (changed || remembered === empty) {
                    remembered = androidx.compose.foundation.layout.U_2(insets)
                    composer.f0(remembered)
                }
                val modifier = remembered as androidx.compose.foundation.layout.U_2
                composer.p(false)
                modifier
            }

            14 -> {
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as r_2
                    if (impl.z()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The texts are emitted in list order, and an empty list emits nothing. Typography
                // is read again for each text.
                for (text in (data as FlowTextUiModel).texts) {
                    V1_2.b(
                        text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        ((composer as r_2).j(LocalLuxTypography) as LuxTypography).textSmall, composer, 0, 131070
                    )
                }
                Unit
            }

            else -> throw IllegalArgumentException("Unknown id $id")
        }
    }
}
