/*
 * Runs one of two layout-time actions chosen by kind, which each constructor fixes. Kind 0, from
 * the state constructor, writes a Boolean from the view's root insets into the state on every
 * global layout. Kind 1, from the draw-listener constructor, removes that draw listener from the
 * view's tree observer when layout happens.
 */
package app.coroutines.lambda;

import androidx.core.view.ViewCompat;
import app.view.tree.WindowInsetsCompat2;
import app.view.tree.WindowInsetsHelper;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.W_2;

import java.util.WeakHashMap;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object target;

    public GlobalLayoutListener(View view, W_2 state) {
        this.kind = 0;
        this.view = view;
        this.target = state;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.view;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                WeakHashMap weakHashMap = ViewCompat.tags;
                // The stored Boolean is true when rootInsets is null or isVisible(8) returns true.
                // It is false only when insets exist and report type 8 as not visible.
                WindowInsetsCompat2 rootInsets = WindowInsetsHelper.getRootInsets(view);
                // Stores whether the inset type 8 is hidden (or insets are unknown).
                ((W_2) obj).setValue(Boolean.valueOf(!(rootInsets != null && !rootInsets.impl.isVisible(8))));
                break;
            default:
                // Only the draw listener is removed here; this layout listener stays registered on
                // the observer.
                com.google.firebase.perf.util.a_2 drawListener = (com.google.firebase.perf.util.a_2) obj;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                break;
        }
    }

    /**
     * Kind-1 constructor; the argument order is the reverse of the kind-0 constructor.
     */
    public GlobalLayoutListener(com.google.firebase.perf.util.a_2 drawListener, View view) {
        this.kind = 1;
        this.target = drawListener;
        this.view = view;
    }
}
