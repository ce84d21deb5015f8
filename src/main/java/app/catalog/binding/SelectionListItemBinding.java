/*
 * Has the same shape as SelectionItemBinding2: the LuxSelectionListItem is both the root and the
 * only field, set once by the constructor.
 */
package app.catalog.binding;

import android.view.View;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem;

public final class SelectionListItemBinding implements ContentBinding {

    public final LuxSelectionListItem root;

    public SelectionListItemBinding(LuxSelectionListItem root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
