/*
 * Holds off layout of the scene root while its transition runs: resume suppresses it and pause
 * lifts it, while cancel lifts it and sets suppressed.
 */
package app.transition;

import app.viewgroup.GroupFactory;

import android.view.ViewGroup;

public final class SuppressLayoutListener extends TransitionListener {
    public final ViewGroup sceneRoot;
    public boolean suppressed = false;

    public SuppressLayoutListener(ViewGroup viewGroup) {
        this.sceneRoot = viewGroup;
    }

    @Override
    public void pause() {
        GroupFactory.suppressLayout(this.sceneRoot, false);
    }

    @Override
    public void end(AnimatorHost animatorHost) {
        // Skipped after a cancel, which already released layout; the listener unregisters either
        // way.
        if (!this.suppressed) {
            GroupFactory.suppressLayout(this.sceneRoot, false);
        }
        animatorHost.removeListener(this);
    }

    @Override
    public void cancel() {
        GroupFactory.suppressLayout(this.sceneRoot, false);
        this.suppressed = true;
    }

    @Override
    public void resume() {
        GroupFactory.suppressLayout(this.sceneRoot, true);
    }
}
