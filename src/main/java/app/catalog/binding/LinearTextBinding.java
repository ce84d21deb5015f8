/*
 * Pairs a LinearLayout root with one TextView; both come from the caller, never change, and
 * getRoot returns the LinearLayout.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

public final class LinearTextBinding implements ContentBinding {

    public final LinearLayout root;

    public final TextView textView;

    public LinearTextBinding(LinearLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
