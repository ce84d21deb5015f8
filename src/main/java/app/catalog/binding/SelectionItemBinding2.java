/*
 * Binds a layout whose root is a LuxSelectionListItem, so the root is the only view it holds and
 * getRoot returns it.
 */
package app.catalog.binding;

import android.view.View;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem;

public final class SelectionItemBinding2 implements ContentBinding {

    public final LuxSelectionListItem root;

    public SelectionItemBinding2(LuxSelectionListItem root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
