/*
 * Holds a FrameLayout root with an error view, a RecyclerView, a SwipeRefreshLayout, an
 * upcoming-campaigns header and an inner FrameLayout container, so a screen can show either a
 * refreshable list or an error through one object.
 */
package app.solnomex.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView;
import de.fenrorel.lounge.ui.view.ErrorView;

public final class SolnoMexBinding implements ContentBinding
{
    public final FrameLayout container;
    public final ErrorView errorView;
    public final UpcomingCampaignsHeaderView header;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    
    /**
     * rootView and container are both FrameLayouts, first and last in this list. Swapping them
     * still compiles, but getRoot would then return the inner container.
     */
    public SolnoMexBinding(final FrameLayout rootView, final ErrorView errorView, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh, final UpcomingCampaignsHeaderView header, final FrameLayout container) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.header = header;
        this.container = container;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
