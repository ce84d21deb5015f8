/*
 * Wraps a single View as a binding root; getRoot returns exactly the view given to the
 * constructor.
 */
package app.catalog.binding;

import android.view.View;

import binding.ContentBinding;

public final class ViewOnlyBinding implements ContentBinding {

    public final View root;

    public ViewOnlyBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
