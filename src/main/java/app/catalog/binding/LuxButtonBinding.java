/*
 * Holds a LinearLayout containing a LuxButton and an ImageView icon. getRoot returns the layout,
 * and the button and icon are exposed so callers can set them directly.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.fenrorel.lounge.lux.cta.LuxButton;

import binding.ContentBinding;

public final class LuxButtonBinding implements ContentBinding {
    public final LuxButton button;
    public final ImageView icon;
    public final LinearLayout root;

    public LuxButtonBinding(LinearLayout linearLayout, LuxButton luxButton, ImageView imageView) {
        root = linearLayout;
        button = luxButton;
        icon = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
