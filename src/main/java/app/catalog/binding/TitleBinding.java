/*
 * Pairs a root of plain View type with a label TextView, both supplied by the caller; getRoot
 * returns the root without a cast.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import binding.ContentBinding;

public final class TitleBinding implements ContentBinding {

    public final View root;

    public final TextView label;

    public TitleBinding(View root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
