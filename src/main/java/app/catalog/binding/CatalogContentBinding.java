/*
 * Groups a FrameLayout root with an image, a text view and two nested bindings, a TextListBinding
 * for tabs and a ContainerBinding, so that one object exposes the whole section.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ContentBinding;

public final class CatalogContentBinding implements ContentBinding {
    public final ContainerBinding container;
    public final ImageView image;
    public final FrameLayout root;
    public final TextListBinding tabs;
    public final TextView text;

    /**
     * The nested bindings keep their own roots; only the FrameLayout is reported by getRoot.
     */
    public CatalogContentBinding(FrameLayout frameLayout, ImageView imageView, TextListBinding textListBinding, ContainerBinding containerBinding, TextView textView) {
        root = frameLayout;
        image = imageView;
        tabs = textListBinding;
        container = containerBinding;
        text = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
