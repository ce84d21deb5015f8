/*
 * Holds a FrameLayout with a title TextView and an ImageView; getRoot returns the frame.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ContentBinding;

public final class TextImageBinding implements ContentBinding {
    public final ImageView imageView;
    public final FrameLayout root;
    public final TextView titleView;

    /**
     * The text view comes before the image view here, although the fields are declared image
     * first.
     */
    public TextImageBinding(FrameLayout frameLayout, TextView textView, ImageView imageView) {
        root = frameLayout;
        titleView = textView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
