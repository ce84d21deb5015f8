/*
 * Holds the views of a vertical layout with an inline alert and a dropdown button, so callers
 * reach them as fields instead of looking them up each time.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.LinearLayout;

import de.fenrorel.lounge.lux.alert.InlineAlertView;
import de.fenrorel.lounge.lux.form.LuxDropdownButton;

import binding.ContentBinding;

public final class AlertFormBinding implements ContentBinding {
    public final InlineAlertView alert;
    public final LuxDropdownButton dropdown;
    public final LinearLayout root;

    /**
     * The layout comes first here but is declared last among the fields; getRoot returns it.
     */
    public AlertFormBinding(LinearLayout linearLayout, InlineAlertView inlineAlertView, LuxDropdownButton luxDropdownButton) {
        root = linearLayout;
        alert = inlineAlertView;
        dropdown = luxDropdownButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
