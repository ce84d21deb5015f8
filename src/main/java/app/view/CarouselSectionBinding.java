/*
 * Holds the views of one section: the root LinearLayout, a title TextView and a RecyclerView.
 * getRoot gives back the layout.
 */
package app.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

public final class CarouselSectionBinding implements ContentBinding {
    public final LinearLayout rootView;
    public final RecyclerView recycler;
    public final TextView title;

    /**
     * The constructor takes the title before the recycler, the reverse of the field order, so
     * callers must pass them in that order.
     */
    public CarouselSectionBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recycler = recyclerView;
        this.title = textView;
    }

    @Override // binding.ContentBinding
    public final View getRoot() {
        return this.rootView;
    }
}
