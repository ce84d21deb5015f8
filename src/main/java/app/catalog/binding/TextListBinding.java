/*
 * Pairs a LinearLayout with a TextView under a caller-chosen variant number. getRoot returns the
 * layout for variant 1 and for every other value alike.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

public final class TextListBinding implements ContentBinding {
    public final LinearLayout layout;
    public final TextView text;
    public final int switching_field;

    public TextListBinding(LinearLayout linearLayout, TextView textView, int switchingField) {
        this.switching_field = switchingField;
        this.layout = linearLayout;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 1:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
