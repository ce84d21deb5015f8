/*
 * Wraps a ConstraintLayout that hosts a ComposeView, exposing the ComposeView while getRoot
 * returns the surrounding layout.
 */
package app.catalog.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ContentBinding;

public final class ComposeBinding implements ContentBinding {
    public final ComposeView composeView;
    public final ConstraintLayout root;

    public ComposeBinding(ConstraintLayout constraintLayout, ComposeView composeView) {
        root = constraintLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
