package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem;

/**
 * The measurements row of the product details: the small wishlist button, separator and title,
 * the measurements that the row opens and closes, the dropdown row itself and its two marketing
 * texts.
 */
public final class PdpMeasurementsBinding implements ContentBinding {
    public final View root;
    public final LuxButton addToWishlistButtonMini;
    public final View separator;
    public final TextView title;
    public final LinearLayout pdpMeasurementsContainer;
    public final LuxDropdownListItem measurementsRow;
    public final TextView marketingSection1;
    public final TextView marketingSection2;

    public PdpMeasurementsBinding(View root, LuxButton addToWishlistButtonMini, View separator, TextView title,
            LinearLayout pdpMeasurementsContainer, LuxDropdownListItem measurementsRow, TextView marketingSection1,
            TextView marketingSection2) {
        this.root = root;
        this.addToWishlistButtonMini = addToWishlistButtonMini;
        this.separator = separator;
        this.title = title;
        this.pdpMeasurementsContainer = pdpMeasurementsContainer;
        this.measurementsRow = measurementsRow;
        this.marketingSection1 = marketingSection1;
        this.marketingSection2 = marketingSection2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
