/*
 * One-shot posted step for a tab fragment: when the state it was built with is RESUMED, it calls
 * the callback with the fragment and then unregisters the given strategy from the adapter's
 * transaction callbacks.
 */
package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;

import kotlin.jvm.functions.Function1;

import pager.PostEventListener;

public final class RemoveListenerWhenResumed implements PostEventListener {
    public final Fragment fragment;
    /**
     * Captured at construction and compared to RESUMED by identity when the post runs.
     */
    public final Lifecycle.State requiredState;
    public final Function1 callback;
    public final CategoryTabAdapter adapter;
    public final LifecycleStateStrategy listener;

    public RemoveListenerWhenResumed(Fragment fragment, Lifecycle.State state, Function1 function1, CategoryTabAdapter categoryTabAdapter, LifecycleStateStrategy lifecycleStateStrategy) {
        this.fragment = fragment;
        this.requiredState = state;
        this.callback = function1;
        this.adapter = categoryTabAdapter;
        this.listener = lifecycleStateStrategy;
    }

    @Override
    public final void onPost() {
        Fragment fragment = this.fragment;
        // For other fragment types or any other state nothing runs and the strategy stays
        // registered.
        if (fragment instanceof AbstractCategoryTabFragment) {
            Lifecycle.State resumed = Lifecycle.State.RESUMED;
            Lifecycle.State state = this.requiredState;
            // The callback runs before the removal. Because the adapter keeps its callbacks in a
            // CopyOnWriteArrayList, removing here doesn't disturb an iteration already under way.
            if (state == resumed) {
                this.callback.invoke(fragment);
                this.adapter.unregisterFragmentTransactionCallback(this.listener);
            }
        }
    }
}
