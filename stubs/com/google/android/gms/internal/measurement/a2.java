// Stand-in for an obfuscated helper class that the obfuscation put in another library's package
// (no registry serves it): shared routines of several libraries, of which these are written:
// fatal-error rethrow (RxJava), durations (Kotlin), a database query and a blocking transaction (Room), the vertical scroll of a composable with
// its remembered scroll state (Compose foundation), an image view's tint and a fragment's colour from a colour resource
// (AndroidX core), each handed on to the served library, and the stack frames of a slot-table
// group (Compose runtime).
package com.google.android.gms.internal.measurement;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;

import io.reactivex.exceptions.Exceptions;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import r0.q_2;

public final class a2 {
    private a2() {
    }

    /** Tints view's image with the colour (state list) of resource colorRes. */
    public static void O(android.widget.ImageView view, int colorRes) {
        androidx.core.widget.ImageViewCompat.setImageTintList(view,
                androidx.core.content.ContextCompat.getColorStateList(view.getContext(), colorRes));
    }

    /** The colour of resource colorRes in fragment's context. */
    public static int v(int colorRes, androidx.fragment.app.Fragment fragment) {
        return androidx.core.content.ContextCompat.getColor(fragment.requireContext(), colorRes);
    }

    /** Runs block with a connection of database inside a write transaction, blocking (Room's DBUtil.performBlocking). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object H(androidx.room.RoomDatabase database, kotlin.jvm.functions.Function1 block) {
        return androidx.room.util.DBUtil.performBlocking(database, false, true, block);
    }

    /** The cursor of query run on database (Room's DBUtil.query). */
    public static android.database.Cursor K(androidx.room.RoomDatabase database,
            androidx.sqlite.db.SupportSQLiteQuery query, boolean maybeCopy) {
        return androidx.room.util.DBUtil.query(database, query, maybeCopy, null);
    }

    /** Rethrows error if it is fatal (a virtual machine or linkage error). */
    public static void Q(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** A duration of value units. */
    public static long R(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long S(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    /** The scroll state remembered at this point of the composition, starting at 0. */
    public static ScrollState L(m_2 composer) {
        Object state = composer.K();
        if (state == l_2.a) {
            state = new ScrollState(0);
            composer.f0(state);
        }
        return (ScrollState) state;
    }

    /** modifier scrolled vertically by state. */
    public static q_2 M(Modifier modifier, ScrollState state, boolean enabled) {
        return q_2.of(ScrollKt.verticalScroll(modifier, state, enabled, null, false));
    }

    /**
     * The stack-trace frames (Compose tooling a_2) of the group at index that table reads, from
     * its source information; the stand-in composer records none, so there are no frames.
     */
    public static java.util.List<Object> h(androidx.compose.runtime.F0_2 table, Object key, int index, Object sourceInfo) {
        return new java.util.ArrayList<>();
    }
}
