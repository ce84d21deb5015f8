/*
 * Holds a plain View root plus a dropdown list item and a label TextView from the same layout.
 * Nothing is looked up or validated here, so the caller supplies all three views.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem;

public final class DropdownItemBinding implements ContentBinding {

    public final View root;

    public final LuxDropdownListItem dropdownItem;

    public final TextView labelText;

    public DropdownItemBinding(View root, LuxDropdownListItem dropdownItem, TextView labelText) {
        this.root = root;
        this.dropdownItem = dropdownItem;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
