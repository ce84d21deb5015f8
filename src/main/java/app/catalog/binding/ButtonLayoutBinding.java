/*
 * Pairs a LinearLayout and the LuxButton inside it with a variant number that the creator
 * supplies.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;

import de.fenrorel.lounge.lux.cta.LuxButton;

import binding.ContentBinding;

public final class ButtonLayoutBinding implements ContentBinding {
    public final LuxButton button;
    public final LinearLayout layout;
    /**
     * The variant does not change getRoot's result: 1 and every other value all return layout. An
     * example is variant 7, which still yields layout.
     */
    public final int switching_field;

    public ButtonLayoutBinding(LinearLayout linearLayout, LuxButton luxButton, int switchingField) {
        this.switching_field = switchingField;
        this.layout = linearLayout;
        this.button = luxButton;
    }

    @Override
    public final View getRoot() {
        switch (this.switching_field) {
            case 1:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
