/*
 * Pairs a FrameLayout with an ErrorView; getRoot returns the frame, and errorView gives direct
 * access to the error view.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.ui.view.ErrorView;

public final class ErrorLayoutBinding implements ContentBinding {
    public final ErrorView errorView;
    public final FrameLayout rootView;

    public ErrorLayoutBinding(FrameLayout frameLayout, ErrorView errorView) {
        rootView = frameLayout;
        this.errorView = errorView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
