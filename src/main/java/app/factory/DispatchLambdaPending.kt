package app.factory

import Q0.A0_2
import Q0.C0_2
import Q0.F_2
import Q0.U_2
import Q0.j0_2
import Q0.u_2
import R0.O0_2
import R0.T0_2
import R0.V0_2
import R0.z_2
import Xj.v_2
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.compose.runtime.a0_2
import androidx.compose.ui.node.LayoutNode.UsageByParent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView
import content.ContentFragment
import de.fenrorel.lounge.R
import de.fenrorel.lounge.telveria.ui.TelveRiaFragment
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.order.ui.overview.OrderOverviewVariantFragment
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment
import de.fenrorel.lounge.search.ui.SearchFragment
import de.fenrorel.lounge.settings.ui.SettingsFragment
import de.fenrorel.lounge.ui.account.ChangeEmailFragment
import de.fenrorel.lounge.ui.account.ChangePasswordFragment
import de.fenrorel.lounge.ui.account.PersonalDetailsOverviewFragment
import de.fenrorel.lounge.ui.account.UserAccountOverviewFragment
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.helpers.r_2
import okhttp3.internal.http2.ErrorCode
import r0.p_2
import screen.ScreenFragment

// Kinds of app.factory.DispatchLambda: no file constructs this class (EventSync and MeasureResultImpl
// import app.dispatch.DispatchLambda, another class; EventSync's kind 7 takes a Context and a String, not
// kind 7's fragment and Lazy). Text unchanged; they return once a caller builds their kind.
@Suppress("UNCHECKED_CAST")
class DispatchLambdaPending(val receiver: Any?, val kind: Int, val argument: Any?) {

    fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val themeResId = (argument as Article).themeResId
                val theme = receiver as ContextThemeWrapper
                // The wrapper layers themeResId over the receiver's theme. The thumb drawable
                // below is still resolved from the receiver, not from this wrapper.
                val ctw = ContextThemeWrapper(theme, themeResId)
                val seekBar = SeekBar(ctw)
                seekBar.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                seekBar.thumb = theme.getDrawable(R.drawable.solnomex_filtering_seek_bar_thumb)
                // With a zero thumb offset and no padding, the thumb is not inset from the view's
                // edges.
                seekBar.thumbOffset = 0
                seekBar.setPadding(0, 0, 0, 0)
                seekBar.isFocusable = false
                // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. Together with isFocusable being false, the
                // bar is neither focusable nor exposed to accessibility services.
                seekBar.importantForAccessibility = 2
                seekBar
            }
            // Kinds 1–8, 10–13, 23 and 27 share this body, which forces the Lazy. The owner's own
            // default factory is preferred when it implements HasDefaultViewModelProviderFactory,
            // and the fragment's factory is used otherwise.
            1 -> {
                val f = receiver as RecentArticlesFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            2 -> {
                val f = receiver as ChangeEmailFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            3 -> {
                val f = receiver as ChangePasswordFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            4 -> {
                val f = receiver as PersonalDetailsOverviewFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            5 -> {
                val f = receiver as UserAccountOverviewFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            6 -> {
                val f = receiver as AbstractCategoryTabFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            7 -> {
                val f = receiver as CategoryTabToolbarFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            8 -> {
                val f = receiver as SolnoMexFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            9 -> {
                (receiver as K0.c_2).d(argument as p_2)
                Unit
            }
            10 -> {
                val f = receiver as ScreenFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            11 -> {
                val f = receiver as OrderOverviewVariantFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            12 -> {
                val f = receiver as TelveRiaFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            13 -> {
                val f = receiver as SearchFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            14 -> {
                val layoutNode = receiver as F_2
                val nodes = layoutNode.E
                // 8 is the kind bit that the visited nodes are filtered by
                if (((nodes.g as p_2).d and 8) != 0) {
                    var e: p_2? = nodes.f as C0_2
                    while (e != null) {
                        if ((e.c and 8) != 0) {
                            var stack: i0.e_2<p_2>? = null
                            var n: p_2? = e
                            while (n != null) {
                                if (n is A0_2) {
                                    val correction = n
                                    // The same ref is shared across every visited node, so a
                                    // config created at one node carries over to later ones until
                                    // F() replaces it.
                                    val ref = argument as Ref.ObjectRef<Any?>
                                    // When F() is true, a fresh Y0.k replaces the ref's element
                                    // with d set. Otherwise the element must already hold a Y0.k,
                                    // or the casts on the next lines fail.
                                    if (correction.F()) {
                                        val config = Y0.k()
                                        ref.element = config
                                        config.d = true
                                    }
                                    if (correction.z0()) (ref.element as Y0.k).c = true
                                    correction.C(ref.element as Y0.k)
                                } else if ((n.c and 8) != 0 && n is Q0.n_2) {
                                    // walk the delegates; a single match is visited directly, more go on the stack
                                    var count = 0
                                    var m: p_2? = n.p
                                    while (m != null) {
                                        if ((m.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                n = m
                                            } else {
                                                // The stack is created lazily with room for 16. The
                                                // pending n is pushed before the second match, so no
                                                // match is lost.
                                                if (stack == null) stack = i0.e_2(arrayOfNulls<p_2>(16))
                                                if (n != null) {
                                                    stack.c(n)
                                                    n = null
                                                }
                                                stack.c(m)
                                            }
                                        }
                                        m = m.f
                                    }
                                    // With exactly one matching delegate, n now points at it and
                                    // the loop revisits it without using the stack. Zero or
                                    // several matches fall through to pop the next node.
                                    if (count == 1) continue
                                }
                                n = Q0.f_2.f(stack)
                            }
                        }
                        e = e.e
                    }
                }
                Unit
            }
            15 -> {
                val measureDelegate = receiver as U_2
                val measureAndLayoutDelegate = measureDelegate.f
                measureAndLayoutDelegate.h = 0
                val children = measureAndLayoutDelegate.a.A()
                val childArray = children.a
                val childCount = children.c
                for (index in 0 until childCount) {
                    val child = (childArray[index] as F_2).F.q!!
                    child.h = child.i
                    // Int.MAX_VALUE in i marks a child that the block has not yet assigned. The
                    // previous value is kept in h for the check after the block.
                    child.i = Int.MAX_VALUE
                    if (child.j_2 == UsageByParent.InLayoutBlock) {
                        child.j_2 = UsageByParent.NotUsed
                    }
                }
                val layoutDelegate = measureDelegate.f
                val sameChildren = layoutDelegate.a.A()
                val sameChildArray = sameChildren.a
                val sameChildCount = sameChildren.c
                for (index in 0 until sameChildCount) {
                    val child = (sameChildArray[index] as F_2).F.q!!
                    child.s.d = false
                }
                val prevPassOwnerScope = measureDelegate.f().g0
                val frontChildrenClosure = layoutDelegate.a
                // k_2 is copied to each child's lookahead before the block runs, then forced to
                // false afterwards. The second check rereads g0, because the block may have
                // changed it.
                if (prevPassOwnerScope != null) {
                    val oldIgnoreRemeasureRequests = prevPassOwnerScope.k_2
                    val collection = frontChildrenClosure.o()
                    val size = collection.size
                    for (index in 0 until size) {
                        val lookahead = (((collection as i0.b_2<*>).get(index) as F_2).E.e as j0_2).S0()
                        if (lookahead != null) {
                            lookahead.k_2 = oldIgnoreRemeasureRequests
                        }
                    }
                }
                (argument as u_2).C0().c()
                if (measureDelegate.f().g0 != null) {
                    val collection = frontChildrenClosure.o()
                    val size = collection.size
                    for (index in 0 until size) {
                        val lookahead = (((collection as i0.b_2<*>).get(index) as F_2).E.e as j0_2).S0()
                        if (lookahead != null) {
                            lookahead.k_2 = false
                        }
                    }
                }
                val placedChildren = frontChildrenClosure.A()
                val placedArray = placedChildren.a
                val placedCount = placedChildren.c
                for (index in 0 until placedCount) {
                    val alignmentLines = (placedArray[index] as F_2).F.q!!
                    val previous = alignmentLines.h
                    val current = alignmentLines.i
                    // A child whose i is still Int.MAX_VALUE after the block, having held another
                    // value before, gets l0(true). A child that stayed at Int.MAX_VALUE in both
                    // passes does not.
                    if (previous != current && current == Int.MAX_VALUE) {
                        alignmentLines.l0(true)
                    }
                }
                val finalChildren = frontChildrenClosure.A()
                val finalArray = finalChildren.a
                val finalCount = finalChildren.c
                for (index in 0 until finalCount) {
                    val k = (finalArray[index] as F_2).F.q!!.s
                    // This runs last, after the block, so e records the d each child ended up
                    // with, which the earlier loop reset to false.
                    k.e = k.d
                }
                Unit
            }
            16 -> z_2.c(receiver as z_2, argument as KeyEvent)
            17 -> z_2.b(receiver as z_2, argument as MotionEvent)
            18 -> {
                val d = receiver as O0_2
                val xScroll = d.e
                val yScroll = d.f
                val previousX = d.c
                val previousY = d.d
                // If either the scroll value or its stored previous value is null, the difference
                // counts as 0. On the first call nothing is updated, and only the values are
                // recorded.
                val xScrollDiff =
                    if (xScroll != null && previousX != null) (xScroll.a.invoke() as Number).toFloat() - previousX else 0f
                val yScrollDiff =
                    if (yScroll != null && previousY != null) (yScroll.a.invoke() as Number).toFloat() - previousY else 0f
                if (xScrollDiff != 0f || yScrollDiff != 0f) {
                    val parentAutofillId = d.a
                    val g = argument as R0.G_2
                    val virtualId = contract.A(parentAutofillId)
                    (g.t().b(g.n) as Y0.p_2?)?.let {
                        try {
                            val info = g.p
                            if (info != null) {
                                info.a.setBoundsInScreen(g.k(it))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    (g.t().b(g.o) as Y0.p_2?)?.let {
                        try {
                            val info = g.q
                            if (info != null) {
                                info.a.setBoundsInScreen(g.k(it))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    g.d.invalidate()
                    (g.t().b(virtualId) as Y0.p_2?)?.let {
                        val node = it.a
                        val layoutNode = node?.c
                        if (layoutNode != null) {
                            xScroll?.let { g.s.h(virtualId, it) }
                            yScroll?.let { g.t.h(virtualId, it) }
                            g.w(layoutNode)
                        }
                    }
                }
                // The latest scroll values are stored even when nothing changed, so the next call
                // measures against them.
                xScroll?.let { d.c = it.a.invoke() as Float }
                yScroll?.let { d.d = it.a.invoke() as Float }
                Unit
            }
            19 -> {
                (receiver as R0.b_2).removeOnAttachStateChangeListener(argument as T0_2)
                Unit
            }
            20 -> {
                (receiver as R0.b_2).removeOnAttachStateChangeListener(argument as V0_2)
                Unit
            }
            21 -> {
                val observer = argument as K2.a_2
                (receiver as androidx.lifecycle.v_2).b(observer)
                Unit
            }
            22 -> {
                val f = receiver as (() -> Any?)?
                val token = f?.invoke() as x0.c_2?
                if (token != null) {
                    token
                } else {
                    val coordinator = argument as j0_2
                    (if (coordinator.U0().n) coordinator else null)
                        ?.let { com.google.common.util.concurrent.b_2.e(0L, D4.i_2.x(it.c)) }
                }
            }
            23 -> {
                val f = receiver as SettingsFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            24 -> {
                val m = receiver as Xj.m_2
                m.a.a(m, (argument as Ref.ObjectRef<*>).element as Xj.z_2)
                Unit
            }
            25 -> {
                val connection = receiver as Xj.m_2
                try {
                    connection.a.b(argument as v_2)
                } catch (e2: IOException) {
                    // A listener IOException is logged at level 4, then the stream is closed with
                    // PROTOCOL_ERROR. A second IOException from that close is dropped, so this
                    // kind never throws IOException.
                    Yj.n_2.i(4, "Http2Connection.Listener failure for ${connection.c}", e2)
                    try {
                        (argument as v_2).c(
                            ErrorCode.PROTOCOL_ERROR,
                            e2
                        )
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            26 -> {
                val reader = receiver as Qf.d_2
                val newSettings = argument as Xj.z_2
                val f = Ref.ObjectRef<Any?>()
                val connection = reader.c as Xj.m_2
                var diff = 0L
                var streamsArray: Array<v_2>? = null
                // The lock order is connection.w first, then the connection. Any other path taking
                // both locks must follow the same order to avoid deadlock.
                synchronized(connection.w) {
                    synchronized(connection) {
                        val oldSettings = connection.q
                        val merged = Xj.z_2()
                        // Old settings are applied before the new ones, so a value present in both
                        // ends up as the new one.
                        merged.b(oldSettings)
                        merged.b(newSettings)
                        f.element = merged
                        // diff is the change in a() between the merged and the old settings. The
                        // stream snapshot is taken only when diff is non-zero and streams exist,
                        // so a zero diff skips the per-stream loop entirely.
                        diff = merged.a().toLong() - oldSettings.a()
                        if (diff != 0L && !connection.b.isEmpty()) {
                            streamsArray = connection.b.values.toTypedArray()
                        }
                        connection.q = f.element as Xj.z_2
                        // f is handed over as the ref, not as the merged value, so the scheduled
                        // kind 24 reads f.element when it runs.
                        Tj.b_2.b(connection.j, "${connection.c} onSettings", DispatchLambda(connection, 24, f))
                    }
                    // The settings write runs after the connection monitor is released but still
                    // under connection.w, so writes on connection.w stay in settings order. An
                    // IOException here goes to connection.g rather than escaping.
                    try {
                        connection.w.e(f.element as Xj.z_2)
                    } catch (e3: IOException) {
                        connection.g(e3)
                    }
                }
                val streams = streamsArray
                if (streams != null) {
                    // Each stream's f is shifted under that stream's own monitor, outside the
                    // connection lock. A positive diff wakes threads waiting on the stream, and a
                    // negative one only lowers f.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.f += diff
                            if (diff > 0L) (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
                Unit
            }
            27 -> {
                val f = receiver as ContentFragment
                (argument as kotlin.Lazy<*>).value.let {
                    ((if (it is HasDefaultViewModelProviderFactory) it else null)?.defaultViewModelProviderFactory)
                        ?: f.defaultViewModelProviderFactory
                }
            }
            28 -> {
                val dragScope = receiver as r_2
                val x = (dragScope.n as androidx.compose.material3.internal.r_2).a
                val currentBounds = dragScope.l()
                val position = argument
                val newBounds = currentBounds.d(position)
                // A NaN result leaves the stored bounds and the 0f value untouched. The position
                // is still recorded below in either case.
                if (!newBounds.isNaN()) {
                    (x.j as a0_2).j(newBounds)
                    (x.k as a0_2).j(0f)
                    dragScope.B(null)
                }
                dragScope.A(position)
                Unit
            }
            else -> ImageView(receiver as Context).apply {
                val setupColorFilter = UbAnnotationCanvasView.e
                val view = argument as UbAnnotationCanvasView
                val activatedResources = view.resources
                val activatedDrawable = U2.p_2.a(
                    R.drawable.ub_ic_screenshot_annotation_activated,
                    view.context.theme,
                    activatedResources
                )
                val deactivatedResources = view.resources
                val deactivatedDrawable = U2.p_2.a(
                    R.drawable.ub_ic_screenshot_annotation_deactivated,
                    view.context.theme,
                    deactivatedResources
                )
                val stateListDrawable = StateListDrawable()
                stateListDrawable.addState(intArrayOf(android.R.attr.state_activated), activatedDrawable)
                // The negative attribute matches every state that lacks activated. The order
                // matters, because StateListDrawable picks the first matching entry.
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_activated), deactivatedDrawable)
                setImageDrawable(stateListDrawable)
                // The view starts GONE, so the caller has to make it visible.
                visibility = View.GONE
            }
        }
    }
}
