/*
 * Reports to callback the adapter positions of the children of recyclerView that g_2.w selects, as
 * a list of Integers. The lifecycle methods drive it: f calls subscribeToScroll, which attaches
 * scrollListener and subscribes to its stream scrollListener.b after that stream is filtered,
 * scheduled on e_2.b and bound to lifecycle. g detaches the listener, and b also passes the
 * tracker to lifecycle.b and drops recyclerView. The lifecycle and callback fields must be
 * assigned before these run, or the uninitialized-property exception is thrown; a null
 * recyclerView only skips the listener and the report.
 */
package de.fenrorel.lounge.catalog.ui;

import al.j_2;

import android.view.View;

import androidx.lifecycle.f_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;

import aq.l_2;

import de.fenrorel.lounge.tracing.Watchdog;

import dp.x0_2;
import dp.z_2;

import hf.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mp.e_2;

import o9.g_2;

import tf.a1_2;

import kotlin.jvm.internal.Intrinsics;

import yr.b_2;

import zc.o_2;

/**
 * RecyclerViewItemVisibilityTracker notifies a callback about a change in visible items of a RecyclerView
 */
public final class RecyclerViewItemVisibilityTracker implements f_2 {

    /**
     * Must be set before f, b or subscribeToScroll run, since it is read with no default.
     */
    public p_2 lifecycle;
    /**
     * Receives each list built by reportVisibleItems and must be set before the first report.
     */
    public l_2 callback;
    public RecyclerView recyclerView;
    /**
     * One listener instance is reused, so the attach in subscribeToScroll and the detaches in g
     * and b all refer to the same object.
     */
    public final wm.f_2 scrollListener = new wm.f_2();
    public final Watchdog watchdog;

    public RecyclerViewItemVisibilityTracker(Watchdog watchdog) {
        Intrinsics.checkNotNullParameter(watchdog, "watchdog");
        this.watchdog = watchdog;
    }

    @Override
    public final void a(y_2 owner) {
    }

    @Override
    public final void b(y_2 owner) {
        p_2 lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.b(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycle");
            throw null;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.d0(this.scrollListener);
        }
        // Clearing the reference after detaching makes a later report or subscribe do nothing
        // until recyclerView is set again.
        this.recyclerView = null;
    }

    @Override
    public final void c(y_2 owner) {
    }

    @Override
    public final void e(y_2 owner) {
    }

    @Override
    public final void f(y_2 owner) {
        subscribeToScroll();
    }

    @Override
    public final void g(y_2 owner) {
        // Only the listener is detached here; recyclerView and the lifecycle registration stay, so
        // a later f can attach it again.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.d0(this.scrollListener);
        }
    }

    // Registers the scroll listener and subscribes to its scroll states, bound to the lifecycle
    public final void subscribeToScroll() {
        RecyclerView recyclerView = this.recyclerView;
        wm.f_2 scrollListener = this.scrollListener;
        if (recyclerView != null) {
            recyclerView.h(scrollListener);
        }
        np.d_2 scrollStates = scrollListener.b;
        o_2 state = o_2.y;
        j_2 stateCheck = new j_2(6, state);
        // The z_2 wrapper applies stateCheck, built on o_2.y, to scrollStates, so only states
        // passing that check reach the handlers below.
        ro.p_2 filteredStates = new z_2(scrollStates, stateCheck, 0);
        ro.y_2 scheduler = e_2.b;
        x0_2 scheduledStates = filteredStates.o(scheduler).k(scheduler);
        p_2 lifecycle = this.lifecycle;
        if (lifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lifecycle");
            throw null;
        }
        // boundStates is built from scheduledStates and lifecycle by b_2.e; both a1_2 handlers
        // receive this tracker, with 0 for the value path and 1 for the error path.
        ro.p_2 boundStates = b_2.e(scheduledStates, lifecycle);
        a1_2 onNext = new a1_2(this, 0);
        i_2 nextConsumer = new i_2(23, onNext);
        a1_2 onError = new a1_2(this, 1);
        boundStates.m(nextConsumer, new i_2(24, onError));
    }

    public final void reportVisibleItems() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        // Example: if g_2.w returns three views whose positions are 3, -1 and 4, the callback
        // receives [3, 4]; an empty view list still calls the callback with an empty list.
        List views = g_2.w(recyclerView, 0.6d);
        ArrayList positions = new ArrayList(rp.i_2.G0(views, 10));
        Iterator it = views.iterator();
        while (it.hasNext()) {
            positions.add(Integer.valueOf(RecyclerView.M((View) it.next())));
        }
        // Views without a position (-1) are skipped
        ArrayList visiblePositions = new ArrayList();
        for (Object next : positions) {
            if (((Number) next).intValue() != -1) {
                visiblePositions.add(next);
            }
        }
        l_2 callback = this.callback;
        if (callback != null) {
            callback.invoke(visiblePositions);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
    }
}
