/*
 * A binding for list item layouts built on a LinearLayout with an image and a title, shared by
 * several variants that are told apart by switching_field. bind does no inflating: it looks up the
 * two required children in an existing view and fails at once if either is missing. The
 * RecyclerView constructor adds the variant that carries a list. getRoot returns the same
 * LinearLayout for every variant.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import binding.ContentBinding;

public final class ListItemBinding implements ContentBinding {
    public final ImageView image;
    public final LinearLayout layout;
    public final TextView title;
    /** The size grid of variant 2 (item_size_group); null in the other variants. */
    public RecyclerView list;
    /**
     * Variant tag: 1 from bind, 2 from the RecyclerView constructor, and otherwise whatever the
     * caller of the four-argument constructor passes.
     */
    public final int switching_field;

    public ListItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, int switchingField) {
        this.switching_field = switchingField;
        this.layout = linearLayout;
        this.image = imageView;
        this.title = textView;
    }

    /**
     * Precondition: view must be a LinearLayout containing both children, or the cast or the
     * lookup fails. The result always has variant 1 with list left null.
     */
    public static ListItemBinding bind(View view) {
        int id = 2131362423;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362423);
        if (imageView != null) {
            // id always holds the ID being checked, so the exception names the first missing view.
            id = 2131362545;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362545);
            if (textView != null) {
                return new ListItemBinding((LinearLayout) view, imageView, textView, 1);
            }
        }
        // Example: if the image is found but the text is missing, id has already moved to the text
        // view's ID, and getResourceName resolves that one. If the image is missing, the text is
        // never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        LinearLayout linearLayout;
        // Every branch yields layout, so the variant never changes the root view.
        switch (this.switching_field) {
            case 0:
                linearLayout = this.layout;
                break;
            case 1:
                linearLayout = this.layout;
                break;
            case 2:
                linearLayout = this.layout;
                break;
            default:
                linearLayout = this.layout;
                break;
        }
        return linearLayout;
    }

    /**
     * Fixes variant 2, whose RecyclerView is kept in list.
     */
    public ListItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, RecyclerView recyclerView) {
        this.switching_field = 2;
        this.layout = linearLayout;
        this.image = imageView;
        this.title = textView;
        this.list = recyclerView;
    }
}
