package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;

import functions.UnaryFunction;

import java.util.concurrent.CopyOnWriteArrayList;

import pager.PostEventListener;

/**
 * One-shot handler: once RESUMED, it runs callback on the tab fragment and then removes listener
 * from the dispatcher callbacks.
 */
public final class RemoveListenerWhenResumed implements PostEventListener {
    public final Fragment fragment;
    public final Lifecycle.State requiredState;
    public final UnaryFunction callback;
    public final CategoryTabAdapter adapter;
    public final LifecycleStateStrategy listener;

    public RemoveListenerWhenResumed(Fragment fragment, Lifecycle.State state, UnaryFunction function1, CategoryTabAdapter categoryTabAdapter, LifecycleStateStrategy lifecycleStateStrategy) {
        this.fragment = fragment;
        this.requiredState = state;
        this.callback = function1;
        this.adapter = categoryTabAdapter;
        this.listener = lifecycleStateStrategy;
    }

    @Override
    public final void onPost() {
        Fragment fragment = this.fragment;
        if (fragment instanceof AbstractCategoryTabFragment) {
            Lifecycle.State resumed = Lifecycle.State.RESUMED;
            Lifecycle.State state = this.requiredState;
            // The callback runs before the removal. Because callbacks is a CopyOnWriteArrayList,
            // removing here doesn't disturb an iteration already under way.
            if (state == resumed) {
                this.callback.invoke(fragment);
                ((CopyOnWriteArrayList) this.adapter.eventDispatcher.callbacks).remove(this.listener);
            }
        }
    }
}
