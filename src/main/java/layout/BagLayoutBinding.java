/*
 * Holds the views of a layout whose root is a LinearLayout, together with an ErrorView and a
 * ComposeView, and exposes that root through getRoot for ContentBinding users.
 */
package layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import binding.ContentBinding;

import de.fenrorel.lounge.ui.view.ErrorView;

public final class BagLayoutBinding implements ContentBinding {
    public final ComposeView composeView;
    public final ErrorView errorView;
    public final LinearLayout root;

    public BagLayoutBinding(LinearLayout linearLayout, ErrorView errorView, ComposeView composeView) {
        this.root = linearLayout;
        this.errorView = errorView;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
