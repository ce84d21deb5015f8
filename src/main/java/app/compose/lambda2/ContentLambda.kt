/*
 * Puts several unrelated two-argument bodies behind one class, chosen by kind. Kinds 0 and 1 are
 * composable bodies for a checked and an unchecked tracking step. Kind 2 reads id 21589 zip extra
 * data into Ref holders. Kind 3 forwards its four slots to androidx.compose.ui.viewinterop.a_2.a.
 * Any other kind builds a node whose drawer depends on the result of i0_2.c. The composable bodies
 * read p1 as the composer and p2 as an Int of flags. They read cached values through r.K() and
 * store a new value with r.f0 only when r.f reports a changed key or the slot holds the empty
 * marker l_2.a.
 */
package app.compose.lambda2

import app.ui.compose.SpacingTokens

import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.UncheckedOrderTrackingStep

import app.functions.O_2

import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.internal.K_2
import androidx.compose.runtime.U0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.r_2

import com.google.android.gms.measurement.internal.B_2

import io.buffer.C_2

import compose.sheet.internal.N_2
import compose.sheet.internal.V1_2

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import tortemex.com.google.protobuf.N2_2

import app.ui.theme.AppColors
import app.ui.theme.AppThemeState
import app.ui.theme.AppTypography

import x.A_2
import x.d0_2
import x.h0_2
import x.i0_2
import x.j0_2

import y0.I_2

/**
 * The four slots change meaning per kind: W_2, r1.h_2, Ti.a_2 and step content for kinds 0 and 1;
 * a C_2 entry and three Ref holders for kind 2; factory, modifier, update and release for kind 3;
 * h0_2, j0_2, a target value and o0.c_2 otherwise. A wrong type for the kind fails only when
 * invoke casts it.
 */
