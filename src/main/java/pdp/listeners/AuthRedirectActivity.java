/*
 * Global-layout listener that waits until a target view is on screen and then calls a callback
 * once. On each layout pass it takes the target's visible rectangle in screen coordinates and
 * tests it against the display bounds. On the first overlap it unregisters itself from the
 * observed view's tree observer before invoking the callback, so later layouts do not fire it
 * again.
 */
package pdp.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import functions.NoArgFunction;

public final class AuthRedirectActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;
    public final View observedView;
    public final NoArgFunction callback;

    public AuthRedirectActivity(View target, View observed, NoArgFunction onVisible) {
        this.targetView = target;
        this.observedView = observed;
        this.callback = onVisible;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View target = this.targetView;
        View observed = this.observedView;
        NoArgFunction onVisible = this.callback;
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The display bounds come from system resources; for example, a 1080 by 2340 screen gives
        // the rectangle (0, 0, 1080, 2340). Only the boolean result of the intersect call matters,
        // even though the call also shrinks rect to the overlap.
        if (rect.intersect(new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels))) {
            observed.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            onVisible.invoke();
        }
    }
}
