/*
 * Wraps a lone LuxSelectionListItem that serves as its own root, so the item alone can be passed
 * where a ContentBinding is expected.
 */
package app.catalog.binding;

import android.view.View;

import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem;

import binding.ContentBinding;

public final class SelectionItemBinding implements ContentBinding {
    public final LuxSelectionListItem item;

    public SelectionItemBinding(LuxSelectionListItem luxSelectionListItem) {
        item = luxSelectionListItem;
    }

    @Override
    public final View getRoot() {
        return item;
    }
}