class ContentLambda private constructor(
    val kind: Int,
    val holder: Any?,
    val slot: Any?,
    val callback: Any?,
    val params: Any?,
) : Lambda<Any?>(2), Ti.e_2 {
    constructor(factory: Ti.c_2, modifier: r0.q_2, update: Ti.c_2, release: Ti.c_2, unused: Int) :
        this(3, factory, modifier, update, release)

    /**
     * Takes kind last and moves it to the first slot of the private constructor.
     */
    constructor(holder: Any?, slot: Any?, callback: Any?, params: Any?, kind: Int) :
        this(kind, holder, slot, callback, params)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                // Only the low two bits of p2 count; r.z() is asked only when they equal 2, and if
                // it is true r.Q() runs and nothing is emitted.
                val flags = (p2 as Number).toInt() and 3
                val unit = Unit
                if (flags == 2) {
                    val r = composer as r_2
                    if (r.z()) {
                        r.Q()
                        return unit
                    }
                }
                (holder as W_2).value = unit
                val state = slot as r1.h_2
                // state.b is read before state.e() and compared after the body; if it differs,
                // callback is handed to b_2.h at the end of the pass.
                val stateId = state.b
                state.e()
                val r = composer as r_2
                r.V(-718004808)
                val scope = state.d().a as r1.h_2
                // The three references are taken from scope.c() in a fixed order each pass. refA
                // goes to the icon, refB only to the element for a non-last step, and refC to the
                // title.
                val refA = scope.c()
                val refB = scope.c()
                val refC = scope.c()
                r.V(531028355)
                val content = params as CheckedOrderTrackingStep
                val visible = content.isLast
                val emptyState = androidx.compose.runtime.l_2.a
                val colorPaint = I_2.a
                val nodeKinds = r0.n_2.b
                // visible holds isLast, so the element on refB is emitted only for a step that is
                // not last. Its ConstraintBlock kind 0 links it to refA.f and to scope.c.f.
                if (!visible) {
                    val mod = androidx.compose.foundation.a_2.b(
                        o0_2.m(nodeKinds, 2.0F).d(o0_2.b),
                        (r.j(AppThemeState.LocalColors) as AppColors).accent,
                        colorPaint,
                    )
                    r.V(5004770)
                    val changed = r.f(refA)
                    var next = r.K()
                    // The ConstraintBlock held in the slot is reused unless refA changed or the
                    // slot is empty. In that case a new block is built and stored with r.f0.
                    if (changed || next == emptyState) {
                        next = ConstraintBlock(refA, 0)
                        r.f0(next)
                    }
                    val onPos = next as Ti.c_2
                    r.p(false)
                    o_2.a(r1.h_2.b(mod, refB, onPos), r, 0)
                }
                r.p(false)
                val icon = G4.l_2.O(2131231322, 0, r)
                val themeHolder = AppThemeState.LocalColors
                val iconTint = (r.j(themeHolder) as AppColors).accent
                val iconMod = androidx.compose.foundation.a_2.b(
                    nodeKinds, (r.j(themeHolder) as AppColors).iconBackground, colorPaint,
                )
                r.V(-1633490746)
                // Uses or rather than ||, so both r.f calls run on every pass even when the first
                // is true.
                val changed2 = r.f(refA) or r.f(refC)
                var next2 = r.K()
                if (changed2 || next2 == emptyState) {
                    next2 = PairConstraintBlock(refA, refC, 0)
                    r.f0(next2)
                }
                val onClick = next2 as Ti.c_2
                r.p(false)
                N_2.b(icon, null, r1.h_2.b(iconMod, refA, onClick), iconTint, r, 48, 0)
                val textStyle = (r.j(AppThemeState.LocalTypography) as AppTypography).body
                r.V(-1302106236)
                // Apart from textStyle, textPrimary is the only non-default value passed to O_2.a.
                val overrideStyle = O_2.a(
                    textStyle, (r.j(themeHolder) as AppColors).textPrimary, 0L, null, null, 0L, null, 0L, null, 16777214,
                )
                r.p(false)
                val mod2 = androidx.compose.foundation.layout.d_2.A(
                    nodeKinds, 0.0F, 0.0F, 0.0F, if (!content.isLast) SpacingTokens.large else 0.0F, 7,
                )
                r.V(5004770)
                val changed3 = r.f(refA)
                var next3 = r.K()
                if (changed3 || next3 == emptyState) {
                    next3 = ConstraintBlock(refA, 1)
                    r.f0(next3)
                }
                val onLayout = next3 as Ti.c_2
                r.p(false)
                val mod3 = r1.h_2.b(mod2, refC, onLayout)
                V1_2.a(
                    content.title, mod3, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    overrideStyle, r, 0, 0, 65532,
                )
                r.p(false)
                if (state.b != stateId) {
                    androidx.compose.runtime.b_2.h(callback as Ti.a_2, r)
                }
                return unit
            }
            // Same sequence as kind 0, with these differences: the non-last element has no
            // background and goes through I0.d_2.p, the icon id differs and its tint is
            // iconInactive, and ConstraintBlock kinds 5 and 6 and PairConstraintBlock kind 2
            // replace 0, 1 and 0.
            1 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val flags = (p2 as Number).toInt() and 3
                val unit = Unit
                if (flags == 2) {
                    val r = composer as r_2
                    if (r.z()) {
                        r.Q()
                        return unit
                    }
                }
                (holder as W_2).value = unit
                val state = slot as r1.h_2
                val stateId = state.b
                state.e()
                val r = composer as r_2
                r.V(1703593857)
                val scope = state.d().a as r1.h_2
                val refA = scope.c()
                val refB = scope.c()
                val refC = scope.c()
                r.V(1717523121)
                val content = params as UncheckedOrderTrackingStep
                val visible = content.isLast
                val emptyState = androidx.compose.runtime.l_2.a
                val nodeKinds = r0.n_2.b
                if (!visible) {
                    val mod = o0_2.m(nodeKinds, 2.0F)
                    r.V(5004770)
                    val changed = r.f(refA)
                    var next = r.K()
                    if (changed || next == emptyState) {
                        next = ConstraintBlock(refA, 5)
                        r.f0(next)
                    }
                    val onPos = next as Ti.c_2
                    r.p(false)
                    I0.d_2.p(r1.h_2.b(mod, refB, onPos), r, 0)
                }
                r.p(false)
                val icon = G4.l_2.O(2131231271, 0, r)
                val themeHolder = AppThemeState.LocalColors
                val iconTint = (r.j(themeHolder) as AppColors).iconInactive
                val iconMod = androidx.compose.foundation.a_2.b(
                    nodeKinds, (r.j(themeHolder) as AppColors).iconBackground, I_2.a,
                )
                r.V(-1633490746)
                val changed2 = r.f(refA) or r.f(refC)
                var next2 = r.K()
                if (changed2 || next2 == emptyState) {
                    next2 = PairConstraintBlock(refA, refC, 2)
                    r.f0(next2)
                }
                val onClick = next2 as Ti.c_2
                r.p(false)
                N_2.b(icon, null, r1.h_2.b(iconMod, refA, onClick), iconTint, r, 48, 0)
                val textStyle = (r.j(AppThemeState.LocalTypography) as AppTypography).body
                r.V(-1302106236)
                val overrideStyle = O_2.a(
                    textStyle, (r.j(themeHolder) as AppColors).textPrimary, 0L, null, null, 0L, null, 0L, null, 16777214,
                )
                r.p(false)
                val mod2 = androidx.compose.foundation.layout.d_2.A(
                    nodeKinds, 0.0F, 0.0F, 0.0F, if (!content.isLast) SpacingTokens.large else 0.0F, 7,
                )
                r.V(5004770)
                val changed3 = r.f(refA)
                var next3 = r.K()
                if (changed3 || next3 == emptyState) {
                    next3 = ConstraintBlock(refA, 6)
                    r.f0(next3)
                }
                val onLayout = next3 as Ti.c_2
                r.p(false)
                val mod3 = r1.h_2.b(mod2, refC, onLayout)
                V1_2.a(
                    content.title, mod3, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    overrideStyle, r, 0, 0, 65532,
                )
                r.p(false)
                if (state.b != stateId) {
                    androidx.compose.runtime.b_2.h(callback as Ti.a_2, r)
                }
                return unit
            }
            // Only p1 equal to 21589 is handled; any other id returns Unit without touching the
            // entry. p2 is the length that must cover every value read.
            2 -> {
                val intValue = (p1 as Number).toInt()
                val longValue = (p2 as Number).toLong()
                if (intValue == 21589) {
                    var requiredSize = 1L
                    if (longValue < 1L) {
                        // Checked before entry.j() is called, so a zero length throws before
                        // anything is taken from the entry.
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val entry = holder as C_2
                    val flags = entry.j()
                    var hasFlagAccess = 1
                    val hasMtime = (flags.toInt() and 1) == 1
                    val hasAtime = (flags.toInt() and 2) == 2
                    if ((flags.toInt() and 4) != 4) {
                        hasFlagAccess = 0
                    }
                    if (hasMtime) {
                        requiredSize = 5L
                    }
                    if (hasAtime) {
                        requiredSize += 4L
                    }
                    // requiredSize starts at 1. Bit 1 raises it to 5, bit 2 adds 4, and bit 4 adds
                    // 4 in this check. For flags 7 the need is 13, so p2 = 12 throws; with only
                    // bit 2 set the need is 5.
                    if (longValue < (if (hasFlagAccess != 0) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Each set bit makes one entry.y() call, in the order 1, 2, 4. The result
                    // times 1000 goes to slot, callback or params, and unset bits leave their Ref
                    // as it was.
                    if (hasMtime) {
                        val time = entry.y() * 1000L
                        (slot as Ref.ObjectRef<Long?>).element = time
                    }
                    if (hasAtime) {
                        val time = entry.y() * 1000L
                        (callback as Ref.ObjectRef<Long?>).element = time
                    }
                    if (hasFlagAccess != 0) {
                        val time = entry.y() * 1000L
                        (params as Ref.ObjectRef<Long?>).element = time
                    }
                }
                return Unit
            }
            // The flags passed on come from b_2.B(3073) rather than from p2, and the slots go over
            // in the order set by the first secondary constructor.
            3 -> {
                val composer = p1 as androidx.compose.runtime.m_2
                (p2 as Number).toInt()
                val flags = androidx.compose.runtime.b_2.B(3073)
                androidx.compose.ui.viewinterop.a_2.a(
                    holder as Ti.c_2, slot as r0.q_2, callback as Ti.c_2, params as Ti.c_2,
                    composer, flags,
                )
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.m_2
                val intValue = (p2 as Number).toInt()
                val zero = 0
                // changed is false only when the low two bits are 2. Together with bit 0, its
                // result from r.N picks drawing or the Q branch.
                val changed = (intValue and 3) != 2
                val flags = intValue and 1
                val r = composer as r_2
                if (r.N(flags, changed)) {
                    val adapter = w.m_2(slot as j0_2)
                    val provider = x.d_2.j
                    val handle = holder as h0_2
                    // When handle.g() is false, handle.c() runs inside a B_2.h / B_2.l bracket and
                    // its result is cached until r.f(handle) is true. When it is true, handle.c()
                    // runs on every pass with nothing cached.
                    val enabled = handle.g()
                    val emptyState = androidx.compose.runtime.l_2.a
                    var value: Any?
                    if (!enabled) {
                        r.V(1666599280)
                        val changed2 = r.f(handle)
                        value = r.K()
                        if (changed2 || value == emptyState) {
                            val ctx = B_2.e()
                            val ctxRef: Ti.c_2? = if (ctx != null) ctx.e() else null
                            val prev = B_2.h(ctx)
                            // The finally block makes B_2.l run with ctx, prev and ctxRef even
                            // when handle.c() throws, so each B_2.h call is paired with it.
                            try {
                                value = handle.c()
                            } finally {
                                B_2.l(ctx, prev, ctxRef)
                            }
                            r.f0(value)
                        }
                        r.p(false)
                    } else {
                        r.V(1666853325)
                        r.p(false)
                        value = handle.c()
                    }
                    r.V(1378811975)
                    val target = callback
                    // alphaA is 1.0F only when the value from handle.c() equals callback. alphaB
                    // applies the same test to the current value of the state built from
                    // A.h_2(handle, 14).
                    val selectedA = value == target
                    val alphaA = if (selectedA) 1.0F else 0.0F
                    r.p(false)
                    val alphaAValue: Float = alphaA
                    val changed3 = r.f(handle)
                    var obs = r.K()
                    if (changed3 || obs == emptyState) {
                        // Both states built from A.h_2 are rebuilt only when handle changes or the
                        // slot is empty, so a new handle gets fresh states.
                        obs = androidx.compose.runtime.b_2.n(A.h_2(handle, 14))
                        r.f0(obs)
                    }
                    val current = (obs as U0_2).value
                    r.V(1378811975)
                    val alphaB = if (current == target) 1.0F else 0.0F
                    r.p(false)
                    val alphaBValue: Float = alphaB
                    val changed4 = r.f(handle)
                    var obs2 = r.K()
                    if (changed4 || obs2 == emptyState) {
                        obs2 = androidx.compose.runtime.b_2.n(A.h_2(handle, 15))
                        r.f0(obs2)
                    }
                    // The returned d0_2 is the key for the cached K_2 drawer below, so a new anim
                    // rebuilds the drawer.
                    val anim: d0_2 = i0_2.c(
                        handle, alphaAValue, alphaBValue,
                        (adapter.c((obs2 as U0_2).value, r, zero)) as A_2,
                        provider, r, 0,
                    )
                    val nodeKinds = r0.n_2.b
                    val changed5 = r.f(anim)
                    var drawer = r.K()
                    if (changed5 || drawer == emptyState) {
                        drawer = K_2(anim, 1)
                        r.f0(drawer)
                    }
                    val drawMod = androidx.compose.ui.graphics.a_2.a(nodeKinds, drawer as Ti.c_2)
                    val measure = o_2.d(r0.c_2.a, false)
                    val hashCode = java.lang.Long.hashCode(r.T)
                    val locals = r.l()
                    val modMerged = r0.a_2.c(r, drawMod)
                    val factory = Q0.j.b
                    // After r.Y(), r.S chooses r.k(factory) over r.i0(). Then measure, locals, the
                    // hash and the merged modifier are set in that order, and params draws before
                    // r.p(true).
                    r.Y()
                    if (r.S) {
                        r.k(factory)
                    } else {
                        r.i0()
                    }
                    androidx.compose.runtime.b_2.x(Q0.j.f, r, measure)
                    androidx.compose.runtime.b_2.x(Q0.j.e, r, locals)
                    val setHash = Q0.j.g
                    // The hash setter is skipped when the node already exists and r.K() already
                    // holds the same hash.
                    if (r.S || r.K() != hashCode) {
                        N2_2.v(hashCode, r, hashCode, setHash)
                    }
                    androidx.compose.runtime.b_2.x(Q0.j.d, r, modMerged)
                    (params as o0.c_2).c(target, r, zero)
                    r.p(true)
                } else {
                    r.Q()
                }
                return Unit
            }
        }
    }
}
