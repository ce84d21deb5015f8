/*
 * Wraps any single View as a binding whose root is that view itself.
 */
package app.catalog.binding;

import android.view.View;

import binding.ContentBinding;

public final class RootViewBinding implements ContentBinding {
    public final View root;

    public RootViewBinding(View view) {
        root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
