/*
 * Wraps one ViewGroup that is itself the root, with switching_field deciding which concrete type
 * getRoot casts it to.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem;

import binding.ContentBinding;

public final class RecyclerBinding implements ContentBinding {
    public final int switching_field;
    public final ViewGroup view;

    public RecyclerBinding(ViewGroup viewGroup, int switchingField) {
        this.switching_field = switchingField;
        this.view = viewGroup;
    }

    @Override
    public final View getRoot() {
        View root;
        // Variants 0 and 1 require a RecyclerView, and any other value requires a
        // LuxSelectionListItem. Passing the wrong kind for the variant throws ClassCastException
        // when getRoot runs, not at construction.
        switch (this.switching_field) {
            case 0:
                root = (RecyclerView) this.view;
                break;
            case 1:
                root = (RecyclerView) this.view;
                break;
            default:
                root = (LuxSelectionListItem) this.view;
                break;
        }
        return root;
    }
}
