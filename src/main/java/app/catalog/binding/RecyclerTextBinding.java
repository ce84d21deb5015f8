/*
 * Holds a LinearLayout with a RecyclerView and a TextView for several layouts, told apart by
 * switching_field. getRoot returns the layout whichever variant is set.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;

public final class RecyclerTextBinding implements ContentBinding {
    public final LinearLayout layout;
    public final RecyclerView list;
    public final TextView text;
    public final int switching_field;

    /**
     * The caller chooses the variant; getRoot returns layout for 0, for 1 and for any other value.
     */
    public RecyclerTextBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, int switchingField) {
        this.switching_field = switchingField;
        this.layout = linearLayout;
        this.list = recyclerView;
        this.text = textView;
    }

    /**
     * Always sets variant 2. The TextView comes before the RecyclerView here, the reverse of the
     * four-argument constructor, so match arguments by type.
     */
    public RecyclerTextBinding(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.switching_field = 2;
        this.layout = linearLayout;
        this.text = textView;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
