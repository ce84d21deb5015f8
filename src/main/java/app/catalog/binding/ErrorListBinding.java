/*
 * Holds the views of a list screen with a ConstraintLayout root: an error view, a progress view
 * and a RecyclerView, each set once by the constructor. It has no lookup of its own, so callers
 * pass in views they have already found.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

public final class ErrorListBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final ErrorView errorView;

    public final LoungeProgressView progressView;

    public final RecyclerView recyclerView;

    public ErrorListBinding(ConstraintLayout root, ErrorView errorView, LoungeProgressView progressView, RecyclerView recyclerView) {
        this.root = root;
        this.errorView = errorView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
