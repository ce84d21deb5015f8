/*
 * Posted step that makes a resumed tab fragment the adapter's selection and refreshes focus.
 */
package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;

import pager.PostEventListener;

public final class SelectTabWhenResumed implements PostEventListener {
    public final Fragment fragment;
    public final Lifecycle.State requiredState;
    public final CategoryTabAdapter adapter;

    public SelectTabWhenResumed(Fragment fragment, Lifecycle.State state, CategoryTabAdapter categoryTabAdapter) {
        this.fragment = fragment;
        this.requiredState = state;
        this.adapter = categoryTabAdapter;
    }

    @Override
    public final void onPost() {
        Fragment fragment = this.fragment;
        if (fragment instanceof AbstractCategoryTabFragment) {
            Lifecycle.State resumed = Lifecycle.State.RESUMED;
            Lifecycle.State state = this.requiredState;
            CategoryTabAdapter categoryTabAdapter = this.adapter;
            // Only a RESUMED state changes selectedFragment, but any AbstractCategoryTabFragment
            // triggers dispatchSelection, so other states just re-apply focus for the current
            // selection. Example: built with STARTED, the selection stays as it was and focus is
            // recomputed.
            if (state == resumed) {
                categoryTabAdapter.selectedFragment = (AbstractCategoryTabFragment) fragment;
            }
            CategoryTabAdapter.dispatchSelection(categoryTabAdapter);
        }
    }
}
