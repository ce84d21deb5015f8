/*
 * Holds an ImageView and a TextView under a LinearLayout root; all three are set once by the
 * constructor, with no lookup or null check.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

public final class ImageTextBinding implements ContentBinding {

    public final LinearLayout root;

    public final ImageView imageView;

    public final TextView textView;

    public ImageTextBinding(LinearLayout root, ImageView imageView, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
