/*
 * Posted update that keeps the adapter's focus set in step with tab fragments: kind 0 registers a
 * fragment and any other kind unregisters it. Fragments that aren't AbstractCategoryTabFragment
 * are ignored.
 */
package app.fragment.lifecycle;

import androidx.fragment.app.Fragment;

import app.collections.ActionLambda;

import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment;

import java.util.Collection;

import pager.PostEventListener;

public final class CategoryTabListenerUpdate implements PostEventListener {
    public final int kind;
    public final Fragment fragment;
    public final CategoryTabAdapter adapter;

    public CategoryTabListenerUpdate(Fragment fragment, CategoryTabAdapter categoryTabAdapter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = categoryTabAdapter;
    }

    @Override
    public final void onPost() {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                if (fragment instanceof AbstractCategoryTabFragment) {
                    CategoryTabAdapter categoryTabAdapter = this.adapter;
                    // After adding, selection is dispatched again so the new wrapper gets its
                    // focus state at once.
                    categoryTabAdapter.listeners.add(new FocusableFragment((AbstractCategoryTabFragment) fragment));
                    CategoryTabAdapter.dispatchSelection(categoryTabAdapter);
                    return;
                }
                return;
            default:
                Fragment fragment2 = this.fragment;
                if (fragment2 instanceof AbstractCategoryTabFragment) {
                    CategoryTabAdapter categoryTabAdapter2 = this.adapter;
                    Collection listeners = categoryTabAdapter2.listeners;
                    ActionLambda actionLambda = new ActionLambda(3, fragment2);
                    // Removes every wrapper for which the ActionLambda built around this fragment
                    // returns true, via a FunctionPredicate of kind 0.
                    listeners.removeIf(new FunctionPredicate(actionLambda, 0));
                    // Selection is cleared when the removed fragment was the selected one, but
                    // dispatchSelection isn't called here, so the remaining wrappers keep their
                    // focus until the next dispatch.
                    if (fragment2 == categoryTabAdapter2.selectedFragment) {
                        categoryTabAdapter2.selectedFragment = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
