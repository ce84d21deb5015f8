/*
 * Binds a layout whose root is itself the error view, so getRoot and the only field refer to the
 * same view.
 */
package app.catalog.binding;

import android.view.View;

import binding.ContentBinding;
import de.fenrorel.lounge.ui.view.ErrorView;

public final class ErrorBinding implements ContentBinding {

    public final ErrorView root;

    public ErrorBinding(ErrorView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
