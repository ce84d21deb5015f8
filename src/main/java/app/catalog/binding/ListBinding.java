/*
 * Holds a LinearLayout with a title TextView and a RecyclerView. getRoot returns the LinearLayout,
 * and callers reach the title and the list through the public fields.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

public final class ListBinding implements ContentBinding {
    public final RecyclerView list;
    public final LinearLayout root;
    public final TextView title;

    public ListBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        root = linearLayout;
        title = textView;
        list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
