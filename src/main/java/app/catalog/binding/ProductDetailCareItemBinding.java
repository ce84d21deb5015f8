package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem;

/**
 * The care row of the product details: the row that opens and closes, its care text and the
 * dropdown that shows whether it is open.
 */
public final class ProductDetailCareItemBinding implements ContentBinding {
    public final View root;
    public final View careRow;
    public final TextView pdpCareTextView;
    public final LuxDropdownListItem careDropdown;

    public ProductDetailCareItemBinding(View root, View careRow, TextView pdpCareTextView, LuxDropdownListItem careDropdown) {
        this.root = root;
        this.careRow = careRow;
        this.pdpCareTextView = pdpCareTextView;
        this.careDropdown = careDropdown;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
