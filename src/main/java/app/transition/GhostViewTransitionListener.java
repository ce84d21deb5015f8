/*
 * Keeps an overlay view in the scene root's overlay in step with a transition: pause removes it,
 * resume restores it, and end removes it, clears a saved tag on the ghost view and unregisters
 * this listener.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import de.fenrorel.lounge.R;

import java.util.ArrayList;

public final class GhostViewTransitionListener extends TransitionListener {
    public final View ghostView;
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final Transition transition;

    public GhostViewTransitionListener(Transition transition, ViewGroup viewGroup, View view, View view2) {
        this.transition = transition;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.ghostView = view2;
    }

    @Override
    public void pause() {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public void end(AnimatorHost animatorHost) {
        this.ghostView.setTag(R.id.epoxy_saved_view_handler_state_id, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        animatorHost.removeListener(this);
    }

    @Override
    public void resume() {
        View view = this.overlayView;
        // When the view already has a parent, resume adds nothing and cancels the transition
        // instead: its animators from last to first, then its listeners.
        if (view.getParent() != null) {
            Transition transition = this.transition;
            ArrayList arrayList = transition.animators;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((Animator) arrayList.get(size)).cancel();
            }
            ArrayList arrayList2 = transition.listeners;
            if (arrayList2 != null && arrayList2.size() > 0) {
                // Listeners are called on a copy, so one that removes itself during cancel does
                // not shift the loop.
                ArrayList arrayList3 = (ArrayList) arrayList2.clone();
                int size2 = arrayList3.size();
                for (int i = 0; i < size2; i++) {
                    ((TransitionCallback) arrayList3.get(i)).cancel();
                }
            }
            return;
        }
        this.sceneRoot.getOverlay().add(view);
    }
}
