/*
 * Holds a chip layout's root, title, subtitle and icon views, and b() returns the root
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import W2.a_2;

public final class FilterChipBinding implements a_2 {
    public final ImageView icon;
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The two TextView arguments are title first and subtitle second, with the ImageView for the
     * icon passed between them.
     */
    public FilterChipBinding(LinearLayout linearLayout, FrameLayout frameLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.root = linearLayout;
        this.title = textView;
        this.icon = imageView;
        this.subtitle = textView2;
    }

    @Override
    public final View b() {
        return this.root;
    }
}
