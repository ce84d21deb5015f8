package app.catalog.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;

/**
 * Binding of an address book row: the default-billing and default-delivery badges, the edit
 * button and the address's title, name and street lines, in a LinearLayout; getRoot returns the
 * layout.
 */
public final class AddressBinding implements ContentBinding {
    public final LinearLayout root;
    public final LinearLayout billingBadge;
    public final LinearLayout deliveryBadge;
    public final ImageButton editButton;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView streetText;

    public AddressBinding(LinearLayout root, LinearLayout billingBadge, LinearLayout deliveryBadge, ImageButton editButton,
            TextView titleText, TextView nameText, TextView streetText) {
        this.root = root;
        this.billingBadge = billingBadge;
        this.deliveryBadge = deliveryBadge;
        this.editButton = editButton;
        this.titleText = titleText;
        this.nameText = nameText;
        this.streetText = streetText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
