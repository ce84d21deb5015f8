/*
 * Wraps a single TextView, which is both the only view held and the root returned by getRoot.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import binding.ContentBinding;

public final class TextBinding implements ContentBinding {
    public final TextView text;

    public TextBinding(TextView textView) {
        text = textView;
    }

    @Override
    public final View getRoot() {
        return text;
    }
}
