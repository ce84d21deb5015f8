package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem;

/**
 * The material row of the product details: its separator, the material text that the row opens
 * and closes, and the dropdown row itself.
 */
public final class PdpMaterialBinding implements ContentBinding {
    public final View root;
    public final View separator;
    public final TextView pdpMaterialTextView;
    public final LuxDropdownListItem materialRow;

    public PdpMaterialBinding(View root, View separator, TextView pdpMaterialTextView, LuxDropdownListItem materialRow) {
        this.root = root;
        this.separator = separator;
        this.pdpMaterialTextView = pdpMaterialTextView;
        this.materialRow = materialRow;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
