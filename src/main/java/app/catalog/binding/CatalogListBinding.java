/*
 * Collects the views of a list screen: a RecyclerView, a SwipeRefreshLayout, progress and error
 * views, and nested tab and header bindings. They all sit under a ConstraintLayout, which getRoot
 * returns.
 */
package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

import app.webview.binding.ScreenBinding;
import binding.ContentBinding;

public final class CatalogListBinding implements ContentBinding {
    /**
     * header is a ScreenBinding from the webview binding package, not a plain view, so its own
     * child views are reached through that binding.
     */
    public final ScreenBinding header;
    public final ErrorView errorView;
    public final RecyclerView list;
    public final LoungeProgressView progress;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextListBinding tabs;

    /**
     * The parameter order (root, tabs, header, error, progress, list, swipe refresh) differs from
     * the field declaration order, so match arguments by type when calling.
     */
    public CatalogListBinding(ConstraintLayout constraintLayout, TextListBinding textListBinding, ScreenBinding screenBinding, ErrorView errorView, LoungeProgressView loungeProgressView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        root = constraintLayout;
        tabs = textListBinding;
        header = screenBinding;
        this.errorView = errorView;
        progress = loungeProgressView;
        list = recyclerView;
        swipeRefresh = swipeRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
