/*
 * Binds a price row: bind checks three children of the given root and keeps two TextViews,
 * throwing a NullPointerException that names the first one missing.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;

public final class PriceBinding implements ContentBinding {

    public final View root;

    public final TextView titleText;

    public final TextView priceText;

    public PriceBinding(View root, TextView titleText, TextView priceText) {
        this.root = root;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static PriceBinding bind(View rootView) {
        // id is set before each lookup, so when one returns null the message names that child.
        int id = 2131362029;
        TextView titleText = ViewBindings.findChildViewById(rootView, 2131362029);
        if (titleText != null) {
            id = 2131362033;
            // The layout requires this child, but it is not stored.
            if (ViewBindings.findChildViewById(rootView, 2131362033) != null) {
                id = 2131362034;
                TextView priceText = ViewBindings.findChildViewById(rootView, 2131362034);
                if (priceText != null) {
                    // The root is kept as a plain View, so no cast is made here and a root of any
                    // class is accepted.
                    return new PriceBinding(rootView, titleText, priceText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
