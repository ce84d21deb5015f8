package app.categorytab;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import app.dispatch4.TaskRunnable;

// The kinds of LayoutChangeListener other than 0 (SolnoMexFragment builds kind 0 only): the carousel
// layout manager's own size listener that the decompiler merged in. Moved text unchanged out of the build.
public final class LayoutChangeListenerPending implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListenerPending(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        switch (kind) {
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posted rather than run inline, so it runs after the current layout pass has
                    // finished.
                    v.post(new TaskRunnable(4, carouselLayoutManager));
                }
                return;
        }
    }
}
