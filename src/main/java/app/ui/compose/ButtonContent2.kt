/*
 * Serves two layouts from one three-argument function. The private constructor's kind picks the
 * branch, and the public constructors fix kind at 0 or 1 while storing differently typed values in
 * the shared content and extra fields. Kind 0 takes the composer and flags from the second and
 * third arguments and ignores the first. It invokes the optional icon lambda, then passes text to
 * V1_2.a with a colour and style chosen by active and emphasized. Any other kind reads a P_2 scope
 * from the first argument and emits a layout node wrapping one of three J4.g_2 calls picked by
 * spec.style. It then adds an icon outside that node.
 */
package app.ui.compose

import androidx.compose.foundation.layout.VerticalAlignElement
import app.model.ButtonStyleSpec
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import compose.sheet.internal.V1_2
import tortemex.com.google.protobuf.N2_2

/**
 * Button content in two variants: kind 0 renders an optional icon followed by the label text,
 * kind 1 renders a styled button with a trailing status icon inside a flow row.
 */
class ButtonRowContent private constructor(
    private val kind: Int,
    private val content: Any?,
    private val active: Boolean,
    private val extra: Any,
    private val emphasized: Boolean,
    private val text: String,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Kind 0: content holds the icon lambda, which may be null, and extra holds colors, which
     * invoke casts back to AppColors.
     */
    constructor(
        icon: ((androidx.compose.runtime.m_2, Int) -> Unit)?,
        active: Boolean,
        colors: AppColors,
        emphasized: Boolean,
        text: String,
    ) : this(0, icon, active, colors, emphasized, text)

    /**
     * Kind 1: content holds spec and extra holds onClick. The else branch of invoke casts them
     * back in that order.
     */
    constructor(
        active: Boolean,
        emphasized: Boolean,
        spec: ButtonStyleSpec,
        text: String,
        onClick: () -> Unit,
    ) : this(1, spec, active, onClick, emphasized, text)

    override operator fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val composer = second as androidx.compose.runtime.m_2
                val changed = (third as Number).toInt()
                // changed comes from the third argument as a Number. When changed and 0x11 equals
                // 16, as for changed 16, z() decides between Q() and drawing. Changed 17 or 0
                // always draws.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    // Each V call is matched by one p(false). The icon and the semantics lookup
                    // each have their own pair, and the style branch closes through the shared
                    // p(false) after the if.
                    composerImpl.V(-533861879)
                    val icon = content as ((androidx.compose.runtime.m_2, Int) -> Unit)?
                    icon?.invoke(composerImpl, 0)
                    composerImpl.p(false)
                    val fillModifier = androidx.compose.foundation.layout.o0_2.q(r0.n_2.b)
                    composerImpl.V(1849434622)
                    // The semantics lambda is built and handed to f0 only when K() returns l_2.a.
                    // Otherwise the object K() returned is reused as the one-argument function for
                    // Y0.m_2.a.
                    var semantics = composerImpl.K()
                    if (semantics === androidx.compose.runtime.l_2.a) {
                        semantics = IndexedLambda(21)
                        composerImpl.f0(semantics)
                    }
                    composerImpl.p(false)
                    val textModifier = Y0.m_2.a(fillModifier, semantics as (Any?) -> Unit)
                    val colors = extra as AppColors
                    val textColor = if (active) colors.activeText else colors.inactiveText
                    val style: app.functions.O_2
                    // Emphasized text gets a style derived from typography.button through O_2.a.
                    // Plain text uses typography.button unchanged; both read
                    // ThemeLocals.LocalTypography.
                    if (emphasized) {
                        composerImpl.V(-533851506)
                        val typography = composerImpl.j(ThemeLocals.LocalTypography) as AppTypography
                        composerImpl.V(-1010137206)
                        style = app.functions.O_2.a(typography.button, 0L, 0L, e1.t_2.h, null, 0L, null, 0L, null, 16777211)
                        composerImpl.p(false)
                    } else {
                        composerImpl.V(-533850134)
                        style = (composerImpl.j(ThemeLocals.LocalTypography) as AppTypography).button
                    }
                    composerImpl.p(false)
                    V1_2.a(
                        text, textModifier, textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        style, composerImpl, 0, 3120, 55288,
                    )
                }
            }

            else -> {
                val scope = first as androidx.compose.foundation.layout.P_2
                val composer = second as androidx.compose.runtime.m_2
                val changed = (third as Number).toInt()
                // When changed and 6 is 0, f(scope) adds 4 or 2. For example, changed 16 becomes
                // 18 or 20, and only 18 passes the 0x13 test that lets z() route to Q().
                val dirty = if ((changed and 6) == 0) {
                    changed or if ((composer as androidx.compose.runtime.r_2).f(scope)) 4 else 2
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    val modifier = r0.n_2.b
                    val measurePolicy = androidx.compose.foundation.layout.k0_2.a(
                        androidx.compose.foundation.layout.k.a,
                        r0.c_2.j,
                        composer,
                        0,
                    )
                    val composerImpl = composer as androidx.compose.runtime.r_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = r0.a_2.c(composer, modifier)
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
                    val spec = content as ButtonStyleSpec
                    val onClick = extra as () -> Unit
                    // The branch follows the ordinal of spec.style: 2 calls A, 1 calls x, and 0 or
                    // any other ordinal calls z. Every call receives !active as its third
                    // argument, plus onClick.
                    when (spec.style.ordinal) {
                        2 -> {
                            composerImpl.V(-1538485298)
                            J4.g_2.A(text, null, !active, null, onClick, composer, 0, 10)
                            composerImpl.p(false)
                        }

                        1 -> {
                            composerImpl.V(-1538478704)
                            J4.g_2.x(text, null, !active, null, onClick, composer, 0, 10)
                            composerImpl.p(false)
                        }

                        else -> {
                            composerImpl.V(-1538472502)
                            J4.g_2.z(text, null, !active, null, onClick, composer, 0, 10)
                            composerImpl.p(false)
                        }
                    }
                    // p(true) closes the node opened by Y(), so everything after it, including the
                    // icon, is emitted outside that node.
                    composerImpl.p(true)
                    androidx.compose.foundation.layout.d_2.g(composer, scope.a())
                    composerImpl.V(-1171647011)
                    // The icon size is 24 times the V() of the value read from R0.r0_2.h. For
                    // example, a V() of 2.5 gives 60, which is passed to o0_2.j.
                    val iconSize = (composerImpl.j(R0.r0_2.h) as m1.c_2).V() * 24
                    composerImpl.p(false)
                    val iconModifier = androidx.compose.foundation.layout.o0_2.j(modifier, iconSize)
                        .d(VerticalAlignElement(r0.c_2.k))
                    // active takes precedence: an active button gets the first resource even when
                    // emphasized. Only an inactive one falls through to the emphasized or plain
                    // resource.
                    val painter = G4.l_2.O(
                        if (active) 2131231010 else if (emphasized) 2131231007 else 2131231014,
                        0,
                        composer,
                    )
                    // A null iconTint passes null as the tint argument. Otherwise y0.m_2 builds
                    // the tint from 5 and tint.a.
                    val tint = spec.iconTint
                    io.reactivex.exceptions.a_2.b(
                        painter,
                        "",
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        if (tint != null) y0.m_2(5, tint.a) else null,
                        composer,
                        48,
                        56,
                    )
                }
            }
        }
    }
}
