/*
 * Holds thirteen sets of link steps, picked by kind, that invoke runs against the r1.a_2 scope it
 * is given, with anchor as the element linked to. Each branch casts p1, makes u5.h_2.B calls on
 * scope.e or scope.g and, in most branches, pi.i_2.d calls on scope.d or scope.f, pairing each
 * with a field of anchor or of scope.c, then returns Unit. Branches 0 to 6 end by passing
 * r1.k("spread") to scope.i.t or scope.c.
 */
package app.compose.lambda2

import app.ui.compose.SpacingTokens

/**
 * The only state is anchor and kind, so two instances with the same anchor and kind make the same
 * calls each time they are invoked.
 */
class ConstraintBlock(
    val anchor: r1.b_2,
    val kind: Int,
) : Ti.c_2 {

    /**
     * p1 must be an r1.a_2; any other value makes the cast throw before a single link call is
     * made.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                // In this file the last argument is 6 whenever 0.0F is passed and 4 when a gap or
                // a non-zero float is passed, as in branch 1.
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                val parentBottom = scope.c.f
                u5.h_2.B(scope.g, parentBottom, 0.0F, 6)
                r1.a_2.a(scope, target)
                val spread = r1.k("spread")
                val prop = r1.a_2.j[1]
                scope.i.t(scope, prop, spread)
                return Unit
            }
            1 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                // Branches 1, 3 and 6 differ only in this float (2.0F here, 0.0F with 6 in branch
                // 3, 1.0F in branch 6) and in the gap, which is medium for 1 and 6 and small for
                // 3.
                u5.h_2.B(scope.e, target.d, 2.0F, 4)
                val targetBottom = target.f
                u5.h_2.B(scope.g, targetBottom, 0.0F, 6)
                val gap = SpacingTokens.medium
                val targetEnd = target.e
                pi.i_2.d(scope.d, targetEnd, gap, 4)
                val parentEnd = scope.c.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                // Unlike branches 0, 2 and 5, spread goes straight to scope.c instead of through
                // scope.i.t with r1.a_2.j[1].
                scope.c(r1.k("spread"))
                return Unit
            }
            // Same calls as branches 0 and 5, but r1.a_2.a runs before the scope.g link rather
            // than after it.
            2 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                r1.a_2.a(scope, target)
                val parentBottom = scope.c.f
                u5.h_2.B(scope.g, parentBottom, 0.0F, 6)
                val spread = r1.k("spread")
                val prop = r1.a_2.j[1]
                scope.i.t(scope, prop, spread)
                return Unit
            }
            3 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.d, 0.0F, 6)
                val targetBottom = target.f
                u5.h_2.B(scope.g, targetBottom, 0.0F, 6)
                val gap = SpacingTokens.small
                val targetEnd = target.e
                pi.i_2.d(scope.d, targetEnd, gap, 4)
                val parentEnd = scope.c.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                scope.c(r1.k("spread"))
                return Unit
            }
            4 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                // Links scope.d to anchor.c with no gap, where branches 1, 3 and 6 link scope.d to
                // anchor.e with a gap.
                val targetStart = target.c
                pi.i_2.d(scope.d, targetStart, 0.0F, 6)
                val parentEnd = scope.c.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                scope.c(r1.k("spread"))
                return Unit
            }
            5 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                val parentBottom = scope.c.f
                u5.h_2.B(scope.g, parentBottom, 0.0F, 6)
                r1.a_2.a(scope, target)
                val spread = r1.k("spread")
                val prop = r1.a_2.j[1]
                scope.i.t(scope, prop, spread)
                return Unit
            }
            6 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.d, 1.0F, 4)
                val targetBottom = target.f
                u5.h_2.B(scope.g, targetBottom, 0.0F, 6)
                val gap = SpacingTokens.medium
                val targetEnd = target.e
                pi.i_2.d(scope.d, targetEnd, gap, 4)
                val parentEnd = scope.c.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                scope.c(r1.k("spread"))
                return Unit
            }
            // Branches 7, 8 and 9 run identical steps, and they pass scope.c rather than anchor to
            // r1.a_2.a.
            7 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.g, target.d, 0.0F, 6)
                r1.a_2.a(scope, scope.c)
                return Unit
            }
            8 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.g, target.d, 0.0F, 6)
                r1.a_2.a(scope, scope.c)
                return Unit
            }
            9 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.g, target.d, 0.0F, 6)
                r1.a_2.a(scope, scope.c)
                return Unit
            }
            10 -> {
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                val parent = scope.c
                val parentEnd = parent.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                val parentBottom = parent.f
                u5.h_2.B(scope.g, parentBottom, 0.0F, 6)
                return Unit
            }
            // The scope.d link is made before anchor is read, and no spread value is set.
            11 -> {
                val scope = p1 as r1.a_2
                val parentStart = scope.c.c
                pi.i_2.d(scope.d, parentStart, 0.0F, 6)
                val target = anchor
                u5.h_2.B(scope.g, target.f, 0.0F, 6)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 11, negative values included, ends up here.
                val scope = p1 as r1.a_2
                val target = anchor
                u5.h_2.B(scope.e, target.f, 0.0F, 6)
                val parentEnd = scope.c.e
                pi.i_2.d(scope.f, parentEnd, 0.0F, 6)
                return Unit
            }
        }
    }
}
