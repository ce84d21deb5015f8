package app.catalog.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ContentBinding;
import de.fenrorel.lounge.lux.FlowToolbar;
import de.fenrorel.lounge.lux.cta.LuxButton;
import de.fenrorel.lounge.ui.view.ErrorView;
import de.fenrorel.lounge.ui.view.LoungeProgressView;

/**
 * The my-filter sheet: its toolbar, error and progress views, the list of garment sizes and the
 * save button, under one ConstraintLayout root (MyFilterBindingFactory finds them).
 */
public final class MyFilterFragmentBinding implements ContentBinding {

    public final ConstraintLayout root;

    public final FlowToolbar toolbar;

    public final ErrorView errorView;

    public final LoungeProgressView progressView;

    public final RecyclerView recyclerView;

    public final LuxButton button;

    public MyFilterFragmentBinding(ConstraintLayout root, FlowToolbar toolbar, ErrorView errorView,
            LoungeProgressView progressView, RecyclerView recyclerView, LuxButton button) {
        this.root = root;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
